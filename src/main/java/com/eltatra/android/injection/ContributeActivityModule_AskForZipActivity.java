/*
 * Adds AskForZipActivity to the class-keyed map of injector factories. The subcomponent lists no
 * modules, so it injects the activity only from bindings visible in its parent component.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.serviceselection.AskForZipActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link AskForZipActivity}
 */
@dagger.Module(
    subcomponents = ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.class
)
public abstract class ContributeActivityModule_AskForZipActivity {
  /**
   * Private because the module holds only abstract bindings and is never instantiated.
   */
  private ContributeActivityModule_AskForZipActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AskForZipActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AskForZipActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AskForZipActivitySubcomponent extends AndroidInjector<AskForZipActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AskForZipActivity> {}
  }
}
