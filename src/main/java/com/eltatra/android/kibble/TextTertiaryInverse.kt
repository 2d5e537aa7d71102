package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor for tertiary text on inverse backgrounds.
 */
object TextTertiaryInverse : SolidColor("#ffe6e8eb") {}
