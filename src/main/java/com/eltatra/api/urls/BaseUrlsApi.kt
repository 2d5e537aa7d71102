/*
 * Fetches the API root metadata, deserialized into BaseUrl.
 */
package com.eltatra.api.urls

import io.reactivex.Single
import retrofit2.http.GET

interface BaseUrlsApi {

    @GET("/api/v6")
    fun getBaseUrls(): Single<BaseUrl>
}
