/*
 * A singleton PromoTermsOfServiceState case. Every use shares one instance.
 */
package com.eltatra.android.requesteditor

object HidePromoTermsOfService : PromoTermsOfServiceState()
