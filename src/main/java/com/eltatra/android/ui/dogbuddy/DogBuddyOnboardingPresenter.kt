package com.eltatra.android.ui.dogbuddy

import com.eltatra.android.RoverData
import com.eltatra.api.dogbuddy.DogBuddyClient
import com.eltatra.api.models.Self
import com.eltatra.api.models.dogbuddy.DogBuddyMigrationStatus
import com.eltatra.api.profile.UserClient

import io.reactivex.Single

import javax.inject.Inject

class DogBuddyOnboardingPresenter @Inject internal constructor(
        private val dogbuddyClient: DogBuddyClient,
        private val userClient: UserClient,
        private val roverData: RoverData) {

    fun getSelf(): Self? {
        return roverData.self
    }

    /**
     * Updates migration status to view complete and persists in self object
     *
     * @return a success response if successful, or error if any errors in response
     */
    fun markOnboardingAsViewed(): Single<DogBuddyMigrationStatus> {
        // Without a stored self there is no migration status URL, so this fails instead of calling
        // the API.
        val self = roverData.self ?: return Single.error(IllegalStateException("Self cannot be null"))
        val url = self.urls.migration_status
        // Only on success is the returned status copied into self and re-stored; an error leaves
        // the stored self untouched.
        return dogbuddyClient.patchMigrationStatus(url, true).doOnSuccess {
            self.private_data.migration_status = it
            roverData.storeSelf(self)
        }
    }

    fun refreshSelf(): Single<Self> {
        return userClient.startGetMe().doOnSuccess{
            roverData.storeSelf(it)
        }
    }
}
