/*
 * GradientColor whose first string is the top color and colorValue, and whose second is the
 * bottom.
 */
package com.eltatra.android.kibble

object DestructivePressed : GradientColor("#BA1C11", "#DB291D")
