/*
 * Registers injectors for the three cancellation fragments, so that each gets its own
 * subcomponent. It also binds CancellationActivity as the Activity from which
 * CancellationActivityModule's providers read their intent extras.
 */
package com.eltatra.android.ui.assignment.cancel.inject

import android.app.Activity
import com.eltatra.android.ui.assignment.cancel.CancelConfirmationFragment
import com.eltatra.android.ui.assignment.cancel.CancelReasonFragment
import com.eltatra.android.ui.assignment.cancel.CancelWalkListFragment
import com.eltatra.android.ui.assignment.cancel.CancellationActivity
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CancellationFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeReasonFragment(): CancelReasonFragment

    @ContributesAndroidInjector
    abstract fun contributeWalkListFragment(): CancelWalkListFragment

    @ContributesAndroidInjector
    abstract fun contributeConfirmationFragment(): CancelConfirmationFragment

    /**
     * Without this binding, the Activity parameters in CancellationActivityModule could not be
     * resolved.
     */
    @Binds
    abstract fun bindActivity(activity: CancellationActivity): Activity
}
