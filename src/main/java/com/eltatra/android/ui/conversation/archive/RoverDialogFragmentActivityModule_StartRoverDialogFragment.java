/*
 * Registers the subcomponent factory that injects RoverDialogFragment under that fragment's class
 * key in the injector map.
 */
package com.eltatra.android.ui.conversation.archive;

import com.eltatra.android.injection.RoverDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module conforms with the {@link AndroidInjector} pattern in order to inject into the
 * {@link RoverDialogFragment} class.
 */
@dagger.Module(
  subcomponents = RoverDialogFragmentActivityModule_StartRoverDialogFragment.RoverDialogFragmentSubcomponent.class
)
public abstract class RoverDialogFragmentActivityModule_StartRoverDialogFragment {
  /**
   * The module only declares bindings, so it is never instantiated.
   */
  private RoverDialogFragmentActivityModule_StartRoverDialogFragment() {}

  /**
   * Puts the subcomponent's Factory into the multibound map keyed by RoverDialogFragment.class,
   * where AndroidInjector lookups find it by the fragment's class.
   */
  @Binds
  @IntoMap
  @ClassKey(RoverDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RoverDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RoverDialogFragmentSubcomponent extends AndroidInjector<RoverDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RoverDialogFragment> {}
  }
}
