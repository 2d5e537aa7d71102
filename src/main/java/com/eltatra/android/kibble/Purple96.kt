/*
 * One shared SolidColor whose only input is an eight-digit hex string.
 */
package com.eltatra.android.kibble

public object Purple96 : SolidColor("#ffececfe")
