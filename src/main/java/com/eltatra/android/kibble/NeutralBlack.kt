/*
 * Opaque solid color token outside the numbered Neutral steps.
 */
package com.eltatra.android.kibble

object NeutralBlack : SolidColor("#ff000000")
