/*
 * Shared SolidColor singleton whose eight-digit hex string is fixed at construction.
 */
package com.eltatra.android.kibble

public object Blue32 : SolidColor("#ff0281a2")
