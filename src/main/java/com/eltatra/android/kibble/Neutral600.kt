/*
 * Neutral scale step whose value appears in no other shown token.
 */
package com.eltatra.android.kibble

object Neutral600 : SolidColor("#ff767c82")
