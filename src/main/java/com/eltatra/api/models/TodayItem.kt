package com.eltatra.api.models

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.LongDate

class TodayItem(
    @SerializedName("service_slug")
    val serviceSlug: String,

    @SerializedName("service_icon_key")
    val serviceIconKey: String,

    @SerializedName("service_name")
    val serviceName: String,

    @SerializedName("supports_sdv")
    val supportSDV: Boolean,

    @SerializedName("time_description")
    val timeDescription: String,

    @SerializedName("sensitive_data")
    val sensitiveData: TodayItemSensitiveData,

    @SerializedName("pets")
    val pets: List<PetNameAndImage>,

    @SerializedName("expected_start_date_time")
    val expectedStartDateTime: LongDate?,

    @SerializedName("confirm_start_message")
    val confirmStartMessage: String,

    @SerializedName("confirm_start_title")
    val confirmStartTitle: String,

    @SerializedName("conversation_url")
    val conversationURL: String,

    @SerializedName("au_url")
    val assignmentUnitURL: String?,

    @SerializedName("sdv_deep_link")
    val sdvDeepLink: String?,

    @SerializedName("location_description")
    val locationDescription: String?,

    @SerializedName("daily_dashboard_id")
    val dashboardId: String?,

    @SerializedName("started_at")
    val startedAt: String?,

    @SerializedName("ended_at")
    val endedAt: String?,

    @SerializedName("sdv_url")
    val sdvUrl: String?
) {
    /**
     * Utility value derived from whether or not the conversation url has been encountered before
     * when going through the list one at a time.
     */
    var isStartable = false

    /**
     * Call this after the list is built, since isStartable stays false until then; an empty list
     * changes nothing.
     */
    companion object {

        /**
         * Update the items in the list such that the "isStartable" property is correct. See getter property above
         * for more details about isStartable.
         *
         * @param items The list of today items.
         */
        fun setIsStartableItems(items: List<TodayItem>) {
            // List order decides the winner: for URLs A, B, A the flags become true, true, false.
            val conversationURLs = HashSet<String>()
            for (item in items) {
                // add returns false for a URL already in the set, so only the first item per
                // conversation becomes startable.
                item.isStartable = conversationURLs.add(item.conversationURL)
            }
        }
    }

    /**
     * Built again on every access, in the same order as pets.
     */
    val petImages: List<String>
        get() = this.pets.map { it.image }

    val petNames: List<String>
        get() = this.pets.map { it.name }
}
