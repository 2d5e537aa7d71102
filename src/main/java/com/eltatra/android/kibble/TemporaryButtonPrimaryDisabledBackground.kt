/*
 * Partly transparent color token, alpha 3d, whose RGB matches InteractiveBorderPrimaryActive.
 */
package com.eltatra.android.kibble

object TemporaryButtonPrimaryDisabledBackground : SolidColor("#3d04985a")
