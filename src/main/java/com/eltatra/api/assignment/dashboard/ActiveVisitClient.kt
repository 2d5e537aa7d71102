/*
 * Injectable layer over ActiveVisitApi that passes most calls through unchanged. It builds request
 * bodies from a PendingVisit only for starting and ending a visit. startVisit copies the ad-hoc
 * flag, conversation, client id and start time into a StartVisitBody. endVisit sends an
 * EndVisitBody to the visit's own URL and returns only the end time the server reports.
 */
package com.eltatra.api.assignment.dashboard

import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.interfaces.InquiryI
import com.eltatra.api.models.servicedelivery.CompletedWalk
import com.eltatra.api.models.servicedelivery.PendingVisit
import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.api.models.servicedelivery.Walk

import io.reactivex.Single
import io.reactivex.functions.Function

import java.util.NoSuchElementException

import javax.inject.Inject

class ActiveVisitClient @Inject constructor(private val api: ActiveVisitApi) {
    fun getAssignmentUnit(url: String): Single<InquiryI> {
        return api.getAssignmentUnit(url)
    }

    fun getServiceDelivery(url: String): Single<PendingVisit> {
        return api.getServiceDelivery(url)
    }

    fun startVisit(pendingVisit: PendingVisit): Single<Visit> {
        return api.startVisit(
            StartVisitBody(
                pendingVisit.isAdHoc,
                pendingVisit.conversation,
                pendingVisit.client_id,
                pendingVisit.start
            )
        )
    }

    fun createWalk(url: String, completedWalk: CompletedWalk): Single<Walk> {
        return api.createWalk(url, completedWalk)
    }

    fun getReportCard(visitUrl: String): Single<Visit> {
        return api.getReportCard(visitUrl)
    }

    fun endVisit(pendingVisit: PendingVisit): Single<LongDate> {
        // A null note is sent as an empty string, since EndVisitBody.note is non-null.
        val body = EndVisitBody(
            pendingVisit.precommitTime, pendingVisit.note ?: "", pendingVisit.events
        )
        // With no visit_url, the Single fails with NoSuchElementException and no request is made,
        // even though the body was already built.
        val url = pendingVisit.visit_url
            ?: return Single.error(NoSuchElementException("PendingVisit.visit_url is null"))
        return api.endVisit(url, body)
            .map(object : Function<EndVisitResponse, LongDate> {
                override fun apply(endVisitResponse: EndVisitResponse): LongDate {
                    return endVisitResponse.end
                }
            })
    }
}
