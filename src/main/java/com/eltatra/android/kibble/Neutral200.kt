/*
 * Neutral scale step; several interactive tokens repeat this literal rather than reference it.
 */
package com.eltatra.android.kibble

object Neutral200 : SolidColor("#ffe6e8eb")
