/*
 * Red scale step, turned into an int when the object is first accessed.
 */
package com.eltatra.android.kibble

object Red300 : SolidColor("#ffff9195")
