/*
 * One fixed SolidColor, created once when the object is first used.
 */
package com.eltatra.android.kibble

public object Green28 : SolidColor("#ff098855")
