/*
 * Request that sends the onboarding_viewed flag and expects a DogBuddyMigrationStatus back; apiKey
 * and url are passed on to RequestBase.
 */
package com.eltatra.api.requests

import com.google.gson.annotations.SerializedName
import com.eltatra.api.RoverUrl
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.dogbuddy.DogBuddyMigrationStatus

class UpdateDogBuddyMigrationStatus(apiKey: ApiKey,
                                     url: RoverUrl,
                                     @SerializedName("onboarding_viewed")
                                     val onboardingViewed: Boolean)
    : RequestBase<DogBuddyMigrationStatus>(apiKey, url) {
    /**
     * Gives PATCH as this request's method.
     */
    override fun getMethod(): String = "PATCH"
}
