package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant, the 200 yellow step.
 */
object Yellow200 : SolidColor("#ffffecbd") {}
