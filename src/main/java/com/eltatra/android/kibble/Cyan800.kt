/*
 * Cyan scale step held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object Cyan800 : SolidColor("#ff14555e")
