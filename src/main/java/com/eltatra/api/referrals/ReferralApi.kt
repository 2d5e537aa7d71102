package com.eltatra.api.referrals

import com.eltatra.api.models.PromotionAndReferralUrls
import io.reactivex.b0_2
import retrofit2.http.GET
import retrofit2.http.Url

interface ReferralApi {

    @GET
    fun getPromotionAndReferralUrls(@Url url: String): b0_2<PromotionAndReferralUrls>

    @GET("/api/v6/referral-source-choices/")
    fun getReferralSourceChoices(): b0_2<ReferralSourceChoices>
}
