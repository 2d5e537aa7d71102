package com.eltatra.android.ui.conversation.archive

import com.google.android.material.snackbar.Snackbar

/**
 * Only snackbarText is required; button text and length fall back to defaults.
 */
data class SnackbarPresentation(
    val snackbarText: String,
    val buttonText: String = "",
    // TODO: is there a sensible/known default value to use here?
    val length: Int = Snackbar.LENGTH_SHORT)
