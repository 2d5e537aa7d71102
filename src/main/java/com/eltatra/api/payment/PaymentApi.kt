/*
 * Declares the Retrofit endpoints for payment methods and promo codes. Every call takes its full
 * URL from the caller through @Url, so no path is fixed here.
 */
package com.eltatra.api.payment

import com.eltatra.api.models.Promo
import com.eltatra.api.models.payments.PaymentMethod
import com.eltatra.api.responses.PaymentMethods
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface PaymentApi {

    @GET
    fun startGetPaymentMethod(
        @Url url: String
    ): Single<PaymentMethod>

    @GET
    fun startGetPaymentMethods(
        @Url url: String
    ): Single<PaymentMethods>

    @GET
    fun startGetPromoList(
        @Url url: String
    ): Single<PromoList>

    /**
     * The only POST here: it sends the code body and returns a Promo.
     */
    @POST
    fun startApplyPromo(
        @Url url: String,
        @Body body: ApplyPromoBody
    ): Single<Promo>
}
