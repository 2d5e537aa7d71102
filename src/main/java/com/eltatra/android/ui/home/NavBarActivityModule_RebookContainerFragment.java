/*
 * Tells Dagger how to inject a RebookContainerFragment. The nested subcomponent's factory is bound
 * into the class-keyed map of AndroidInjector factories, and a dispatching injector looks up that
 * map by the class of the fragment being injected.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.rebook.RebookContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent.class
)
public abstract class NavBarActivityModule_RebookContainerFragment {
  /**
   * The private constructor blocks subclassing, and the abstract module is never instantiated.
   */
  private NavBarActivityModule_RebookContainerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RebookContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RebookContainerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RebookContainerFragmentSubcomponent extends AndroidInjector<RebookContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RebookContainerFragment> {}
  }
}
