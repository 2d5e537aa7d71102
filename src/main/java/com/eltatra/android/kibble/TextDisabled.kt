package com.eltatra.android.kibble

/**
 * Defines one shared SolidColor constant used for disabled text.
 */
object TextDisabled : SolidColor("#ff9ea5ac") {}
