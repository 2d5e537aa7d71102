/*
 * An ActivityAction whose messageId defaults to null when none is given.
 */
package com.eltatra.android.requesteditor

class FinishActivity(val messageId: Int? = null) : ActivityAction()
