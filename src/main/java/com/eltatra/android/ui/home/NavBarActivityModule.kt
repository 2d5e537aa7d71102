/*
 * Dagger module for the navigation activity, and it pulls in ActivityModule and LoggerModule. Each
 * @ContributesAndroidInjector method makes dagger.android generate a subcomponent, so that
 * fragment type can be injected through the Android injector. The two @Binds methods expose the
 * activity as FragmentActivity and as Activity to anything that asks for those types.
 */
package com.eltatra.android.ui.home

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.injection.ActivityModule
import com.eltatra.android.injection.LoggerModule
import com.eltatra.android.reactNative.ReactNativeFragment
import com.eltatra.android.rebook.RebookContainerFragment
import com.eltatra.android.rebook.RebookFragment
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2
import com.eltatra.android.ui.home.inbox.InboxFragment
import com.eltatra.android.ui.home.inbox.InboxPageFragment
import com.eltatra.android.ui.home.more.MoreMenuFragment
import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        ActivityModule::class,
        LoggerModule::class
    ]
)
abstract class NavBarActivityModule {

    /**
     * The generated injector fills the fragment's fields only when the fragment itself requests
     * injection.
     */
    @ContributesAndroidInjector
    abstract fun moreMenuFragment(): MoreMenuFragment

    @ContributesAndroidInjector
    internal abstract fun rebookContainerFragment(): RebookContainerFragment

    @ContributesAndroidInjector
    internal abstract fun rebookFragment(): RebookFragment

    @ContributesAndroidInjector
    abstract fun reactNativeFragment(): ReactNativeFragment

    @ContributesAndroidInjector
    abstract fun inboxPageFragment(): InboxPageFragment

    @ContributesAndroidInjector
    abstract fun inboxFragment(): InboxFragment

    @ContributesAndroidInjector
    abstract fun serviceSelectionFragment(): ServiceSelectionFragment

    @ContributesAndroidInjector
    abstract fun navBarPetFragment(): NavBarPetFragment

    @ContributesAndroidInjector
    abstract fun assignmentRequestListFragmentV2(): AssignmentRequestListFragmentV2

    /**
     * Needs NavBarActivity itself to be available in the graph that installs this module.
     */
    @Binds
    abstract fun bindFragmentActivity(activity: NavBarActivity): FragmentActivity

    @Binds
    abstract fun bindActivity(activity: NavBarActivity): Activity
}
