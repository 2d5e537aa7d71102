/*
 * Connects NavBarPetFragment to dagger.android by binding a subcomponent factory for it into the
 * map of injector factories keyed by fragment class.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.class
)
public abstract class NavBarActivityModule_NavBarPetFragment {
  private NavBarActivityModule_NavBarPetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NavBarPetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NavBarPetFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NavBarPetFragmentSubcomponent extends AndroidInjector<NavBarPetFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<NavBarPetFragment> {}
  }
}
