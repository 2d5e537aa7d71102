/*
 * Maps AuthenticationActivity to a subcomponent factory in the dagger.android injector map.
 * Injecting such an activity creates one AuthenticationActivitySubcomponent, which combines
 * AuthenticationActivityModule with the parent graph's bindings.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.auth.AuthenticationActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link AuthenticationActivity}
 */
@dagger.Module(
    subcomponents = ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.class
)
public abstract class ContributeActivityModule_AuthenticationActivity {

  @Binds
  @IntoMap
  @ClassKey(AuthenticationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthenticationActivitySubcomponent.Factory builder);

  @Subcomponent(modules = AuthenticationActivityModule.class)
  public interface AuthenticationActivitySubcomponent extends AndroidInjector<AuthenticationActivity> {
    /**
     * Receives the activity as the argument of create, so that instance becomes available as a
     * binding inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthenticationActivity> {
    }
  }

  private ContributeActivityModule_AuthenticationActivity() {
  }
}
