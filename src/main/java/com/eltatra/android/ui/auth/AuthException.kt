/*
 * An exception carrying a required message, an optional title, confirm and cancel texts and URLs,
 * and a login-redirect flag.
 */
package com.eltatra.android.ui.auth

class AuthException(
    val errorMessage: String,
    val errorTitle: String? = null,
    val confirmText: String? = null,
    val confirmUrl: String? = null,
    val cancelText: String? = null,
    val cancelUrl: String? = null,
    val shouldRedirectToLogin: Boolean = false
) : Exception()
