/*
 * Solid color token with the same literal as Neutral300, kept as its own copy.
 */
package com.eltatra.android.kibble

object SeparatorPrimary : SolidColor("#ffd7dce0")
