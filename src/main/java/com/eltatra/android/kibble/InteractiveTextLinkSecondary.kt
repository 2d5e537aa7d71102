/*
 * Solid color token using the same literal as Neutral800 and InteractiveTextPrimary.
 */
package com.eltatra.android.kibble

object InteractiveTextLinkSecondary : SolidColor("#ff404347")
