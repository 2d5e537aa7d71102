/*
 * Pink scale step, opaque because its leading alpha byte is ff.
 */
package com.eltatra.android.kibble

object Pink600 : SolidColor("#ffd13880")
