package com.eltatra.android.ui.serviceselection

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.ui.nav.DrawerActivity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
Provides dependencies needed by the activity, fragment and the views in this given activity
 **/
@Module
abstract class ServiceSelectorActivityModule {

    /** provide activity context **/
    @Binds
    abstract fun activityContext(activity: ServiceSelectorActivity): Activity

    /** provide fragment activity context **/
    @Binds
    abstract fun fragmentActivityContext(activity: ServiceSelectorActivity): FragmentActivity

    // provide drawer with a context to use
    @Binds
    abstract fun bindDrawerActivity(activity: ServiceSelectorActivity): DrawerActivity


    /** fragment to be injected with above dependencies **/
    @ContributesAndroidInjector
    abstract fun serviceSelectionFragment(): ServiceSelectionFragment
}
