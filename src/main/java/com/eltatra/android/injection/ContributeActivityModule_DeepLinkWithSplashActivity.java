/*
 * Maps DeepLinkWithSplashActivity to the factory of a PerActivity subcomponent, configured by
 * DeepLinkWithSplashActivityModule, that injects that activity.
 */
package com.eltatra.android.injection;

import com.eltatra.android.deeplink.DeepLinkWithSplashActivity;
import com.eltatra.android.deeplink.DeepLinkWithSplashActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.class
)
public abstract class ContributeActivityModule_DeepLinkWithSplashActivity {
  private ContributeActivityModule_DeepLinkWithSplashActivity() {}

  /**
   * Without this map entry, a dispatching injector would find no factory for
   * DeepLinkWithSplashActivity, and injecting it would fail at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(DeepLinkWithSplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    DeepLinkWithSplashActivitySubcomponent.Factory builder);

  /**
   * Objects scoped PerActivity in the module are shared within one activity instance but not
   * across separate instances.
   */
  @PerActivity
  @Subcomponent(modules = DeepLinkWithSplashActivityModule.class)
  public interface DeepLinkWithSplashActivitySubcomponent
    extends AndroidInjector<DeepLinkWithSplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeepLinkWithSplashActivity> {
    }
  }
}
