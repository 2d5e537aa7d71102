package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant, the 100 yellow step.
 */
object Yellow100 : SolidColor("#fffcf6eb") {}
