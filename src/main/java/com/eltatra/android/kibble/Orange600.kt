/*
 * Orange scale step, parsed once and reused by every paint call.
 */
package com.eltatra.android.kibble

object Orange600 : SolidColor("#ffe0621b")
