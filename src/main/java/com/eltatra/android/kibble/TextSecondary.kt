package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant used for secondary text.
 */
object TextSecondary : SolidColor("#ff404347") {}
