/*
 * Single shared SolidColor instance; TextInfo passes the same hex string.
 */
package com.eltatra.android.kibble

public object Blue28 : SolidColor("#ff06748a")
