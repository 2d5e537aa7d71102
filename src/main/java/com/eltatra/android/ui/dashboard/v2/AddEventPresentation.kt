/*
 * Value holder pairing a message string with an identifier string, compared by value.
 */
package com.eltatra.android.ui.dashboard.v2

data class AddEventPresentation(val message: String, val identifier: String)
