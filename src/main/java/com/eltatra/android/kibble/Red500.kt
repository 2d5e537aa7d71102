/*
 * Red scale step, parsed once and reused for every Paint.
 */
package com.eltatra.android.kibble

object Red500 : SolidColor("#ffff5961")
