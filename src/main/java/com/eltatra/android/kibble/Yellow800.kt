package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor for the 800 yellow step, equal to TextCaution.
 */
object Yellow800 : SolidColor("#ff66491b") {}
