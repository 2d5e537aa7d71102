/*
 * SolidColor object created once from a constant eight-digit hex string.
 */
package com.eltatra.android.kibble

public object Purple40 : SolidColor("#ff504bb4")
