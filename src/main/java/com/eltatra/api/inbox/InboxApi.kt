/*
 * Declares the inbox GET in two forms: one built from query parameters, one fetching a complete
 * URL.
 */
package com.eltatra.api.inbox

import com.eltatra.api.dates.LongDate
import com.eltatra.api.responses.InboxResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface InboxApi {

    /**
     * Retrofit leaves out null query values, so only given filters are sent. au and
     * exclude-messages default to 1 and go with every call that keeps them.
     */
    @GET("/api/v6/inbox/")
    fun getInbox(@Query("inbox") inbox: String? = null,
                 @Query("modified_since") lastModified: LongDate? = null,
                 @Query("filter_by_other_person") otherPersonOpk: String? = null,
                 @Query("au") au: Int = 1,
                 @Query("exclude-messages") excludeMessages: Int = 1,
                 @Query("page") page: Int? = null,
                 @Query("page_size") size: Int? = null): Single<InboxResponse>

    @GET
    fun getInbox(@Url url: String): Single<InboxResponse>
}
