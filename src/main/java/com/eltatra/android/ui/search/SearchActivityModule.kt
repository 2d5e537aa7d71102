package com.eltatra.android.ui.search

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.search.views.QueryDialog
import com.eltatra.android.ui.nav.DrawerActivity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchActivityModule {

    /**
     * Exposes the activity under each supertype that injected classes in this graph ask for.
     */
    @Binds
    abstract fun bindActivity(activity: SearchActivity): Activity
    @Binds
    abstract fun bindContext(activity: SearchActivity): Context
    @Binds
    abstract fun bindDrawerActivity(activity: SearchActivity): DrawerActivity
    @Binds
    abstract fun bindFragmentActivity(activity: SearchActivity): FragmentActivity

    /**
     * Generates injectors so SearchFragment and QueryDialog receive their dependencies from this
     * activity's graph.
     */
    @ContributesAndroidInjector
    abstract fun searchFragment(): SearchFragment

    @ContributesAndroidInjector
    abstract fun queryDialog(): QueryDialog

}
