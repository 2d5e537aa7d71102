/*
 * Opaque solid color token; TemporaryButtonPrimaryDisabledBackground uses the same RGB with a
 * lower alpha byte.
 */
package com.eltatra.android.kibble

object InteractiveBorderPrimaryActive : SolidColor("#ff04985a")
