/*
 * Weight800 Typography; size and margin rise by 6 and 4 over Heading400.
 */
package com.eltatra.android.kibble

object Heading500 : Typography(weight = Weight800, lineSpacingMultiplier = 1.25, size = 32f, bottomMargin = 24.0)
