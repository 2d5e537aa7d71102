package com.eltatra.android.ui.assignment.settings

import com.eltatra.android.RoverData
import com.eltatra.api.assignment.settings.AssignmentSettingsClient
import com.eltatra.api.assignment.settings.AssignmentSettingsUpdate
import com.eltatra.api.models.Address
import com.eltatra.api.models.AssignmentSettings

import io.reactivex.a_2
import io.reactivex.b0_2

import javax.inject.Inject

class AssignmentSettingsManager @Inject constructor(private val assignmentSettingsClient: AssignmentSettingsClient,
                                                     private val roverData: RoverData) {

  fun loadSettings(): b0_2<AssignmentSettings> {
    // The endpoint comes from getSelf()'s urls. If either is null, the failure is returned as an
    // error stream instead of being thrown.
    val settingsUrl = roverData.getSelf()?.urls?.assignment_settings
    return settingsUrl?.let { assignmentSettingsClient.getAssignmentSettings(it) }
            ?: b0_2.error(IllegalStateException("No settings url found"))
  }

  /**
   * This follows the same missing-url rule as loadSettings. The availability flag and address are
   * always sent together in one update.
   */
  fun saveSettings(isAvailable: Boolean, address: Address): a_2 {
    val settingsUrl = roverData.getSelf()?.urls?.assignment_settings
    return settingsUrl?.let { assignmentSettingsClient.updateAssignmentSettings(it, AssignmentSettingsUpdate(isAvailable, address)) }
            ?: a_2.u(IllegalStateException("No settings url found"))
  }
}
