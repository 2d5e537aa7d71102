/*
 * Wraps AssignmentApi in thin adapters that unwrap paged results, build request bodies and fill in
 * query maps. Otherwise each Rx stream passes through unchanged. The class and all its methods are
 * open, so subclasses can override any call.
 */
package com.eltatra.api.assignment

import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonArray
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.dates.SimpleTimeRange
import com.eltatra.api.models.BookingRequestStatus
import com.eltatra.api.responses.AssignmentUnits
import com.eltatra.api.responses.AvailableItemResponse
import io.reactivex.Single
import javax.inject.Inject

open class AssignmentRetrofitClient @Inject constructor(private val api: AssignmentApi) {

    /**
     * Keeps only the results list and drops the surrounding paging data.
     */
    open fun getAvailableAssignmentItems(pageSize: Int) : Single<List<AvailableItemResponse.Item>>
            = api.getAvailableAssignmentItems(pageSize).map { it.results }

    open fun createAssignmentUnit(url: String, body: AssignmentUnitBody) : Single<AssignmentUnits>
            = api.postAssignmentUnit(url, body)

    open fun recentAssignmentUnits(serviceType: String) = api.getRecentAssignmentUnits(serviceType)

    /**
     * The body always carries ACCEPTED, so this call cannot decline.
     */
    open fun confirmAssignmentInquiry(url: String) =
            api.putConfirmAssignmentInquiry(url, ConfirmAssignmentInquiryBody(BookingRequestStatus.ACCEPTED))

    @JvmOverloads
    open fun getInquiry(url: String, providerPayoutLayout: ProviderPayoutLayout? = null)
            = api.getInquiry(url, providerPayoutLayout?.let { mapOf("provider_payout_layout" to it.apiName) } ?: emptyMap())

    open fun fetchInquiryTracker(url: String) = api.getInquiryTracker(url)

    /**
     * The body is always {"status":"accepted"}. It gains a dates array only when preferredDate is
     * non-null and has times, for example
     * {"status":"accepted","dates":[{"date":...,"times":[{"start":...,"end":...}],"num_units":"1"}]},
     * with num_units sent as a string.
     */
    open fun bookInquiry(url: String, preferredDate: ServiceDateTime? = null): Single<AssignmentUnits> {
        val body = jsonObject("status" to "accepted")
        // Only the first time range of the preferred date is sent
        if (preferredDate != null && preferredDate.times.isNotEmpty()) {
            body.add("dates", JsonArray().apply {
                add(jsonObject(
                    "date" to preferredDate.date.toString(),
                    "times" to JsonArray().apply {
                        add(jsonObject(
                            "start" to (preferredDate.times[0] as SimpleTimeRange).startTime.toString(),
                            "end" to (preferredDate.times[0] as SimpleTimeRange).endTime.toString()))
                    },
                    "num_units" to "1"))
            })
        }
        return api.bookInquiry(url, body)
    }

    open fun getAssignmentPrice() = api.getAssignmentUnitPrice()
    
    open fun acceptDeclineInquiry(url: String, response: InquiryRequestResponse) = api.acceptDeclineInquiry(url, response)
}
