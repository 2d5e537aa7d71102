/*
 * Shared SolidColor singleton built once from a constant eight-digit hex string.
 */
package com.eltatra.android.kibble

public object TemporaryBluePrimary : SolidColor("#ff3151d4")
