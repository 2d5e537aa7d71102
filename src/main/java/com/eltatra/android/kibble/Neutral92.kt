/*
 * SolidColor singleton built once from a constant hex string.
 */
package com.eltatra.android.kibble

public object Neutral92 : SolidColor("#ffe8ebed")
