/*
 * Asks the client to update the dog-buddy migration status for the current self. When that task
 * succeeds, it stores the returned status on the self and saves the self back through RoverData,
 * on the background executor.
 */
package com.eltatra.android.ui.dogbuddy

import bolts.Task
import com.eltatra.android.RoverData
import com.eltatra.api.Client
import com.eltatra.api.async.RoverExecutors
import com.eltatra.api.models.Self
import com.eltatra.api.models.dogbuddy.DogBuddyMigrationStatus
import javax.inject.Inject

class DogBuddyDataClient @Inject constructor(private val client: Client, private val roverData: RoverData) {

    fun markOnboardingAsViewed(): Task<DogBuddyMigrationStatus?> {
        roverData.self?.let { self: Self ->
            return client.startUpdateDogBuddyMigrationStatus(roverData.apiKey, self, true)
                .onSuccess({ task ->
                    // Found result cache it
                    self.private_data.migration_status = task.result
                    roverData.updateSelfWithPerson(self)
                    self.private_data.migration_status
                }, RoverExecutors.BACKGROUND_EXECUTOR())
        } ?: run {
            // With no self loaded, no request is made, and the caller gets an already-failed task.
            return Task.forError(IllegalStateException("Self cannot be null"))
        }
    }
}
