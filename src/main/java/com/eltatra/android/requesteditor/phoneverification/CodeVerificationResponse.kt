/*
 * Immutable holder that pairs a text with a flag saying whether to show it.
 */
package com.eltatra.android.requesteditor.phoneverification

class CodeVerificationResponse(
    val text: String,
    val showResponse: Boolean
)
