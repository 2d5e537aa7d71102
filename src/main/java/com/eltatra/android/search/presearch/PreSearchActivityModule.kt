package com.eltatra.android.search.presearch

import com.eltatra.android.injection.BaseRoverActivity
import dagger.Binds
import dagger.Module

@Module
abstract class PreSearchActivityModule {

    /**
     * Lets dependencies that ask for BaseRoverActivity receive this PreSearchActivity.
     */
    @Binds
    abstract fun bindActivity(activity: PreSearchActivity): BaseRoverActivity

    /**
     * A new view model for the pre-search wizard.
     */
    open fun providesPreSearchViewModel(): PreSearchViewModel = PreSearchViewModel()
}
