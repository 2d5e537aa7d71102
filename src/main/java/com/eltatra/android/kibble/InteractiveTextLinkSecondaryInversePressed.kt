/*
 * Solid color token sharing its literal with Neutral200 and InteractiveBorderDisabled.
 */
package com.eltatra.android.kibble

object InteractiveTextLinkSecondaryInversePressed : SolidColor("#ffe6e8eb")
