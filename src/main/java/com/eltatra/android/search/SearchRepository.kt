/*
 * Wraps the search client and stored preferences for the search screens. It reads and writes the
 * saved search parameters, mode and logged-out location, fetches search options, and runs a first
 * search followed by paged loads. Paging state is held in isLoading and previous. loadNextPage
 * follows previous.next and then replaces previous with the page it got, so previous must hold a
 * response before paging can start.
 */
package com.eltatra.android.search

import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.search.parameters.Parameters
import com.eltatra.android.storage.RoverPreferences
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.Api
import com.eltatra.api.UrlKey
import com.eltatra.api.location.Location
import com.eltatra.api.models.Service
import com.eltatra.api.responses.SearchOptionMeta
import com.eltatra.api.responses.SearchResponse
import com.eltatra.api.search.SearchClient
import com.eltatra.api.search.SearchQuery

import io.reactivex.Single

import javax.inject.Inject

class SearchRepository @Inject constructor(private val searchClient: SearchClient,
                                           private val roverData: RoverData, private val roverPreferences: RoverPreferences,
                                           private val api: Api, private val roverSchedulers: RoverSchedulers) {
    val parameters: Parameters?
        get() = roverPreferences.searchParams

    val searchMode: String?
        get() = roverPreferences.searchMode

    /**
     * True while a search or page request is in flight; isReady uses it to refuse a second page
     * load.
     */
    private var isLoading: Boolean = false

    /**
     * Only loadNextPage assigns this in this class; startSearch leaves it unchanged.
     */
    var previous: SearchResponse? = null

    val loggedOutLocation: Location?
        get() = roverPreferences.getLoggedOutLocation()

    fun clearLoggedOutExperience() {
        roverPreferences.clearLoggedOutLocation()
        roverPreferences.clearSearchParams()
    }

    fun getBrowsableServiceTypes(config: Config): List<Service.Type> {
        return roverData.getBrowsableServiceTypes(config)
    }

    fun getDefaultParameters(deviceLocation: Location): Parameters {
        return Parameters.defaultParams(Service.Type.AT_SITTERS, roverData, deviceLocation)
    }

    /**
     * Builds one option per key of the response's GET actions, each built from the same whole
     * response. If there are no GET actions, the list is empty.
     */
    fun getSearchOptions(): Single<List<SearchOptionMeta>> {
        val url = api.createUrl(UrlKey.SEARCH).addParam("all_services", true)
        return searchClient.getSearchOptions(url.asString())
            .flatMap { response ->
                val result = ArrayList<SearchOptionMeta>()
                val actions = response.actions["GET"]
                if (actions != null) {
                    for (key in actions.keys) {
                        result.add(SearchOptionMeta(key, response, "GET"))
                    }
                }
                Single.just(result)
            }
    }

    fun initLoggedOutExperience(location: Location) {
        val parameters = Parameters.defaultParams(Service.Type.AT_SITTERS, roverData, location)
        roverPreferences.storeLoggedOutLocation(location)
        roverPreferences.storeSearchParams(parameters)
    }

    fun isReady(): Boolean {
        // Elvis binds tighter than &&, so this is true only when no load is running and previous
        // has a non-empty next link. A null previous or null next gives false.
        return !isLoading && previous?.next?.isNotEmpty() ?: false
    }

    fun loadNextPage(): Single<SearchResponse> {
        previous?.let {
            // Set on subscribe, not when the Single is built. doOnSuccess and doOnError reset it.
            return searchClient.getSearchPage(it.next)
                .doOnSubscribe { isLoading = true }
                .doOnError { isLoading = false }
                .doOnSuccess { response ->
                    isLoading = false
                    previous = response
                }
        }
        // Reached only when previous is null.
        return Single.error(IllegalStateException("Manager is not ready!"))
    }

    fun replaceParameters(newParameters: Parameters) {
        roverPreferences.storeSearchParams(newParameters)
    }

    fun startSearch(query: SearchQuery): Single<SearchResponse> {
        // Set when called, not on subscribe, so it is true even before the Single runs; it is
        // reset on success or error.
        isLoading = true
        return searchClient.startSearch(query)
            .subscribeOn(roverSchedulers.io())
            .doOnSuccess { isLoading = false }
            .doOnError { isLoading = false }
    }

    fun storeSearchMode(searchMode: String) {
        roverPreferences.storeSearchMode(searchMode)
    }
}
