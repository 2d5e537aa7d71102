/*
 * Spacing token of 16 dp, which is four times Space1X's 4 dp.
 */
package com.eltatra.android.kibble

object Space4X : Space(16f)
