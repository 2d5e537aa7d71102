/*
 * Holds a message resource, a name and a checked flag that defaults to false.
 */
package com.eltatra.android.requesteditor

class ShowSMSSection(val messageRes: Int,
                     val name: String,
                     val isChecked: Boolean = false) : SMSSectionState()
