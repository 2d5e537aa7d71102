/*
 * Registers an injector subcomponent for SendCardDialogFragmentV3 through dagger.android, keyed by
 * that class so a DispatchingAndroidInjector can find it.
 */
package com.eltatra.android.ui.dashboard.v2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent.class
)
public abstract class ActiveVisitActivityModule_SendCardDialogFragmentV3 {
  private ActiveVisitActivityModule_SendCardDialogFragmentV3() {}

  @Binds
  @IntoMap
  @ClassKey(SendCardDialogFragmentV3.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SendCardDialogFragmentV3Subcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so the dialog fragment's injected members are
   * resolved from the bindings of the enclosing component.
   */
  @Subcomponent
  public interface SendCardDialogFragmentV3Subcomponent extends
      AndroidInjector<SendCardDialogFragmentV3> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SendCardDialogFragmentV3> {}
  }
}
