/*
 * Dagger module that binds the onboarding activity as the Activity for injection.
 */
package com.eltatra.android.ui.dogbuddy

import android.app.Activity

import dagger.Binds
import dagger.Module

@Module
abstract class DogBuddyOnboardingActivityModule {
    @Binds
    abstract fun bindActivity(activity: DogBuddyOnboardingActivity) : Activity
}
