/*
 * Partly transparent color token with alpha byte 3d and an RGB used nowhere else.
 */
package com.eltatra.android.kibble

object TemporaryButtonTertiaryBackgroundPressed : SolidColor("#3d638aeb")
