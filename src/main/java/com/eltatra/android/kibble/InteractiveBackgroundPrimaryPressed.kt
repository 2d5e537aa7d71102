/*
 * Solid color token parsed once when first used; same literal as Neutral100,
 * InteractiveTextLinkPrimaryInversePressed and InteractiveTextLinkSecondaryInverse.
 */
package com.eltatra.android.kibble

object InteractiveBackgroundPrimaryPressed : SolidColor("#fff4f5f6")
