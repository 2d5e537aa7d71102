/*
 * Singleton SolidColor with the same hex string as Cyan700.
 */
package com.eltatra.android.kibble

object BorderHighlight : SolidColor("#ff157a87")
