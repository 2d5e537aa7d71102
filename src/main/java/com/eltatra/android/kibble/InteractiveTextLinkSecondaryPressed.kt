/*
 * Solid color token with the same opaque literal as Neutral900.
 */
package com.eltatra.android.kibble

object InteractiveTextLinkSecondaryPressed : SolidColor("#ff1f2124")
