/*
 * Singleton SolidColor with the same hex string as InteractiveBackgroundPrimary.
 */
package com.eltatra.android.kibble

object BackgroundPrimary : SolidColor("#ffffffff")
