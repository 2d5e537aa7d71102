/*
 * Sealed root for activity actions. FinishActivity is one subclass.
 */
package com.eltatra.android.requesteditor

sealed class ActivityAction
