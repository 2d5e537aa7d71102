/*
 * One SolidColor instance, reused everywhere it is referenced, with a fixed string.
 */
package com.eltatra.android.kibble

public object Neutral28 : SolidColor("#ff40484f")
