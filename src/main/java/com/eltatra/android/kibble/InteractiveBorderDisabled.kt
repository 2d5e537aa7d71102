/*
 * Solid color token with the same literal as Neutral200, kept as a separate copy.
 */
package com.eltatra.android.kibble

object InteractiveBorderDisabled : SolidColor("#ffe6e8eb")
