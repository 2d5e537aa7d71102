/*
 * Brand color held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object BrandGoogle : SolidColor("#ff4285f4")
