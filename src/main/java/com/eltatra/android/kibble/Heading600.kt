/*
 * Largest heading shown; its bottom margin rises by 8 over Heading500, not 4.
 */
package com.eltatra.android.kibble

object Heading600 : Typography(weight = Weight800, lineSpacingMultiplier = 1.25, size = 38f, bottomMargin = 32.0)
