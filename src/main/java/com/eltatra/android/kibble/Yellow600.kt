package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant, the 600 yellow step.
 */
object Yellow600 : SolidColor("#ffcf911f") {}
