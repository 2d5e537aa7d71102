/*
 * Orange scale step, opaque because its leading alpha byte is ff.
 */
package com.eltatra.android.kibble

object Orange700 : SolidColor("#ffbb4f12")
