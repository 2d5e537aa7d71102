/*
 * Text for an archive prompt: a title, a description and labels for a negative and a positive
 * action, each nullable.
 */
package com.eltatra.api.conversation

import com.google.gson.annotations.SerializedName

data class ArchiveDisplayInfo(

        @SerializedName("title")
        val displayTitle: String?,

        @SerializedName("description")
        val displayDescription: String?,

        @SerializedName("negative_action_text")
        val negativeActionText: String?,

        @SerializedName("positive_action_text")
        val positiveActionText: String?
)
