/*
 * Singleton SolidColor with the same hex string as BackgroundAccentSecondary.
 */
package com.eltatra.android.kibble

object Blue100 : SolidColor("#ffebefff")
