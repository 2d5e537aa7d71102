/*
 * Red scale step, stored as an int inside the SolidColor base.
 */
package com.eltatra.android.kibble

object Red700 : SolidColor("#ff992a31")
