/*
 * Destructive button style, labelled "destructive", paired with variants and states in Definition
 * objects.
 */
package com.eltatra.android.kibble.button

object DestructiveStyle : Style("destructive")
