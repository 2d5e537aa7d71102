package com.eltatra.android.kibble

/**
 * lineHeight is a ratio here: 1.25 × 13 gives 16.25.
 */
object Heading100 : Typography(weight = Weight600, lineHeight = 1.25, fontSize = 13f, bottomSpacing = 8.0)
