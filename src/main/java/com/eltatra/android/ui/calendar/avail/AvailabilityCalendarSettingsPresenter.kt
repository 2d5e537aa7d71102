package com.eltatra.android.ui.calendar.avail

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.Trackers
import com.eltatra.api.models.Service

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Presenter to handle sending analytics for the CalendarSettingsFragment.
 */

class AvailabilityCalendarSettingsPresenter @Inject constructor(private val trackers: Trackers,
                                                                private val repository: AvailabilityCalendarRepository){
    /**
     * Sends an analytic event for the toggle of setting given parameters.
     *
     * @param serviceTypeSlug The service type for the setting thats being toggled.
     * @param settingName The name of the setting being toggled.
     * @param toggleStatus The status the setting is being toggled to (enabled or disabled).
     */
    fun sendAnalytics(serviceTypeSlug: String, settingName: String, toggleStatus: String) {
        // The three extras are sent exactly as passed. toggleStatus is a plain string, so callers
        // decide its format.
        trackers.sendAnalyticEvent(
                AnalyticEvent(AnalyticEvent.Type.CalendarSettingsToggle)
                        .putExtra("serviceTypeSlug", serviceTypeSlug)
                        .putExtra("settingName", settingName)
                        .putExtra("toggleStatus", toggleStatus))
    }

    /**
     * Sends updated calendar settings to the API.
     *
     * @param map The current state of the settings to be updated.
     */
    fun updateCalendarSettings(map: Map<Service, Map<String, Boolean?>>): Completable {
        // This save sends no analytics event of its own. Toggles are tracked separately through
        // sendAnalytics.
        return repository.updateCalendarSettings(map)
    }
}
