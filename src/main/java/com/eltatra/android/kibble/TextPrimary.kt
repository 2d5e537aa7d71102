package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant used for primary text.
 */
object TextPrimary : SolidColor("#ff1f2124") {}
