/*
 * Singleton SolidColor with the same hex string as Green200.
 */
package com.eltatra.android.kibble

object InteractiveBackgroundPrimaryActivePressed : SolidColor("#ffc2f5dd")
