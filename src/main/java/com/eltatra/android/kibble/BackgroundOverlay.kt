/*
 * Singleton SolidColor built from one hex string passed to SolidColor.
 */
package com.eltatra.android.kibble

object BackgroundOverlay : SolidColor("#7a1f2124")
