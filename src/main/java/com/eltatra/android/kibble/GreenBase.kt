/*
 * SolidColor object holding a single eight-digit hex string fixed at compile time.
 */
package com.eltatra.android.kibble

public object GreenBase : SolidColor("#ff14a96d")
