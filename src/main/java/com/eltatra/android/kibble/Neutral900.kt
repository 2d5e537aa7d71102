/*
 * Darkest numbered Neutral step; InteractiveTextLinkSecondaryPressed repeats its literal.
 */
package com.eltatra.android.kibble

object Neutral900 : SolidColor("#ff1f2124")
