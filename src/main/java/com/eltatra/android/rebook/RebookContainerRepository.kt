/*
 * Decides which rebook lists apply to the user and returns them wrapped in an already computed
 * Single.
 */
package com.eltatra.android.rebook

import com.eltatra.android.RoverData
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.ServiceExperience
import com.eltatra.api.rebook.RelationshipType
import io.reactivex.Single
import javax.inject.Inject

internal class RebookContainerRepository @Inject constructor(
    private val roverData: RoverData,
    private val apiKey: ApiKey?
) {

    fun getRelationshipTypes(): Single<List<RelationshipType>> {
        val types = roverData.getServiceExperience()

        // A null key or an inactive provider always gets just AS_REQUESTER; an active provider
        // gets whatever hasExperience returns for BOOKED across AS_PROVIDER and AS_REQUESTER.
        val relationshipTypes = if (apiKey?.is_active_service_provider == true) {
            types.hasExperience(ServiceExperience.Action.BOOKED, RelationshipType.AS_PROVIDER, RelationshipType.AS_REQUESTER)
        } else {
            listOf(RelationshipType.AS_REQUESTER)
        }

        return Single.just(relationshipTypes)
    }
}
