/*
 * Holds per-contact action URLs; only markRead is renamed, from the JSON key mark_read.
 */
package com.eltatra.api.models.messaging

import com.google.gson.annotations.SerializedName

class ContactUrlList {
    var messages: String? = null

    @SerializedName("mark_read")
    var markRead: String? = null

    var videos: String? = null

    var video_call_relationship: String? = null

    var report: String? = null
}
