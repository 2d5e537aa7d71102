/*
 * Injected wrapper that forwards referral calls to ReferralApi and passes the URL through
 * unchanged.
 */
package com.eltatra.api.referrals

import com.eltatra.api.models.KeyValuePair
import com.eltatra.api.models.PromotionAndReferralUrls
import io.reactivex.Single
import javax.inject.Inject

class ReferralClient @Inject constructor(val api: ReferralApi) {

    fun getPromotionAndReferralUrls(url: String): Single<PromotionAndReferralUrls> =
            api.getPromotionAndReferralUrls(url)

    /**
     * Unwraps the response, keeping only its results list and dropping the count.
     */
    fun getReferralSourceChoices(): Single<List<KeyValuePair<String>>> =
            api.getReferralSourceChoices().map { it.results }
}
