package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor for primary text on inverse backgrounds.
 */
object TextPrimaryInverse : SolidColor("#ffffffff") {}
