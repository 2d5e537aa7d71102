/*
 * Singleton SolidColor with the same hex string as Green600 and BorderSuccess.
 */
package com.eltatra.android.kibble

object BackgroundAccent : SolidColor("#ff04985a")
