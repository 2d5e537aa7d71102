/*
 * First step of the Orange solid color scale, parsed once on first use.
 */
package com.eltatra.android.kibble

object Orange100 : SolidColor("#fffcf5ef")
