package com.eltatra.android.wrappers

import android.content.Context

import com.usebutton.merchant.e_2

import f6.b_2

import javax.inject.Inject

class ButtonMerchantWrapper
@Inject
constructor() {

    // Passes context and listener unchanged to a static call, reachable here by injection.
    fun handlePostInstallIntent(context: Context, listener: b_2) {
        e_2.f(context, listener)
    }
}
