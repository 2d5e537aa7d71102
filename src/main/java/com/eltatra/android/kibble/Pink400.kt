/*
 * Pink scale step whose value is unique among the shown tokens.
 */
package com.eltatra.android.kibble

object Pink400 : SolidColor("#ffff7db1")
