/*
 * Sends analytics events for the consolidated offering screen, mapping the view ids of chosen
 * options to fixed strings and tagging each event with the service slug. The class and its methods
 * are open, so they can be overridden.
 */
package com.eltatra.android.ui.assignment.owner

import androidx.annotation.IdRes
import com.eltatra.android.R
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.api.models.Service
import javax.inject.Inject

open class ConsolidatedOfferingAnalytics @Inject constructor() {
    /**
     * Fires on each Next tap and carries only the service slug.
     */
    open fun nextButtonClicked(service: Service.Type) {
        AnalyticEvent(AnalyticEvent.Type.ConsolidatedNextButton)
            .putExtra("serviceTypeSlug", service.slug).send()
    }

    open fun timeOptionSelected(@IdRes timeId: Int, service: Service.Type) {
        // An id outside the three time options is still sent, with an empty schedule string,
        // rather than skipped.
        val schedule = when (timeId) {
            R.id.optionToday -> "today"
            R.id.optionRecurring -> "weekly"
            R.id.optionLater -> "later"
            else -> ""
        }

        AnalyticEvent(AnalyticEvent.Type.ConsolidatedServiceTime)
            .putExtra("serviceTypeSlug", service.slug)
            .putExtra("serviceSchedule", schedule)
            .send()
    }

    open fun walkerPreferenceSelected(@IdRes preferenceId: Int, service: Service.Type) {
        // Any id other than optionAssignmentPreferences, including an unknown one, is reported as "browse".
        val preference = if (preferenceId == R.id.optionAssignmentPreferences) "assignment" else "browse"

        AnalyticEvent(AnalyticEvent.Type.ConsolidatedServicePreference)
            .putExtra("serviceTypeSlug", service.slug)
            .putExtra("hybridPreference", preference)
            .send()
    }
}
