/*
 * Spacing token of 20 dp, which is five times Space1X's 4 dp.
 */
package com.eltatra.android.kibble

object Space5X : Space(20f)
