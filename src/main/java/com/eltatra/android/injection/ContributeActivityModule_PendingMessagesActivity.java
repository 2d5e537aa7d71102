/*
 * Provides the injector for PendingMessagesActivity: an unscoped subcomponent with no modules,
 * registered under that class in the factory map.
 */
package com.eltatra.android.injection;

import com.eltatra.android.messaging.pending.PendingMessagesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.class
)
public abstract class ContributeActivityModule_PendingMessagesActivity {
  private ContributeActivityModule_PendingMessagesActivity() {}

  /**
   * The lookup uses the exact runtime class, so only PendingMessagesActivity itself, and not a
   * subclass, matches this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PendingMessagesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    PendingMessagesActivitySubcomponent.Factory builder);

  /**
   * Injection here draws only on parent bindings and Inject constructors.
   */
  @Subcomponent
  public interface PendingMessagesActivitySubcomponent
    extends AndroidInjector<PendingMessagesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PendingMessagesActivity> {
    }
  }
}
