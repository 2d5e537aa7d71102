package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant, the 300 yellow step.
 */
object Yellow300 : SolidColor("#ffffd76a") {}
