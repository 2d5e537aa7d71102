/*
 * Registers CancelConfirmationFragment with dagger-android. The bound method puts the fragment's
 * subcomponent factory into a map keyed by the fragment class, and the injector looks that factory
 * up to build a CancelConfirmationFragmentSubcomponent that injects the fragment.
 */
package com.eltatra.android.ui.assignment.cancel.inject;

import com.eltatra.android.ui.assignment.cancel.CancelConfirmationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Declares a dependency. */
@dagger.Module(
  subcomponents =
      CancellationFragmentModule_ContributeConfirmationFragment
          .CancelConfirmationFragmentSubcomponent.class
)
public abstract class CancellationFragmentModule_ContributeConfirmationFragment {
  /**
   * The class is never instantiated; Dagger uses only its declarations.
   */
  private CancellationFragmentModule_ContributeConfirmationFragment() {}

  @Binds
  @ClassKey(CancelConfirmationFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CancelConfirmationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CancelConfirmationFragmentSubcomponent
      extends AndroidInjector<CancelConfirmationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancelConfirmationFragment> {}
  }
}
