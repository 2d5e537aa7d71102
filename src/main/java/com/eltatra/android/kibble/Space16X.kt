/*
 * Spacing token of 64 dp, which is sixteen times Space1X's 4 dp.
 */
package com.eltatra.android.kibble

object Space16X : Space(64f)
