/*
 * Gson fills three non-null flags from the snake_case keys onboarding_viewed, profile_reviewed and
 * is_sitter. Because it implements Model, it can be passed wherever a Model is expected.
 */
package com.eltatra.api.models.dogbuddy

import com.google.gson.annotations.SerializedName
import com.eltatra.api.models.Model

data class DogBuddyMigrationStatus(
    @SerializedName("onboarding_viewed") val onboardingViewed: Boolean,
    @SerializedName("profile_reviewed") val profileReviewed: Boolean,
    @SerializedName("is_sitter") val isSitter:Boolean
) : Model
