/*
 * Lightest step of the Neutral solid color scale, parsed once on first use.
 */
package com.eltatra.android.kibble

object Neutral100 : SolidColor("#fff4f5f6")
