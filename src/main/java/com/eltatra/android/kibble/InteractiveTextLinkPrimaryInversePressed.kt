/*
 * Solid color token repeating the Neutral100 literal, so the two share no link.
 */
package com.eltatra.android.kibble

object InteractiveTextLinkPrimaryInversePressed : SolidColor("#fff4f5f6")
