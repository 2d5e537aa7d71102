/*
 * Fetches relationships from a URL that the caller supplies. The as_requester and as_provider
 * query flags are left out of the request when they are passed as null.
 */
package com.eltatra.api.requesteditor

import com.eltatra.api.responses.RelationshipsResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface RelationshipsApi {

    @GET
    fun getRelationships(@Url url: String,
                         @Query("as_requester") updateRequester: Int?,
                         @Query("as_provider") updateProvider: Int?): Single<RelationshipsResponse>
}
