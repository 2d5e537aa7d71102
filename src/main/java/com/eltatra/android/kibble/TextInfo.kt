/*
 * SolidColor singleton passing the same hex string that Blue28 passes.
 */
package com.eltatra.android.kibble

public object TextInfo : SolidColor("#ff06748a")
