/*
 * Singleton SolidColor matching Green100 and InteractiveBackgroundPrimaryActive in hex string.
 */
package com.eltatra.android.kibble

object BackgroundSuccess : SolidColor("#ffebfff6")
