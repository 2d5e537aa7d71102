/*
 * Passes the repository's relationship types straight through and turns a tab's type name into an
 * analytics section.
 */
package com.eltatra.android.rebook

import com.eltatra.api.rebook.RelationshipType
import io.reactivex.Single
import javax.inject.Inject

internal class RebookContainerPresenter @Inject constructor(
    private val repository: RebookContainerRepository,
    private val analytics: RebookAnalytics
) {

    fun getTypes(): Single<List<RelationshipType>> = repository.getRelationshipTypes()

    fun sendAnalyticsFor(subSection: String) {
        // Only the AS_REQUESTER name maps to my-sitters; any other name, including AS_PROVIDER,
        // gives my-clients.
        val section = if (subSection == RelationshipType.AS_REQUESTER.name) {
            "my-sitters"
        } else {
            "my-clients"
        }

        analytics.sendAnalyticsFor(section)
    }
}
