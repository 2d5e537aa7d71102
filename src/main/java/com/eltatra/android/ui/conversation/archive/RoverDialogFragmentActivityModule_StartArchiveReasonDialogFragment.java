/*
 * Registers the subcomponent factory that injects ArchiveReasonDialogFragment under that
 * fragment's class key in the injector map.
 */
package com.eltatra.android.ui.conversation.archive;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module conforms with the {@link AndroidInjector} pattern in order to inject into the
 * {@link ArchiveReasonDialogFragment} class.
 */
@dagger.Module(
  subcomponents = RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment.ArchiveReasonDialogFragmentSubcomponent.class
)
public abstract class RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment {
  /**
   * The module only declares bindings, so it is never instantiated.
   */
  private RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment() {}

  /**
   * Puts the subcomponent's Factory into the multibound map keyed by
   * ArchiveReasonDialogFragment.class, where AndroidInjector lookups find it by the fragment's
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(ArchiveReasonDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ArchiveReasonDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ArchiveReasonDialogFragmentSubcomponent extends AndroidInjector<ArchiveReasonDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArchiveReasonDialogFragment> {}
  }
}
