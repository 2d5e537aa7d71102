/*
 * Orange scale step, stored as the int produced by parseColor.
 */
package com.eltatra.android.kibble

object Orange400 : SolidColor("#ffff8a46")
