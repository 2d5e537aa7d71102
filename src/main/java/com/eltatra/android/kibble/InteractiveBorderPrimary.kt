/*
 * Solid color token that repeats Neutral400's literal, so editing one leaves the other unchanged.
 */
package com.eltatra.android.kibble

object InteractiveBorderPrimary : SolidColor("#ffc9cfd4")
