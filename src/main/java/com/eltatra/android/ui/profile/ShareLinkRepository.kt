/*
 * Passes a request for promotion and referral URLs straight to the share-link client, with no
 * scheduling, caching or error handling added.
 */
package com.eltatra.android.ui.profile

import com.eltatra.api.models.PromotionAndReferralUrls
import com.eltatra.api.profile.ShareLinkClient
import io.reactivex.Single
import javax.inject.Inject

class ShareLinkRepository @Inject constructor(private val client: ShareLinkClient) {
    fun getPromotionAndReferralsUrl(url: String): Single<PromotionAndReferralUrls> {
        return client.getPromotionAndReferralsUrl(url)
    }
}
