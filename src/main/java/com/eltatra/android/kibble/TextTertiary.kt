package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor for tertiary text, equal to TextPlaceholder's value.
 */
object TextTertiary : SolidColor("#ff62686e") {}
