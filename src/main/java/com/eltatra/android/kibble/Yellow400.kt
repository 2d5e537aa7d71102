package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant, the 400 yellow step.
 */
object Yellow400 : SolidColor("#ffffbe3d") {}
