/*
 * Green scale step held as a singleton SolidColor from one hex string.
 */
package com.eltatra.android.kibble

object Green700 : SolidColor("#ff007940")
