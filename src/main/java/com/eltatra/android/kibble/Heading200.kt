/*
 * Typography singleton; size and bottom margin step up from Heading100 by 3 and 4.
 */
package com.eltatra.android.kibble

object Heading200 : Typography(weight = Weight600, lineSpacingMultiplier = 1.25, size = 16f, bottomMargin = 12.0)
