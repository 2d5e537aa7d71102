/*
 * Passes pricing-summary requests straight to InquiryFormApi and returns its Single unchanged.
 */
package com.eltatra.api.assignment

import javax.inject.Inject

class InquiryFormClient @Inject constructor(private val api: InquiryFormApi) {
    fun getPricingSummary(summaryBody: PricingSummaryBody) =
            api.getPricingSummary(summaryBody)
}
