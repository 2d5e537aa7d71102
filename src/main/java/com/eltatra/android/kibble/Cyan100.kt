/*
 * Singleton SolidColor with the same hex string as BackgroundHighlight.
 */
package com.eltatra.android.kibble

object Cyan100 : SolidColor("#ffe6f8fc")
