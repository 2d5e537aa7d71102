/*
 * Response shape for referral-source choices: a count plus string key-value pairs.
 */
package com.eltatra.api.referrals

import com.eltatra.api.models.KeyValuePair

data class ReferralSourceChoices(
        val count: Int,
        val results: List<KeyValuePair<String>>
)
