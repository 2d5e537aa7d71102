/*
 * Singleton SolidColor with the same hex string as Cyan100.
 */
package com.eltatra.android.kibble

object BackgroundHighlight : SolidColor("#ffe6f8fc")
