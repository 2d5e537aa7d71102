/*
 * Reads relationship history by fetching pages from the client one after another, following each
 * response's next URL, then flattening all results into one list. It also picks a promoted service
 * from RoverData when that service type has an action.
 */
package com.eltatra.android.rebook

import com.eltatra.android.RoverData
import com.eltatra.api.models.ApiKey
import com.eltatra.api.rebook.RebookClient
import com.eltatra.api.rebook.RelationshipHistory
import com.eltatra.api.rebook.RelationshipResponse
import com.eltatra.api.rebook.RelationshipType

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Provider

class RebookRepository @Inject constructor(
    private val client: RebookClient,
    private val apiKey: Provider<ApiKey>,
    private val roverData: RoverData
) {
    private fun getHistoryPage(type: RelationshipType, url: String): Single<RelationshipResponse> {
        return client.getHistory(
            type,
            url
        )
    }

    /**
     * Emits this page, then recursively the pages from its next URL, in order; a null next ends
     * the chain, so pages A→B→null yield A, B.
     */
    private fun getHistoryPages(type: RelationshipType, url: String): Observable<RelationshipResponse> =
        getHistoryPage(type, url).toObservable().concatMap {
            val next = it.next
            if (next == null) Observable.just(it) else Observable.just(it).concatWith(getHistoryPages(type, next))
        }

    /**
     * Without an API key, yields an empty list and makes no request.
     */
    fun loadHistory(type: RelationshipType): Single<List<RelationshipHistory>> = apiKey.get()?.let { key ->
        getHistoryPages(type, key.relationships).toList().map {
            val ret = mutableListOf<RelationshipHistory>()
            it.forEach { page ->
                ret.addAll(page.results)
            }
            ret
        }
    } ?: Single.just(listOf())

    fun promotedService(): RebookPromoData? {
        // Returns data only if the "on-demand-grooming" type exists and hasAction is true;
        // otherwise null.
        roverData.getServiceType("on-demand-grooming")?.let {
            if (it.hasAction()) {
                return RebookPromoData(it, roverData.self?.private_data?.zip_code)
            }
        }

        return null
    }
}
