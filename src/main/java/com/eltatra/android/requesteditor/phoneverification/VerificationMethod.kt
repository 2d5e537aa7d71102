/*
 * Lists the ways a verification code can be delivered, each tied to its display string resource.
 */
package com.eltatra.android.requesteditor.phoneverification

import androidx.annotation.StringRes

import com.eltatra.android.R

enum class VerificationMethod(@StringRes val nameResource: Int) {
    SMS(R.string.sms_verification_type),
    VOICE(R.string.voice_verification_type)
}
