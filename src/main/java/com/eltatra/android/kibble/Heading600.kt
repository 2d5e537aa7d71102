package com.eltatra.android.kibble

/**
 * Largest heading; 1.25 × 38 gives 47.5 line height.
 */
object Heading600 : Typography(weight = Weight800, lineHeight = 1.25, fontSize = 38f, bottomSpacing = 32.0)
