package com.eltatra.android.kibble.button

/**
 * Variant named "primary": a filled green button with light text.
 */
object PrimaryVariant : Variant("primary")
