/*
 * Maps LoginWebViewActivity's class to a factory for an unscoped subcomponent, with no modules,
 * that injects that activity.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.auth.LoginWebViewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ContributeLoginWebViewActivity {
  private ContributeActivityModule_ContributeLoginWebViewActivity() {}

  /**
   * Only one binding in the graph may use this ClassKey, and a second one is a build-time
   * duplicate key error.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginWebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    LoginWebViewActivitySubcomponent.Factory builder);

  /**
   * Unscoped, so its bindings come only from the parent component and Inject constructors.
   */
  @Subcomponent
  public interface LoginWebViewActivitySubcomponent
    extends AndroidInjector<LoginWebViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginWebViewActivity> {
    }
  }
}
