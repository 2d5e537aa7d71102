/*
 * One shared SolidColor object built from a constant hex string.
 */
package com.eltatra.android.kibble

public object Orange70 : SolidColor("#ffffa166")
