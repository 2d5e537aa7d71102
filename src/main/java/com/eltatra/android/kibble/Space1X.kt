/*
 * Spacing token of 4 dp; every other nonzero step is a multiple of it.
 */
package com.eltatra.android.kibble

object Space1X : Space(4f)
