/*
 * Loads and saves assignment settings through the settings client, using the settings URL read
 * from the self record in RoverData on every call. When that URL is missing, each method returns a
 * stream that has already failed and does not call the client at all.
 */
package com.eltatra.android.ui.assignment.settings

import com.eltatra.android.RoverData
import com.eltatra.api.assignment.settings.AssignmentSettingsClient
import com.eltatra.api.assignment.settings.AssignmentSettingsUpdate
import com.eltatra.api.models.Address
import com.eltatra.api.models.AssignmentSettings

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class AssignmentSettingsManager @Inject constructor(private val assignmentSettingsClient: AssignmentSettingsClient,
                                                     private val roverData: RoverData) {

  fun loadSettings(): Single<AssignmentSettings> {
    // Any null among getSelf, urls or assignment_settings makes settingsUrl null, which falls
    // through to the error branch below.
    val settingsUrl = roverData.getSelf()?.urls?.assignment_settings
    return settingsUrl?.let { assignmentSettingsClient.getAssignmentSettings(it) }
            ?: Single.error(IllegalStateException("No settings url found"))
  }

  fun saveSettings(isAvailable: Boolean, address: Address?): Completable {
    val settingsUrl = roverData.getSelf()?.urls?.assignment_settings
    return settingsUrl?.let { assignmentSettingsClient.updateAssignmentSettings(it, AssignmentSettingsUpdate(isAvailable, address)) }
            ?: Completable.error(IllegalStateException("No settings url found"))
  }
}
