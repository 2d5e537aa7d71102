package com.eltatra.api.search

import com.eltatra.api.ProxyRetrofitQueryMap
import com.eltatra.api.responses.SearchOptionsResponse
import com.eltatra.api.responses.SearchResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Search API
 */
class SearchClient @Inject constructor(private val api: SearchApi) {

    /**
     * This is sent as an HTTP OPTIONS request, not GET, and the body is parsed as
     * SearchOptionsResponse.
     */
    fun getSearchOptions(url: String): Single<SearchOptionsResponse> {
        return this.api.getSearchOptions(url)
    }

    /**
     * Fetches a search page from the given url.
     */
    fun getSearchPage(url: String): Single<SearchResponse> {
        return this.api.getSearch(url)
    }

    /**
     * Start a search with the query's filters, or with no filters when the query is null.
     */
    fun startSearch(query: SearchQuery?): Single<SearchResponse> {
        // A null query still sends the request, with an empty map, so no filter parameters are
        // added.
        val queryAsMyMap: MutableMap<String, Any> = query?.toMap() ?: mutableMapOf()
        return this.api.getSearch(ProxyRetrofitQueryMap(queryAsMyMap))
    }
}
