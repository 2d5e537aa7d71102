package com.eltatra.api.servicedelivery

import com.eltatra.api.models.servicedelivery.Visit
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * API builder for report cards.
 */
interface ReportCardApi {

    /**
     * Network request for a report card
     *
     * @param url URL for the getting.
     * @return An [Single] that will emit a [Visit] when complete.
     */
    @GET
    fun startGetReportCard(@Url url: String): Single<Visit>

    /**
     * Network request for reportcards
     *
     * @param url URL for the getting.
     * @return An [Single] that will emit a [VisitsPagedResponse] when complete.
     */
    @GET
    fun startGetReportCards(@Url url: String): Single<VisitsPagedResponse>

    /**
     * Network request to mark the visit as read.
     *
     * @param url URL for the visit.
     * @param body information to let the backend know whether this visit has been read or not.
     * @return An [Single] that will emit a [Visit] when complete.
     */
    @PUT
    fun markVisitAsRead(@Url url: String, @Body body: ReadVisit): Single<Visit>
}
