/*
 * Supplies the NetworkEnvironment by passing the RoverApplication from its provider to
 * ApiModuleV2.provideRoverNetworkEnvironment. get resolves the application and delegates to the
 * static method, which throws if the module returns null.
 */
package com.eltatra.android.injection;

import com.eltatra.android.RoverApplication;
import com.eltatra.api.NetworkEnvironment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
@DaggerGenerated
public final class ApiModuleV2_ProvideRoverNetworkEnvironmentFactory implements Factory<NetworkEnvironment> {
  private final ApiModuleV2 module;

  private final Provider<RoverApplication> roverApplicationProvider;

  public ApiModuleV2_ProvideRoverNetworkEnvironmentFactory(ApiModuleV2 module,
      Provider<RoverApplication> roverApplicationProvider) {
    this.module = module;
    this.roverApplicationProvider = roverApplicationProvider;
  }

  @Override
  public NetworkEnvironment get() {
    // The application is read from the provider on each call, and the module decides the
    // environment from it.
    return provideRoverNetworkEnvironment(module, roverApplicationProvider.get());
  }

  public static ApiModuleV2_ProvideRoverNetworkEnvironmentFactory create(ApiModuleV2 module,
      Provider<RoverApplication> roverApplicationProvider) {
    return new ApiModuleV2_ProvideRoverNetworkEnvironmentFactory(module, roverApplicationProvider);
  }

  public static NetworkEnvironment provideRoverNetworkEnvironment(ApiModuleV2 instance,
      RoverApplication roverApplication) {
    // checkNotNullFromProvides turns a null environment from the module into an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideRoverNetworkEnvironment(roverApplication));
  }
}
