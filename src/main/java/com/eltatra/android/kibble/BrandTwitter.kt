/*
 * Brand color held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object BrandTwitter : SolidColor("#ff1da1f2")
