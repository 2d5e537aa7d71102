/*
 * Injects MessageThreadActivity through a PerActivity subcomponent that uses
 * MessageThreadActivityModule, keyed in the factory map by the activity's class.
 */
package com.eltatra.android.injection;

import com.eltatra.android.messaging.thread.MessageThreadActivity;
import com.eltatra.android.messaging.thread.MessageThreadActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.class
)
public abstract class ContributeActivityModule_MessageThreadActivity {
  private ContributeActivityModule_MessageThreadActivity() {}

  /**
   * Dagger builds this factory from the subcomponent listed in the module annotation and exposes
   * it as the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(MessageThreadActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    MessageThreadActivitySubcomponent.Factory builder);

  /**
   * Each create call makes a new subcomponent, so PerActivity objects from
   * MessageThreadActivityModule last for one activity instance.
   */
  @PerActivity
  @Subcomponent(modules = MessageThreadActivityModule.class)
  public interface MessageThreadActivitySubcomponent
    extends AndroidInjector<MessageThreadActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageThreadActivity> {
    }
  }
}
