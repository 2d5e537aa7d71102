/*
 * Models one tracker step whose JSON status string picks, through the Status enum, the icons and
 * colour used to draw it; StepColor and StepIcon hold resource names.
 */
package com.eltatra.api.models.statustracker

import com.google.gson.annotations.SerializedName

data class Step(
        val status: Status,
        val title: String?,
        val subTitle: String?,
        val body: String?,
        val providers: List<Provider>,
        val cta: StepCta?,
        @Transient var viewType: StatusTrackerViewType? = StatusTrackerViewType.STATUS) {

    /**
     * Each status supplies a main icon, a minor icon and a colour; only ACTIVE has two different
     * icons, using MINOR as its minor one.
     */
    enum class Status(val icon: StepIcon, val minorIcon: StepIcon, val color: StepColor) {
        @SerializedName("success") SUCCESS(StepIcon.SUCCESS, StepIcon.SUCCESS, StepColor.DEFAULT),
        @SerializedName("done") DONE(StepIcon.MINOR, StepIcon.MINOR, StepColor.DEFAULT),
        @SerializedName("active") ACTIVE(StepIcon.ACTIVE, StepIcon.MINOR, StepColor.DEFAULT),
        @SerializedName("pending") PENDING(StepIcon.PENDING, StepIcon.PENDING, StepColor.PENDING),
        @SerializedName("failed") FAILED(StepIcon.FAILED, StepIcon.FAILED, StepColor.FAILED),
    }

    enum class StepColor(val resourceName: String) {
        DEFAULT("brand_rover"),
        PENDING("neutral_300"),
        FAILED("red_100")
    }

    enum class StepIcon(val resourceName: String) {
        SUCCESS("ic_inquiry_status_success"),
        MINOR("ic_inquiry_status_minor"),
        ACTIVE(""),
        PENDING("ic_inquiry_status_future"),
        FAILED("ic_inquiry_status_failed")
    }

    enum class StatusTrackerViewType {
        STATUS,
        FOOTER
    }
}
