/*
 * Forwards post-install intent handling to the ButtonMerchant library as an injectable instance
 * method, passing the context and listener through unchanged.
 */
package com.eltatra.android.wrappers

import android.content.Context

import com.usebutton.merchant.ButtonMerchant

import com.usebutton.merchant.PostInstallIntentListener

import javax.inject.Inject

class ButtonMerchantWrapper
@Inject
constructor() {

    fun handlePostInstallIntent(context: Context, listener: PostInstallIntentListener) {
        ButtonMerchant.handlePostInstallIntent(context, listener)
    }
}
