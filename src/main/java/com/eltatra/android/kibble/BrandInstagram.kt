/*
 * Brand color held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object BrandInstagram : SolidColor("#ff8a3ab9")
