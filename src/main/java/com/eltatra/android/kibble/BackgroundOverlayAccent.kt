/*
 * Singleton SolidColor built from one hex string passed to SolidColor.
 */
package com.eltatra.android.kibble

object BackgroundOverlayAccent : SolidColor("#3d00bf63")
