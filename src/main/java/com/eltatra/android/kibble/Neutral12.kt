/*
 * Shared SolidColor singleton built from one constant eight-digit hex string.
 */
package com.eltatra.android.kibble

public object Neutral12 : SolidColor("#ff1b1f23")
