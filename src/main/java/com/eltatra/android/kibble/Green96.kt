/*
 * Singleton SolidColor carrying one constant hex string and nothing else.
 */
package com.eltatra.android.kibble

public object Green96 : SolidColor("#ffecfef7")
