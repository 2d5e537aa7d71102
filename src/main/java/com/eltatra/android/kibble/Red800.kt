/*
 * Red scale step whose value no other shown token shares.
 */
package com.eltatra.android.kibble

object Red800 : SolidColor("#ff661d22")
