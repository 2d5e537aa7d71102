/*
 * Singleton SolidColor built from a six-digit hex string, not eight digits.
 */
package com.eltatra.android.kibble

public object RedDestructiveTop : SolidColor("#FF645A")
