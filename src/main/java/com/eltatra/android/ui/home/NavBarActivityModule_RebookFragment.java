/*
 * Registers the RebookFragment injector with Dagger by binding its subcomponent factory into the
 * class-keyed map of AndroidInjector factories. A dispatching injector picks this entry when a
 * RebookFragment is injected.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.rebook.RebookFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent.class
)
public abstract class NavBarActivityModule_RebookFragment {
  private NavBarActivityModule_RebookFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RebookFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RebookFragmentSubcomponent.Factory builder);

  /**
   * Each create call on the factory yields an injector bound to one fragment instance.
   */
  @Subcomponent
  public interface RebookFragmentSubcomponent extends AndroidInjector<RebookFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RebookFragment> {}
  }
}
