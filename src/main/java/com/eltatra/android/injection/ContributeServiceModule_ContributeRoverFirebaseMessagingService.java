/*
 * Makes RoverFirebaseMessagingService injectable. Its class maps to a nested subcomponent's
 * factory in the class-keyed injector map. When the service requests injection, the dispatching
 * injector creates a subcomponent for that instance and injects it. No modules are listed, so all
 * dependencies must come from parent components.
 */
package com.eltatra.android.injection;

import com.eltatra.android.gcm.RoverFirebaseMessagingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger 2 Android code generation.
 */
@dagger.Module(
        subcomponents =
                ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent.class)
public abstract class ContributeServiceModule_ContributeRoverFirebaseMessagingService {
  /**
   * Private because Dagger needs no instance of this abstract module.
   */
  private ContributeServiceModule_ContributeRoverFirebaseMessagingService() {}

  /**
   * Without this map entry, injecting the service has no factory to find and fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(RoverFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RoverFirebaseMessagingServiceSubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link RoverFirebaseMessagingService}.
   */
  @Subcomponent
  public interface RoverFirebaseMessagingServiceSubcomponent
      extends AndroidInjector<RoverFirebaseMessagingService> {
    /** Factory for constructing {@link RoverFirebaseMessagingServiceSubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RoverFirebaseMessagingService> {}
  }
}
