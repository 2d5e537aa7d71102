package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant, the 900 yellow step.
 */
object Yellow900 : SolidColor("#ff332612") {}
