/*
 * Singleton SolidColor with the same hex string as BorderHighlight.
 */
package com.eltatra.android.kibble

object Cyan700 : SolidColor("#ff157a87")
