/*
 * Neutral scale step whose literal InteractiveTextDisabled repeats.
 */
package com.eltatra.android.kibble

object Neutral500 : SolidColor("#ff9ea5ac")
