/*
 * Declares the Retrofit endpoints for assignment items, units, inquiries and pricing, with
 * Retrofit supplying the implementation at runtime. Each call returns an RxJava Single or
 * Completable, and the request is made when it is subscribed to. Fixed paths sit in the
 * annotations, while the unannotated methods take their whole address through @Url at call time.
 */
package com.eltatra.api.assignment

import com.google.gson.JsonObject
import com.eltatra.api.models.AssignmentPricing
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.statustracker.InquiryTracker
import com.eltatra.api.responses.AssignmentUnits
import com.eltatra.api.responses.AvailableItemResponse
import com.eltatra.api.responses.PagedResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AssignmentApi {
    @GET("/api/v6/assignment/available/")
    fun getAvailableAssignmentItems(@Query("pages_size") pageSize: Int) : Single<AvailableItemResponse>

    @POST
    fun postAssignmentUnit(@Url url: String?, @Body assignmentDetails: AssignmentUnitBody): Single<AssignmentUnits>

    /**
     * The raw Response wrapper keeps the HTTP status and headers visible to the caller alongside
     * the paged body.
     */
    @GET("/api/v6/assignment/units/")
    fun getRecentAssignmentUnits(@Query("service_type") serviceType: String): Single<Response<PagedResponse<Inquiry>>>

    @PUT
    fun putConfirmAssignmentInquiry(@Url url: String?, @Body confirmBody: ConfirmAssignmentInquiryBody): Single<AssignmentUnits>

    /**
     * Each map entry becomes a query parameter, so an empty map sends none.
     */
    @GET
    fun getInquiry(@Url url: String?, @QueryMap params: Map<String, String>): Single<Inquiry>

    @GET
    fun getInquiryTracker(@Url url: String?): Single<InquiryTracker>

    @PUT
    fun bookInquiry(@Url url: String?, @Body body: JsonObject): Single<AssignmentUnits>

    /**
     * As a Completable, only success or failure reaches the caller, and any response body is
     * dropped.
     */
    @POST
    fun acceptDeclineInquiry(@Url url: String?, @Body response: InquiryRequestResponse): Completable

    @GET("/api/v6/assignment/pricing/")
    fun getAssignmentUnitPrice() : Single<AssignmentPricing>

}
