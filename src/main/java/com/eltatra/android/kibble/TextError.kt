package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant used for error text.
 */
object TextError : SolidColor("#ffc22f3b") {}
