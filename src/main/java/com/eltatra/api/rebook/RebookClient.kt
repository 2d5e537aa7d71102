/*
 * Turns a RelationshipType into the RebookApi query flags and fetches the history for that side.
 */
package com.eltatra.api.rebook

import io.reactivex.Single
import javax.inject.Inject

class RebookClient @Inject constructor(private val api: RebookApi) {

    fun getHistory(type: RelationshipType, url: String) : Single<RelationshipResponse> {
        // For example, AS_PROVIDER sends only as_provider=1, because Retrofit drops the null flag.
        val requesterValue = if (type == RelationshipType.AS_REQUESTER) 1 else null
        val providerValue = if (type == RelationshipType.AS_PROVIDER) 1 else null
        return api.getRebookHistory(url, requesterValue, providerValue)
    }

}
