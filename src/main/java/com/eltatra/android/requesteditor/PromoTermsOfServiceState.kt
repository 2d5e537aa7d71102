/*
 * Sealed state root. The object HidePromoTermsOfService is one of its cases.
 */
package com.eltatra.android.requesteditor

sealed class PromoTermsOfServiceState
