/*
 * Two payout layouts, each carrying its own apiName string.
 */
package com.eltatra.api.assignment

enum class ProviderPayoutLayout(val apiName: String) {
    FULL("full"),
    PAYMENT_ONLY("payments_only")
}
