/*
 * Last Weight600 heading shown; margin keeps the step of 4 over Heading200.
 */
package com.eltatra.android.kibble

object Heading300 : Typography(weight = Weight600, lineSpacingMultiplier = 1.25, size = 20f, bottomMargin = 16.0)
