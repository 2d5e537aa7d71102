/*
 * Registers a login-result callback on a Facebook LoginButton with the given CallbackManager, as
 * an injectable instance method rather than a direct SDK call, so the registration step can be
 * swapped in tests.
 */
package com.eltatra.android.wrappers

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton

import javax.inject.Inject

class FacebookLoginButtonWrapper
@Inject
constructor() {

    fun registerCallback(
        facebookLoginButton: LoginButton,
        callbackManager: CallbackManager,
        callbackResult: FacebookCallback<LoginResult>
    ) {
        facebookLoginButton.registerCallback(callbackManager, callbackResult)
    }
}
