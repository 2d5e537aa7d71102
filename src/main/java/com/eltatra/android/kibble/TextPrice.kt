package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant used for price text.
 */
object TextPrice : SolidColor("#ffbb4f12") {}
