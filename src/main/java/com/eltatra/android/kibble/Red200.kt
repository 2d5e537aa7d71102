/*
 * Red scale step, an opaque literal parsed by the SolidColor base.
 */
package com.eltatra.android.kibble

object Red200 : SolidColor("#ffffc9ca")
