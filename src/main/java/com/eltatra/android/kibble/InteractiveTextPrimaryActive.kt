/*
 * Solid color token sharing its literal with InteractiveBorderPrimaryActivePressed.
 */
package com.eltatra.android.kibble

object InteractiveTextPrimaryActive : SolidColor("#ff007940")
