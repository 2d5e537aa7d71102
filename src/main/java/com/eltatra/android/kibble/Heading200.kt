package com.eltatra.android.kibble

/**
 * 1.25 × 16 gives a 20 line height; spacing 12.
 */
object Heading200 : Typography(weight = Weight600, lineHeight = 1.25, fontSize = 16f, bottomSpacing = 12.0)
