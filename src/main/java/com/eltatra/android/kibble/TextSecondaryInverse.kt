package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor for secondary text on inverse backgrounds.
 */
object TextSecondaryInverse : SolidColor("#fff4f5f6") {}
