package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor for placeholder text, equal to TextTertiary's value.
 */
object TextPlaceholder : SolidColor("#ff62686e") {}
