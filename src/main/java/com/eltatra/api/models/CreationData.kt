package com.eltatra.api.models

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField

import java.io.Serializable

/**
 * Only createdNeed is persisted by ORMLite; the recommended-providers flag is read from JSON
 * alone.
 */
class CreationData : Serializable {

    /** Whether this need was newly created */
    @SerializedName("created_need")
    @DatabaseField
    var createdNeed: Boolean = false

    /** Whether recommended providers should be shown */
    @SerializedName("should_show_recommended_providers")
    var shouldShowRecommendedProviders: Boolean = false

}
