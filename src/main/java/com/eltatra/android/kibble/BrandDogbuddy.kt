/*
 * Brand color held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object BrandDogbuddy : SolidColor("#ffff5a5b")
