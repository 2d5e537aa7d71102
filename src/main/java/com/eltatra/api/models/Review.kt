/*
 * Holds a review's fields as Gson reads them, with the JSON keys response and new_response_url
 * mapped onto renamed properties. Only the response and its url can change after construction, and
 * the helpers below read or clear the response.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.LongDate

class Review(
    val type: ReviewType? = null,
    val added: LongDate? = null,
    val overall: Float = 0f,
    val conversation: String? = null,
    val description: String? = null,
    val poster: Person? = null,
    val pets: List<Pet>? = null,
    val pet: Pet? = null,

    @SerializedName("response")
    var reviewResponse: ReviewResponse? = null,

    @SerializedName("new_response_url")
    var newResponseUrl: String? = null
) : ModelBase() {

    /**
     * True while reviewResponse is set, so it turns false once removeResponse runs.
     */
    val hasResponse: Boolean
        get() = reviewResponse != null

    fun removeResponse() {
        this.reviewResponse = null
    }

    /**
     * False when type is null.
     */
    val isRating: Boolean
        get() = type == ReviewType.RATING
}
