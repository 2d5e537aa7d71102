/*
 * Singleton SolidColor with the same hex string as Green600 and BackgroundAccent.
 */
package com.eltatra.android.kibble

object BorderSuccess : SolidColor("#ff04985a")
