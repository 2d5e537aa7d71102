/*
 * Red scale step, opaque because its leading alpha byte is ff.
 */
package com.eltatra.android.kibble

object Red600 : SolidColor("#ffc22f3b")
