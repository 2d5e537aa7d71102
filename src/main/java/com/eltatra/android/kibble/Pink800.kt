/*
 * Pink scale step whose literal no other shown token shares.
 */
package com.eltatra.android.kibble

object Pink800 : SolidColor("#ff330a22")
