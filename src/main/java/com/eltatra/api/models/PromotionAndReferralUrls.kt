/*
 * Holds optional coupon and share links, all nullable, and is Serializable so it can travel as one
 * Java-serialized object.
 */
package com.eltatra.api.models

import java.io.Serializable

data class PromotionAndReferralUrls(
    var coupon_code : String?,
    var referral_url: String?,
    var self_promotion_url: String?,
    val shareable_member_profile_url: String?
) : Serializable
