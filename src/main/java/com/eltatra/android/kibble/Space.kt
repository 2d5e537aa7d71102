/*
 * Sealed base for spacing tokens; each subclass fixes one dp value, read through dp.
 */
package com.eltatra.android.kibble

sealed class Space(val dp: Float)
