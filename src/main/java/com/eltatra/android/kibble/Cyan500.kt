/*
 * Cyan scale step held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object Cyan500 : SolidColor("#ff20c7e1")
