/*
 * SolidColor singleton with a single eight-digit hex string fixed at construction.
 */
package com.eltatra.android.kibble

public object YellowBase : SolidColor("#ffffcf33")
