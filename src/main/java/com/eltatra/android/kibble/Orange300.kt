/*
 * Orange scale step, parsed from its literal when the object is first accessed.
 */
package com.eltatra.android.kibble

object Orange300 : SolidColor("#ffffa96e")
