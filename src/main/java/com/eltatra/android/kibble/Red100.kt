/*
 * First step of the Red solid color scale, parsed once on first use.
 */
package com.eltatra.android.kibble

object Red100 : SolidColor("#fffcefef")
