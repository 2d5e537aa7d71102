/*
 * Passes the URLs that callers supply straight to PaymentApi and returns its lazy Single results
 * unchanged. Only applying a promo adds work: this method builds the request body from the bare
 * code.
 */
package com.eltatra.api.payment

import com.eltatra.api.models.Promo
import com.eltatra.api.models.payments.PaymentMethod
import com.eltatra.api.responses.PaymentMethods
import io.reactivex.Single
import javax.inject.Inject

class PaymentClient @Inject constructor(
    val api: PaymentApi
) {
    /**
     * Apply promo code
     */
    fun startApplyPromo(url: String, code: String): Single<Promo> {
        // Source is left at its default, so every promo applied through here is sent as android.
        val body = ApplyPromoBody(code)
        return api.startApplyPromo(url, body)
    }

    /**
     * Get payment method details
     */
    fun startGetPaymentMethod(url: String): Single<PaymentMethod> {
        return api.startGetPaymentMethod(url)
    }

    /**
     * Get payment methods details
     */
    fun startGetPaymentMethods(url: String): Single<PaymentMethods> {
        return api.startGetPaymentMethods(url)
    }

    /**
     * Get promo code list
     */
    fun startGetPromoList(url: String): Single<PromoList> {
        return api.startGetPromoList(url)
    }
}
