/*
 * Red scale step; TemporaryButtonDestructiveBackgroundPressed reuses its RGB with a lower alpha
 * byte.
 */
package com.eltatra.android.kibble

object Red400 : SolidColor("#ffff727e")
