package com.eltatra.api.dogbuddy

import com.eltatra.api.models.dogbuddy.DogBuddyMigrationStatus
import io.reactivex.b0_2
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Url

internal interface DogBuddyApi {
  @PATCH
  fun patchMigrationStatus(
		@Url migrationStatusUrl: String,
		@Body migrationStatus: PatchDogBuddyMigrationStatus
	): b0_2<DogBuddyMigrationStatus>
}
