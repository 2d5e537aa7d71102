/*
 * Archive reasons reply: optional top-level display text plus the list of reasons.
 */
package com.eltatra.api.conversation

import com.google.gson.annotations.SerializedName

data class ArchiveDisplayResponse(

        @SerializedName("display_info")
        val displayInfo: ArchiveDisplayInfo?,

        val results: List<ArchiveResult>
)
