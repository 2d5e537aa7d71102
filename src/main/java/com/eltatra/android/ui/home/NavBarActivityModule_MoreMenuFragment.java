/*
 * Registers MoreMenuFragment with dagger.android by declaring a subcomponent for it and placing
 * that subcomponent's factory in the injector map under MoreMenuFragment.class.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.ui.home.more.MoreMenuFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.class
)
public abstract class NavBarActivityModule_MoreMenuFragment {
  private NavBarActivityModule_MoreMenuFragment() {}

  /**
   * Lookup is by the fragment's exact runtime class, so only MoreMenuFragment itself is served by
   * this entry. A duplicate key in the same map is rejected when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(MoreMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MoreMenuFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MoreMenuFragmentSubcomponent extends AndroidInjector<MoreMenuFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MoreMenuFragment> {}
  }
}
