/*
 * Decides how RelationshipsApi is called. A first page goes to UrlKey.RELATIONSHIPS.path with
 * exactly one role flag set to 1. A later page follows the given URL with no flags.
 */
package com.eltatra.api.requesteditor

import com.eltatra.api.UrlKey
import com.eltatra.api.rebook.RelationshipType
import com.eltatra.api.responses.RelationshipsResponse

import io.reactivex.Single

import javax.inject.Inject

open class RelationshipsClient @Inject constructor(private val api: RelationshipsApi) {

    fun startGetRelationships(type: RelationshipType, nextPageUrl: String?): Single<RelationshipsResponse> {
        return if (nextPageUrl == null) {
            if (type == RelationshipType.AS_REQUESTER) {
                api.getRelationships(url = UrlKey.RELATIONSHIPS.path, updateRequester = 1, updateProvider = null)
            } else {
                api.getRelationships(url = UrlKey.RELATIONSHIPS.path, updateRequester = null, updateProvider = 1)
            }
        } else {
            // The next page URL is used as it is, so no role flag is added. For example,
            // AS_REQUESTER with a non-null nextPageUrl sends neither query parameter.
            api.getRelationships(url = nextPageUrl, updateRequester = null, updateProvider = null)
        }
    }

}
