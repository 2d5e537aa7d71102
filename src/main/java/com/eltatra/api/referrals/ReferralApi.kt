/*
 * Retrofit declarations for referral calls, each answered as an RxJava Single.
 */
package com.eltatra.api.referrals

import com.eltatra.api.models.PromotionAndReferralUrls
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ReferralApi {

    @GET
    fun getPromotionAndReferralUrls(@Url url: String): Single<PromotionAndReferralUrls>

    @GET("/api/v6/referral-source-choices/")
    fun getReferralSourceChoices(): Single<ReferralSourceChoices>
}
