package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant, the 700 yellow step.
 */
object Yellow700 : SolidColor("#ff99691d") {}
