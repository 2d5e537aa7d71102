/*
 * Cyan scale step held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object Cyan400 : SolidColor("#ff43d0e5")
