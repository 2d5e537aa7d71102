/*
 * Orange scale step, stored as an int inside the SolidColor base.
 */
package com.eltatra.android.kibble

object Orange800 : SolidColor("#ff77320b")
