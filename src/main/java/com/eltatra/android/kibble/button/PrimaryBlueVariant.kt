package com.eltatra.android.kibble.button

/**
 * Variant named "primary-blue": a filled blue button with light text.
 */
object PrimaryBlueVariant : Variant("primary-blue")
