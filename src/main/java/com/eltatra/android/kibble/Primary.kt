/*
 * Gradient token built from two six-digit hex strings handed to GradientColor.
 */
package com.eltatra.android.kibble

object Primary: GradientColor("#00BD70", "#00CD7A")
