/*
 * Same hex string as BackgroundInfo and BackgroundSecondary; a shared SolidColor singleton.
 */
package com.eltatra.android.kibble

object InteractiveBackgroundDisabled : SolidColor("#fff4f5f6")
