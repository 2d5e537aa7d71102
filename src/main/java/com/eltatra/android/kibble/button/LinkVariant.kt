package com.eltatra.android.kibble.button

/**
 * Variant named "link": text only, in link colours.
 */
object LinkVariant : Variant("link")
