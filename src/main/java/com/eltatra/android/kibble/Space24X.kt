/*
 * Spacing token of 96 dp, the largest shown, twenty-four times 4 dp.
 */
package com.eltatra.android.kibble

object Space24X : Space(96f)
