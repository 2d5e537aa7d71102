/*
 * Solid color token carrying the same opaque literal as Neutral500.
 */
package com.eltatra.android.kibble

object InteractiveTextDisabled : SolidColor("#ff9ea5ac")
