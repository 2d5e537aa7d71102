/*
 * A plain class, not a data class, so two instances with equal fields are not equal.
 */
package com.eltatra.android.requesteditor

class MessageSectionState(val show: Boolean, val text: String)
