/*
 * Lets dagger-android inject CancelReasonFragment by binding its subcomponent factory into the
 * class-keyed injector map.
 */
package com.eltatra.android.ui.assignment.cancel.inject;

import com.eltatra.android.ui.assignment.cancel.CancelReasonFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Declares a dependency. */
@dagger.Module(
  subcomponents =
      CancellationFragmentModule_ContributeReasonFragment
          .CancelReasonFragmentSubcomponent.class
)
public abstract class CancellationFragmentModule_ContributeReasonFragment {
  private CancellationFragmentModule_ContributeReasonFragment() {}

  @Binds
  @ClassKey(CancelReasonFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CancelReasonFragmentSubcomponent.Factory builder);

  /**
   * Each injection builds a new subcomponent through this Factory and injects members into that
   * fragment instance.
   */
  @Subcomponent
  public interface CancelReasonFragmentSubcomponent
      extends AndroidInjector<CancelReasonFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancelReasonFragment> {}
  }
}
