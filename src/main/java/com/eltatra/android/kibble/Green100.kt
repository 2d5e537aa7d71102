/*
 * Singleton SolidColor matching BackgroundSuccess and InteractiveBackgroundPrimaryActive in hex
 * string.
 */
package com.eltatra.android.kibble

object Green100 : SolidColor("#ffebfff6")
