/*
 * Singleton SolidColor with the same hex string as BorderPrimary.
 */
package com.eltatra.android.kibble

object BorderInfo : SolidColor("#ffc9cfd4")
