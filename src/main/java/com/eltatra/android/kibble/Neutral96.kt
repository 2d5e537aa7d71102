/*
 * Shared SolidColor instance holding a single eight-digit hex color string.
 */
package com.eltatra.android.kibble

public object Neutral96 : SolidColor("#fff4f5f6")
