/*
 * Zero-dp spacing token, the lowest value on the Space scale.
 */
package com.eltatra.android.kibble

object Space0X : Space(0f)
