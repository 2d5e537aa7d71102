/*
 * Binds CancelWalkListFragment's subcomponent factory into the dagger-android map keyed by
 * fragment class. Injecting that fragment then finds its factory there.
 */
package com.eltatra.android.ui.assignment.cancel.inject;

import com.eltatra.android.ui.assignment.cancel.CancelWalkListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Declares a dependency. */
@dagger.Module(
  subcomponents =
      CancellationFragmentModule_ContributeWalkListFragment
          .CancelWalkListFragmentSubcomponent.class
)
public abstract class CancellationFragmentModule_ContributeWalkListFragment {
  private CancellationFragmentModule_ContributeWalkListFragment() {}

  /**
   * The map key must be the exact fragment class, since lookup happens by the runtime class of the
   * fragment being injected.
   */
  @Binds
  @ClassKey(CancelWalkListFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CancelWalkListFragmentSubcomponent.Factory builder);

  /**
   * As a subcomponent it can use the bindings of whichever component installs this module.
   */
  @Subcomponent
  public interface CancelWalkListFragmentSubcomponent
      extends AndroidInjector<CancelWalkListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancelWalkListFragment> {}
  }
}
