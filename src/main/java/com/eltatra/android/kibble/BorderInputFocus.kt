/*
 * Singleton SolidColor with the same hex string as Cyan600.
 */
package com.eltatra.android.kibble

object BorderInputFocus : SolidColor("#ff17a3b5")
