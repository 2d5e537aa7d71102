package com.eltatra.android.ui.conversation.archive

/**
 * Only snackbarText is required; button text and length fall back to defaults.
 */
data class SnackbarPresentation(
    val snackbarText: String,
    val buttonText: String = "",
    // TODO: is there a sensible/known default value to use here?
    val length: Int = -1)
