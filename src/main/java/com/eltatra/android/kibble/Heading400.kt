/*
 * Switches to Weight800; size rises by 6 and margin by 4 over Heading300.
 */
package com.eltatra.android.kibble

object Heading400 : Typography(weight = Weight800, lineSpacingMultiplier = 1.25, size = 26f, bottomMargin = 20.0)
