package com.eltatra.api.search

import com.eltatra.api.ProxyRetrofitQueryMap
import com.eltatra.api.responses.SearchOptionsResponse
import com.eltatra.api.responses.SearchResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.OPTIONS
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit binds each call here. The filtered search builds its query from a map on a fixed path.
 * The url overloads request whatever url the caller passes.
 */
interface SearchApi {
    /**
     * Execute search with specific query filters
     */
    @GET("/api/v6/search/")
    fun getSearch(@QueryMap query: ProxyRetrofitQueryMap): Single<SearchResponse>

    /**
     * Execute search at the given url
     */
    @GET
    fun getSearch(@Url url: String): Single<SearchResponse>

    /**
     * Executes a search options request.
     */
    @OPTIONS
    fun getSearchOptions(@Url url: String): Single<SearchOptionsResponse>
}
