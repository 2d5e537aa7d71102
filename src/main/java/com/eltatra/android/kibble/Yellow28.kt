/*
 * Shared SolidColor object holding one constant eight-digit hex string.
 */
package com.eltatra.android.kibble

public object Yellow28 : SolidColor("#ff8c6c05")
