/*
 * Smallest heading Typography shown; shares Weight600 and 1.25 spacing with Heading200 and
 * Heading300.
 */
package com.eltatra.android.kibble

object Heading100 : Typography(weight = Weight600, lineSpacingMultiplier = 1.25, size = 13f, bottomMargin = 8.0)
