/*
 * Neutral scale step whose literal is also used by SeparatorPrimary.
 */
package com.eltatra.android.kibble

object Neutral300 : SolidColor("#ffd7dce0")
