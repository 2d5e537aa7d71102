/*
 * Registers how NavBarPetFragment instances get injected. The module declares a subcomponent for
 * the fragment and binds its factory into a map keyed by the fragment class. Lookups by class then
 * find the matching injector factory.
 */
package com.eltatra.android.ui.home.navbarpets;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = MyPetsActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.class
)
public abstract class MyPetsActivityModule_NavBarPetFragment {
  private MyPetsActivityModule_NavBarPetFragment() {}

  /**
   * Puts the subcomponent's factory into the injector-factory map under NavBarPetFragment.class.
   * That key is how the injector for this fragment is found.
   */
  @Binds
  @IntoMap
  @ClassKey(NavBarPetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NavBarPetFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent whose injector fills a NavBarPetFragment's fields. Its nested Factory is the type
   * bound in the map above.
   */
  @Subcomponent
  public interface NavBarPetFragmentSubcomponent extends AndroidInjector<NavBarPetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NavBarPetFragment> {}
  }
}
