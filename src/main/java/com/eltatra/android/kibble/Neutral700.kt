/*
 * Neutral scale step duplicated by InteractiveBorderPrimaryPressed.
 */
package com.eltatra.android.kibble

object Neutral700 : SolidColor("#ff62686e")
