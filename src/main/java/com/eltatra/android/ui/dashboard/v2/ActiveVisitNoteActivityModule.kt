/*
 * Dagger module that binds the note activity as both BaseRoverActivity and FragmentActivity, and
 * includes LoggerModule. Dependencies asking for either type receive this activity.
 */
package com.eltatra.android.ui.dashboard.v2

import androidx.fragment.app.FragmentActivity
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.injection.LoggerModule
import dagger.Binds
import dagger.Module

@Module(includes = [LoggerModule::class])
abstract class ActiveVisitNoteActivityModule {
    @Binds
    abstract fun bindActivity(activity: ActiveVisitNoteActivity): BaseRoverActivity

    @Binds
    abstract fun bindFragmentActivity(activity: ActiveVisitNoteActivity): FragmentActivity
}
