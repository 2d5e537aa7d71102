/*
 * Gson-mapped survey with a title, description, page title and answer options; every field is
 * nullable, so absent keys decode as null.
 */
package com.eltatra.api.models.calendar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Survey(
    val url: String?,
    val title: String?,
    val description: String?,
    @SerializedName("page_title") val pageTitle: String?,
    val options: List<Option>?
) : Serializable {
    /**
     * Each option pairs a key with its display text.
     */
    data class Option(val key: String?, val text: String?) : Serializable
}
