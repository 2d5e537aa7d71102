/*
 * Singleton SolidColor with the same hex string as BackgroundPrimary.
 */
package com.eltatra.android.kibble

object InteractiveBackgroundPrimary : SolidColor("#ffffffff")
