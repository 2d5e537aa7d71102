/*
 * Pink scale step, an opaque literal parsed by the SolidColor base.
 */
package com.eltatra.android.kibble

object Pink200 : SolidColor("#ffffd6e8")
