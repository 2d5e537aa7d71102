/*
 * One archive reason with optional display text; nested results of the same type form a tree.
 */
package com.eltatra.api.conversation

import com.google.gson.annotations.SerializedName

data class ArchiveResult(
    val reason: String,
    val title: String,
    val message: String?,

    @SerializedName("display_info")
    val displayInfo: ArchiveDisplayInfo?,

    val results: List<ArchiveResult>?
)
