/*
 * Singleton SolidColor with the same hex string as InteractiveBackgroundPrimaryActivePressed.
 */
package com.eltatra.android.kibble

object Green200 : SolidColor("#ffc2f5dd")
