/*
 * Cyan scale step held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object Cyan300 : SolidColor("#ff78e4f5")
