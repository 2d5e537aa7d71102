/*
 * Lets ConversationActivityV2 be injected: its class keys a factory for a PerActivity subcomponent
 * that reads its bindings from ConversationActivityModuleV2.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.conversation.ConversationActivityModuleV2;
import com.eltatra.android.ui.conversation.ConversationActivityV2;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.class
)
public abstract class ContributeActivityModule_ContributeConversationActivity {
  private ContributeActivityModule_ContributeConversationActivity() {}

  /**
   * The parameter is the subcomponent's own factory type, and Binds exposes it as the wider
   * AndroidInjector.Factory type that the map values require.
   */
  @Binds
  @IntoMap
  @ClassKey(ConversationActivityV2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    ConversationActivityV2Subcomponent.Factory builder);

  @PerActivity
  @Subcomponent(modules = ConversationActivityModuleV2.class)
  public interface ConversationActivityV2Subcomponent
    extends AndroidInjector<ConversationActivityV2> {
    /**
     * The inherited create method takes the activity as a bound instance, so bindings in the
     * module can depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationActivityV2> {
    }
  }
}
