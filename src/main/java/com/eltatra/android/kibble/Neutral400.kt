/*
 * Neutral scale step duplicated as InteractiveBorderPrimary's literal.
 */
package com.eltatra.android.kibble

object Neutral400 : SolidColor("#ffc9cfd4")
