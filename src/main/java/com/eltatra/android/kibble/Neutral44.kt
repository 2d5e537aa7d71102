/*
 * SolidColor singleton; the hex string is its only configuration.
 */
package com.eltatra.android.kibble

public object Neutral44 : SolidColor("#ff66727c")
