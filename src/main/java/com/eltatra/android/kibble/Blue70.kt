/*
 * One SolidColor object, created once and reused wherever it is referenced.
 */
package com.eltatra.android.kibble

public object Blue70 : SolidColor("#ff7dd3e8")
