/*
 * Singleton SolidColor with the same hex string as BackgroundAccent and BorderSuccess.
 */
package com.eltatra.android.kibble

object Green600 : SolidColor("#ff04985a")
