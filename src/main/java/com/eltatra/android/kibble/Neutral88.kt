/*
 * One fixed SolidColor object with an eight-digit hex string argument.
 */
package com.eltatra.android.kibble

public object Neutral88 : SolidColor("#ffdce1e5")
