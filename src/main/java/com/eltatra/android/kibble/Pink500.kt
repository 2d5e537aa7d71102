/*
 * Pink scale step, parsed once and reused for every Paint.
 */
package com.eltatra.android.kibble

object Pink500 : SolidColor("#ffff66a3")
