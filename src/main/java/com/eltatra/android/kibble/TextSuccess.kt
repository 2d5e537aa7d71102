package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant used for success text.
 */
object TextSuccess : SolidColor("#ff007940") {}
