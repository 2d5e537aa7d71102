/*
 * Binds StartAdHocVisitActivity to its BaseRoverActivity, AppCompatActivity and FragmentActivity
 * supertypes, so a request for any of them gets this activity, and it includes LoggerModule.
 */
package com.eltatra.android.ui.dashboard.v2.adhoc

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.injection.LoggerModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes=[LoggerModule::class])
abstract class StartAdHocVisitActivityModule {

    @Binds
    abstract fun bindBaseRoverActivity(startAdHocVisitActivity: StartAdHocVisitActivity): BaseRoverActivity

    @Binds
    abstract fun bindAppCompatActivity(startAdHocVisitActivity: StartAdHocVisitActivity): AppCompatActivity

    @Binds
    abstract fun bindFragmentActivity(startAdHocVisitActivity: StartAdHocVisitActivity): FragmentActivity

    @ContributesAndroidInjector
    abstract fun startAdhocVisitFragment(): StartAdHocVisitFragment
}
