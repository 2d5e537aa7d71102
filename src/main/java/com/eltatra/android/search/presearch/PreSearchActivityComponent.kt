/*
 * Dagger subcomponent scoped to one pre-search activity: built from PreSearchActivityModule, it
 * exposes the location provider and injects the pre-search activity and its two question
 * fragments.
 */
package com.eltatra.android.search.presearch

import com.eltatra.android.RoverActivityComponent
import com.eltatra.android.location.LocationProvider
import com.eltatra.android.utils.inject.PerActivity
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [(PreSearchActivityModule::class)])
internal abstract class PreSearchActivityComponent : RoverActivityComponent {

    abstract fun locationProvider(): LocationProvider

    abstract fun inject(activity: PreSearchActivity)

    abstract fun inject(fragment: PreSearchTimePlaceFragment)

    abstract fun inject(fragment: PreSearchPetQuestionFragment)
}
