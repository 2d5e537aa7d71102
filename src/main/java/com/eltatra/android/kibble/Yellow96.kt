/*
 * One shared SolidColor built from a constant eight-digit hex string.
 */
package com.eltatra.android.kibble

public object Yellow96 : SolidColor("#fffefaec")
