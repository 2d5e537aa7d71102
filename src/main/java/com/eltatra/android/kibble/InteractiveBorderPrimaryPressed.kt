/*
 * Solid color token whose literal duplicates Neutral700 rather than referring to it.
 */
package com.eltatra.android.kibble

object InteractiveBorderPrimaryPressed : SolidColor("#ff62686e")
