/*
 * Shared SolidColor instance holding one constant eight-digit hex color string.
 */
package com.eltatra.android.kibble

public object BlueBase : SolidColor("#ff16a2bb")
