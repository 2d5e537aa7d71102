/*
 * Last and darkest-numbered step of the Red solid color scale.
 */
package com.eltatra.android.kibble

object Red900 : SolidColor("#ff331013")
