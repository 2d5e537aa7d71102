/*
 * A Dagger module that binds RoverDialogFragmentActivity as BaseRoverActivity and generates
 * injectors for both fragments; this is how ArchiveReasonDialogFragment receives its presenter.
 */
package com.eltatra.android.ui.conversation.archive

import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.injection.RoverDialogFragment
import com.eltatra.android.injection.RoverDialogFragmentActivity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RoverDialogFragmentActivityModule {
    @Binds abstract fun bindBaseRoverActivity(activity: RoverDialogFragmentActivity): BaseRoverActivity

    @ContributesAndroidInjector abstract fun startArchiveReasonDialogFragment(): ArchiveReasonDialogFragment
    @ContributesAndroidInjector abstract fun startRoverDialogFragment(): RoverDialogFragment
}
