/*
 * Orange scale step with a value unique among the shown tokens.
 */
package com.eltatra.android.kibble

object Orange500 : SolidColor("#ffff7525")
