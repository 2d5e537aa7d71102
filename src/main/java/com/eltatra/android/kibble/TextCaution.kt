package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor for caution text, equal to Yellow800's value.
 */
object TextCaution : SolidColor("#ff66491b") {}
