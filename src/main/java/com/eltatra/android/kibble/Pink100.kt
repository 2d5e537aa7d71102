/*
 * First step of the Pink solid color scale, parsed once on first use.
 */
package com.eltatra.android.kibble

object Pink100 : SolidColor("#fffff2f7")
