/*
 * Adapts the services client for the presenter by mapping each response to its results list, for
 * both the logged-in and the logged-out (postal and country code) fetch. It also reads the two
 * requester assignment rollout flags from Config, which the presenter uses to decide whether to
 * expose assignment types.
 */
package com.eltatra.android.ui.serviceselection

import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.api.models.Service
import com.eltatra.api.servicesselection.ConsolidatedServicesClient

import io.reactivex.Single

import javax.inject.Inject

class ConsolidatedServicesRepository @Inject constructor(
    private val client: ConsolidatedServicesClient,
    private val config: Config
) {
    fun getServicesType(): Single<ArrayList<Service.Type>> {
        return client.getServiceTypes().map {
            it.results
        }
    }

    fun startGetLoggedOutServiceTypes(zipCode: String, countryCode: String): Single<ArrayList<Service.Type>> {
        return client.startGetLoggedOutServiceTypes(zipCode, countryCode).map {
            it.results
        }
    }

    /**
     * Read on each call, so a change in Config applies to the next mapping.
     */
    fun isRollOutRequesterDogWalkingEnabled(): Boolean {
        return config.isEnabled(FeatureFlag.ROLLOUT_REQUESTER_ASSIGNMENT_DOG_WALKING)
    }

    fun isRollOutRequesterDropInEnabled(): Boolean {
        return config.isEnabled(FeatureFlag.ROLLOUT_REQUESTER_ASSIGNMENT_DROP_IN)
    }
}
