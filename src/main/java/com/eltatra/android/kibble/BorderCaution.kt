/*
 * Singleton SolidColor built from one hex string passed to SolidColor.
 */
package com.eltatra.android.kibble

object BorderCaution : SolidColor("#ffffbe3d")
