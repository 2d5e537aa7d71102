/*
 * Green scale step held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object Green300 : SolidColor("#ff61e8a7")
