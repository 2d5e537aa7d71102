/*
 * Turns availability-calendar user actions into AnalyticEvent objects and hands each one straight
 * to the injected Trackers, keeping no other state. Success and failure methods for the same
 * action share the event type and extras. A failure differs only by setHasFailed(true).
 */
package com.eltatra.android.ui.calendar.avail

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.Trackers
import com.eltatra.api.models.calendar.ConfirmedAvailability
import javax.inject.Inject

class AvailabilityCalendarAnalytics @Inject constructor(private val trackers: Trackers) {

    /**
     * Track when a user goes from editing their calendar to the settings
     */
    fun clickOnSettings() {
        val event = AnalyticEvent(AnalyticEvent.Type.CalendarNavigation)
            .putExtra("mainTab", "calendar")
            .putExtra("subSection", "settings")
        trackers.sendAnalyticEvent(event)
    }

    /**
     * surveyUrl may be null here, unlike in the success method, and is put into the event as
     * given.
     */
    fun holidaySurveySubmitFail(surveyUrl: String?) {
        val event = AnalyticEvent(AnalyticEvent.Type.SurveyHolidaySubmit)
            .putExtra("surveyUrl", surveyUrl)
        event.setHasFailed(true)
        trackers.sendAnalyticEvent(event)
    }

    fun holidaySurveySubmitSuccess(surveyUrl: String) {
        val event = AnalyticEvent(AnalyticEvent.Type.SurveyHolidaySubmit)
            .putExtra("surveyUrl", surveyUrl)
        trackers.sendAnalyticEvent(event)
    }

    fun modalGcaResponse(confirmedAvailability: ConfirmedAvailability) {
        // The ConfirmedAvailability object itself is attached as the extra, not converted to a
        // string.
        trackers.sendAnalyticEvent(AnalyticEvent(AnalyticEvent.Type.GCA_Dialog_Response)
            .putExtra("confirmedAvail", confirmedAvailability))
    }

    fun modalGcaSpanUpdateFail(gcaLength: Int) {
        val event = AnalyticEvent(AnalyticEvent.Type.GCA_Card_Response)
            .putExtra("length", gcaLength.toString())
        event.setHasFailed(true)
        trackers.sendAnalyticEvent(event)
    }

    fun modalGcaSpanUpdateSuccess(gcaLength: Int) {
        val event = AnalyticEvent(AnalyticEvent.Type.GCA_Card_Response)
            .putExtra("length", gcaLength.toString())
        trackers.sendAnalyticEvent(event)
    }

    fun updateSitterServiceStatus(status: String, personOpk: String) {
        // status and personOpk are attached as given, with no checking.
        trackers.sendAnalyticEvent(
            AnalyticEvent(AnalyticEvent.Type.CalendarUpdateServiceStatus)
                .putExtra("status", status)
                .putExtra("personOpk", personOpk)
        )
    }
}
