/*
 * Spacing token of 12 dp, which is three times Space1X's 4 dp.
 */
package com.eltatra.android.kibble

object Space3X : Space(12f)
