/*
 * Retrofit endpoint that fetches relationship history from a full URL passed on each call, with
 * optional role flags sent as query parameters.
 */
package com.eltatra.api.rebook

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface RebookApi {

    @GET
    fun getRebookHistory(
        @Url url: String,
        @Query("as_requester") asRequester: Int?,
        @Query("as_provider") asProvider: Int?): Single<RelationshipResponse>

}
