/*
 * Brand color held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object BrandApple : SolidColor("#ff000000")
