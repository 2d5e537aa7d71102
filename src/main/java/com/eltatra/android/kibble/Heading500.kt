package com.eltatra.android.kibble

/**
 * 1.25 × 32 gives a 40 line height; spacing 24.
 */
object Heading500 : Typography(weight = Weight800, lineHeight = 1.25, fontSize = 32f, bottomSpacing = 24.0)
