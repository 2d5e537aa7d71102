/*
 * Wires injection for DeepLinkReceiverActivity through a class-keyed injector factory and a
 * PerActivity subcomponent that installs DeepLinkReceiverActivityModule.
 */
package com.eltatra.android.injection;

import com.eltatra.android.deeplink.DeepLinkReceiverActivity;
import com.eltatra.android.deeplink.DeepLinkReceiverActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.class
)
public abstract class ContributeActivityModule_DeepLinkReceiverActivity {
  private ContributeActivityModule_DeepLinkReceiverActivity() {}

  /**
   * The key is the exact runtime class, so a subclass of DeepLinkReceiverActivity would not match
   * this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(DeepLinkReceiverActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    DeepLinkReceiverActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent(modules = DeepLinkReceiverActivityModule.class)
  public interface DeepLinkReceiverActivitySubcomponent
    extends AndroidInjector<DeepLinkReceiverActivity> {
    /**
     * Calling create with the activity both builds the subcomponent and makes the activity itself
     * available for injection inside it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeepLinkReceiverActivity> {
    }
  }
}
