/*
 * Same hex string as BackgroundInfo and InteractiveBackgroundDisabled; a shared SolidColor
 * singleton.
 */
package com.eltatra.android.kibble

object BackgroundSecondary : SolidColor("#fff4f5f6")
