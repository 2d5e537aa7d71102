/*
 * Produces a NetworkEnvironment from an Android Context. Each get() first takes a Context from
 * contextProvider, then passes it with the held module to provideNetworkEnvironment. That method
 * calls the module and throws a NullPointerException if the result is null. No value is stored
 * between calls.
 */
package com.eltatra.android.api;

import android.content.Context;

import com.eltatra.api.NetworkEnvironment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideNetworkEnvironmentFactory implements Factory<NetworkEnvironment> {
  private final ApiModule module;

  // Read on every get() call, not at construction, so each call uses whatever Context the provider
  // gives at that moment.
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideNetworkEnvironmentFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkEnvironment get() {
    return provideNetworkEnvironment(module, contextProvider.get());
  }

  public static ApiModule_ProvideNetworkEnvironmentFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideNetworkEnvironmentFactory(module, contextProvider);
  }

  public static NetworkEnvironment provideNetworkEnvironment(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkEnvironment(context));
  }
}
