/*
 * Singleton SolidColor with the same hex string as BorderInputFocus.
 */
package com.eltatra.android.kibble

object Cyan600 : SolidColor("#ff17a3b5")
