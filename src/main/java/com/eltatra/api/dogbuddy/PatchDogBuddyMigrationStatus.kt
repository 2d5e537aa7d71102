/*
 * PATCH body that carries one flag, serialized by Gson under the key onboarding_viewed.
 */
package com.eltatra.api.dogbuddy

import com.google.gson.annotations.SerializedName

data class PatchDogBuddyMigrationStatus(
  @SerializedName("onboarding_viewed")
  val onboardingViewed: Boolean
)
