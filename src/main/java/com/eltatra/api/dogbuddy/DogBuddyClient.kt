/*
 * Injectable wrapper that turns an onboarding-viewed flag into the PATCH body for DogBuddyApi.
 */
package com.eltatra.api.dogbuddy

import com.eltatra.api.models.dogbuddy.DogBuddyMigrationStatus
import io.reactivex.Single
import javax.inject.Inject

internal class DogBuddyClient @Inject constructor(
  private val api: DogBuddyApi
) {
	fun patchMigrationStatus(migrationStatusUrl: String, onboardingViewed: Boolean): Single<DogBuddyMigrationStatus> {
		// The URL is forwarded as given; only the flag is wrapped, so the body carries just
		// onboarding_viewed.
		return api.patchMigrationStatus(migrationStatusUrl, PatchDogBuddyMigrationStatus(onboardingViewed))
	}
}
