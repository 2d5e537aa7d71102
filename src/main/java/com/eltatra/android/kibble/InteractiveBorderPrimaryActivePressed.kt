/*
 * Solid color token sharing its literal with InteractiveTextPrimaryActive; each must be edited
 * separately.
 */
package com.eltatra.android.kibble

object InteractiveBorderPrimaryActivePressed : SolidColor("#ff007940")
