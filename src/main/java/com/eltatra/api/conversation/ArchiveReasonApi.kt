/*
 * Retrofit endpoint that fetches the archive reasons as a single-emission Single.
 */
package com.eltatra.api.conversation

import io.reactivex.Single

import retrofit2.http.GET

interface ArchiveReasonApi {
    @GET("/api/v6/conversations/provider-archived-reasons/")
    fun getArchiveReasons(): Single<ArchiveDisplayResponse>
}
