/*
 * Solid color token whose literal matches Neutral800 and InteractiveTextLinkSecondary.
 */
package com.eltatra.android.kibble

object InteractiveTextPrimary : SolidColor("#ff404347")
