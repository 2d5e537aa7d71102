/*
 * GradientColor whose first string is the top color and colorValue, and whose second is the
 * bottom.
 */
package com.eltatra.android.kibble

object Destructive : GradientColor("#FD3225", "#FF645A")
