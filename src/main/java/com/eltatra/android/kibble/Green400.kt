/*
 * Green scale step held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object Green400 : SolidColor("#ff26c97a")
