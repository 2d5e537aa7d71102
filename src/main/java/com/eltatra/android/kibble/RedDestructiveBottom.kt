/*
 * SolidColor singleton whose hex string has six digits, unlike RedBase's eight.
 */
package com.eltatra.android.kibble

public object RedDestructiveBottom : SolidColor("#FD3225")
