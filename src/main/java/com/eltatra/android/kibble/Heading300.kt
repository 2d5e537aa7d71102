package com.eltatra.android.kibble

/**
 * 1.25 × 20 gives a 25 line height; spacing 16.
 */
object Heading300 : Typography(weight = Weight600, lineHeight = 1.25, fontSize = 20f, bottomSpacing = 16.0)
