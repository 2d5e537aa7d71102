/*
 * Same hex string as BackgroundSecondary and InteractiveBackgroundDisabled; a shared SolidColor
 * singleton.
 */
package com.eltatra.android.kibble

object BackgroundInfo : SolidColor("#fff4f5f6")
