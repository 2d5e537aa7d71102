/*
 * Spacing token of 24 dp, which is six times Space1X's 4 dp.
 */
package com.eltatra.android.kibble

object Space6X : Space(24f)
