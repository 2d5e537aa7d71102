/*
 * Registers RoverDialogFragmentActivity with dagger.android. The subcomponent factory is added to
 * the class-keyed injector map, so when such an activity is injected, the dispatcher builds a
 * RoverDialogFragmentActivitySubcomponent with RoverDialogFragmentActivityModule's bindings and
 * uses it to fill the activity.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.conversation.archive.RoverDialogFragmentActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link RoverDialogFragmentActivity}
 */
@dagger.Module(
    subcomponents = ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ArchiveReasonDialogActivity {
  private ContributeActivityModule_ArchiveReasonDialogActivity() {}

  /**
   * Keyed by the exact class, so a subclass of the activity does not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(RoverDialogFragmentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RoverDialogFragmentActivitySubcomponent.Factory builder);

  @Subcomponent(modules = RoverDialogFragmentActivityModule.class)
  public interface RoverDialogFragmentActivitySubcomponent
      extends AndroidInjector<RoverDialogFragmentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RoverDialogFragmentActivity> {}
  }
}
