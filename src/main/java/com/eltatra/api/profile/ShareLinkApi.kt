/*
 * A single Retrofit GET whose caller-supplied URL returns promotion and referral links.
 */
package com.eltatra.api.profile

import com.eltatra.api.models.PromotionAndReferralUrls

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface ShareLinkApi {

  @GET
  fun getPromotionAndReferralsUrl(@Url url: String): Single<PromotionAndReferralUrls>

}
