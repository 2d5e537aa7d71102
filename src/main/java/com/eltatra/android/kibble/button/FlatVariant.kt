/*
 * Flat button variant, built with the string "flat" and matched in Definition lookups.
 */
package com.eltatra.android.kibble.button

object FlatVariant : Variant("flat")
