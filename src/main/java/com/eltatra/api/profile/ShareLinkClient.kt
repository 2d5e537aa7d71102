/*
 * Injectable wrapper that forwards the URL to ShareLinkApi; the api is private, so callers must go
 * through this method.
 */
package com.eltatra.api.profile

import com.eltatra.api.models.PromotionAndReferralUrls

import io.reactivex.Single

import javax.inject.Inject

class ShareLinkClient @Inject constructor(private val api: ShareLinkApi) {

  fun getPromotionAndReferralsUrl(url: String): Single<PromotionAndReferralUrls> {
    return api.getPromotionAndReferralsUrl(url)
  }

}
