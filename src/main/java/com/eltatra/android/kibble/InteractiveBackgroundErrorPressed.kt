/*
 * Singleton SolidColor built from one hex string passed to SolidColor.
 */
package com.eltatra.android.kibble

object InteractiveBackgroundErrorPressed : SolidColor("#3dff727e")
