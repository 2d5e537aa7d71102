/*
 * Cyan scale step held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object Cyan200 : SolidColor("#ffb6f0f9")
