/*
 * Declares one Retrofit endpoint that posts a pricing summary body and returns the provider payout
 * as a Single.
 */
package com.eltatra.api.assignment

import com.eltatra.api.models.ProviderPayout
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface InquiryFormApi {
    @POST("/api/v6/assignment/pricing-summary/")
    fun getPricingSummary(@Body body: PricingSummaryBody): Single<ProviderPayout>
}
