/*
 * Retrofit interface for the visit HTTP calls, each returning an RxJava Single that
 * ActiveVisitClient wraps. Most calls take a whole address through @Url, so the caller must supply
 * it. Only startVisit posts to a fixed path, which is resolved against the configured base URL.
 */
package com.eltatra.api.assignment.dashboard

import com.eltatra.api.models.interfaces.InquiryI
import com.eltatra.api.models.servicedelivery.CompletedWalk
import com.eltatra.api.models.servicedelivery.PendingVisit
import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.api.models.servicedelivery.Walk

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ActiveVisitApi {
    /**
     * The EndVisitResponse returned here is reduced to its end time by ActiveVisitClient.endVisit.
     */
    @PUT
    fun endVisit(@Url url: String, @Body body: EndVisitBody): Single<EndVisitResponse>

    @GET
    fun getAssignmentUnit(@Url url: String): Single<InquiryI>

    @GET
    fun getReportCard(@Url url: String): Single<Visit>

    @GET
    fun getServiceDelivery(@Url url: String): Single<PendingVisit>

    @POST("/api/v6/service-deliveries/")
    fun startVisit(@Body body: StartVisitBody): Single<Visit>

    @POST
    fun createWalk(@Url url: String, @Body walk: CompletedWalk): Single<Walk>
}
