/*
 * Neutral scale step shared by InteractiveTextPrimary and InteractiveTextLinkSecondary.
 */
package com.eltatra.android.kibble

object Neutral800 : SolidColor("#ff404347")
