/*
 * Singleton SolidColor matching Green100 and BackgroundSuccess in hex string.
 */
package com.eltatra.android.kibble

object InteractiveBackgroundPrimaryActive : SolidColor("#ffebfff6")
