/*
 * Default button variant, built with the string "default" and matched in Definition lookups.
 */
package com.eltatra.android.kibble.button

object DefaultVariant : Variant("default")
