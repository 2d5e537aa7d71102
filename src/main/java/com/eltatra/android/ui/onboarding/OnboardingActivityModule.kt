/*
 * Dagger module that binds OnboardingActivity as the Activity for its injection graph.
 */
package com.eltatra.android.ui.onboarding

import android.app.Activity
import dagger.Binds
import dagger.Module

@Module
abstract class OnboardingActivityModule {
    @Binds
    abstract fun bindActivity(activity: OnboardingActivity): Activity
}
