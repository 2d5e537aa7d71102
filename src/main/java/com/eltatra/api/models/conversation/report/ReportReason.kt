/*
 * Gson maps the JSON keys slug and name onto this immutable pair of strings.
 */
package com.eltatra.api.models.conversation.report

import com.google.gson.annotations.SerializedName

data class ReportReason(
    @SerializedName("slug") val slug: String,
    @SerializedName("name") val name: String
)
