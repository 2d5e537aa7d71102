/*
 * Passes the pricing summary request body straight to the injected client and returns the client's
 * Single of the provider payout, with nothing added or changed.
 */
package com.eltatra.android.ui.assignment.owner

import com.eltatra.api.assignment.InquiryFormClient
import com.eltatra.api.assignment.PricingSummaryBody
import com.eltatra.api.models.ProviderPayout

import io.reactivex.Single

import javax.inject.Inject

class InquiryFormRepository @Inject constructor(private val client: InquiryFormClient) {

  fun getPricingSummary(summaryBody: PricingSummaryBody): Single<ProviderPayout> {
    return client.getPricingSummary(summaryBody)
  }

}
