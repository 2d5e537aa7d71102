/*
 * SolidColor singleton; its hex string is fixed and has eight digits.
 */
package com.eltatra.android.kibble

public object Orange40 : SolidColor("#ffcc4e00")
