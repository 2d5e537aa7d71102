/*
 * Spacing token of 48 dp, which is twelve times Space1X's 4 dp.
 */
package com.eltatra.android.kibble

object Space12X : Space(48f)
