/*
 * Gradient token passing GradientColor two hex strings in the same form as Primary.
 */
package com.eltatra.android.kibble

object PrimaryPressed : GradientColor("#00A362", "#00BD71")
