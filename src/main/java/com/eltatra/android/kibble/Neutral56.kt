/*
 * Shared SolidColor object built once from a constant eight-digit hex string.
 */
package com.eltatra.android.kibble

public object Neutral56 : SolidColor("#ff84909a")
