/*
 * Spacing token of 8 dp, which is twice Space1X's 4 dp.
 */
package com.eltatra.android.kibble

object Space2X : Space(8f)
