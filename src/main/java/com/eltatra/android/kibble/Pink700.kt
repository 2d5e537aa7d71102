/*
 * Pink scale step, stored as an int inside the SolidColor base.
 */
package com.eltatra.android.kibble

object Pink700 : SolidColor("#ff99215f")
