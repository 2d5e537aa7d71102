/*
 * Singleton SolidColor with the same hex string as Blue100.
 */
package com.eltatra.android.kibble

object BackgroundAccentSecondary : SolidColor("#ffebefff")
