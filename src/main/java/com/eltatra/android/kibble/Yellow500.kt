package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant, the 500 yellow step.
 */
object Yellow500 : SolidColor("#ffffab1c") {}
