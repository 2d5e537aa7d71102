/*
 * Holds snackbar message text and whether the snackbar shows an action.
 */
package com.eltatra.android.ui.profile

class SnackbarPresentation(val text: String, val showAction: Boolean)
