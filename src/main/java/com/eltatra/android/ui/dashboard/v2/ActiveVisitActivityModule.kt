/*
 * Dagger module for ActiveVisitActivity: it binds the activity to its Activity, AppCompatActivity,
 * BaseRoverActivity and FragmentActivity supertypes, so a dependency asking for any of them
 * receives this activity. It pulls in the shared activity and logger modules and generates
 * injectors for the fragments hosted here.
 */
package com.eltatra.android.ui.dashboard.v2

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.eltatra.android.injection.ActivityModule
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.injection.LoggerModule
import com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [ActivityModule::class, LoggerModule::class])
abstract class ActiveVisitActivityModule {

    @Binds
    abstract fun bindActivity(activity: ActiveVisitActivity): Activity

    @Binds
    abstract fun bindAppCompatActivity(activity: ActiveVisitActivity): AppCompatActivity

    @Binds
    abstract fun bindBaseRoverActivity(activity: ActiveVisitActivity): BaseRoverActivity

    @Binds
    abstract fun bindFragmentActivity(activity: ActiveVisitActivity): FragmentActivity

    /**
     * Each ContributesAndroidInjector method generates a subcomponent of this activity's graph, so
     * that fragment can be injected with the bindings above.
     */
    @ContributesAndroidInjector()
    abstract fun activeVisitFragment(): ActiveVisitFragment

    @ContributesAndroidInjector()
    abstract fun sendCardDialogFragmentV3(): SendCardDialogFragmentV3

    @ContributesAndroidInjector()
    abstract fun precommitFragmentV3(): PrecommitEditorFragmentV2
}
