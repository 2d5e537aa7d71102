/*
 * Color token whose alpha byte 3d makes it partly transparent; its RGB matches Red400.
 */
package com.eltatra.android.kibble

object TemporaryButtonDestructiveBackgroundPressed : SolidColor("#3dff727e")
