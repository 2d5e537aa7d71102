/*
 * Singleton SolidColor with the same hex string as BorderInfo.
 */
package com.eltatra.android.kibble

object BorderPrimary : SolidColor("#ffc9cfd4")
