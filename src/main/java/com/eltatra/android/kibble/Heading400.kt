package com.eltatra.android.kibble

/**
 * Weight switches to Weight800 from this level up.
 */
object Heading400 : Typography(weight = Weight800, lineHeight = 1.25, fontSize = 26f, bottomSpacing = 20.0)
