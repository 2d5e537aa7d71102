/*
 * Dagger module that generates an injector so NavBarPetFragment can receive its @Inject fields.
 */
package com.eltatra.android.ui.home.navbarpets

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MyPetsActivityModule {
    @ContributesAndroidInjector
    abstract fun navBarPetFragment(): NavBarPetFragment
}
