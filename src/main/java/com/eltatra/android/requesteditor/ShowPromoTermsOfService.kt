/*
 * Holds the terms and privacy URLs with a message resource, which defaults to chatitive_tos.
 */
package com.eltatra.android.requesteditor

import com.eltatra.android.R

class ShowPromoTermsOfService(
    val messageRes: Int = R.string.chatitive_tos,
    val termsOfServiceUrl: String,
    val privacyPolicyUrl: String) : PromoTermsOfServiceState()
