/*
 * Spacing token of 32 dp, which is eight times Space1X's 4 dp.
 */
package com.eltatra.android.kibble

object Space8X : Space(32f)
