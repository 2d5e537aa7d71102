/*
 * Retrofit declaration for PATCHing a migration status at a URL the caller supplies, returning the
 * updated status as a Single.
 */
package com.eltatra.api.dogbuddy

import com.eltatra.api.models.dogbuddy.DogBuddyMigrationStatus
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Url

interface DogBuddyApi {
  @PATCH
  fun patchMigrationStatus(
		@Url migrationStatusUrl: String,
		@Body migrationStatus: PatchDogBuddyMigrationStatus
	): Single<DogBuddyMigrationStatus>
}
