/*
 * Injectable pass-through that forwards settings reads and updates to AssignmentSettingsApi; the
 * class and its methods are open, so they can be overridden.
 */
package com.eltatra.api.assignment.settings

import com.eltatra.api.models.AssignmentSettings

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

open class AssignmentSettingsClient @Inject constructor(
    private val api: AssignmentSettingsApi
) {

    open fun getAssignmentSettings(url: String): Single<AssignmentSettings> =
        api.getAssignmentSettings(url)

    /**
     * The update is sent as a PUT through putAssignmentStatus.
     */
    open fun updateAssignmentSettings(url: String, update: AssignmentSettingsUpdate): Completable =
        api.putAssignmentStatus(url, update)

}
