/*
 * Selects which side of a relationship to query, and Gson reads it from either the lowercase or
 * the uppercase name.
 */
package com.eltatra.api.rebook

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class RelationshipType {
    @SerializedName(value="as_requester", alternate=["AS_REQUESTER"]) AS_REQUESTER,
    @SerializedName(value="as_provider", alternate=["AS_PROVIDER"]) AS_PROVIDER;

    /**
     * Gives as_requester or as_provider, matching the serialized names.
     */
    override fun toString(): String {
        return name.lowercase(Locale.ROOT)
    }
}
