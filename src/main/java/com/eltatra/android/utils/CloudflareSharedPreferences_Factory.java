/*
 * Dagger factory for the preferences class, built from a Context and a NetworkEnvironment.
 * create() stores both providers, and get() resolves them and hands them to newInstance. Every
 * get() call therefore constructs a new instance, and any reuse depends on the scope of the
 * component that owns the factory.
 */
package com.eltatra.android.utils;

import android.content.Context;

import com.eltatra.api.NetworkEnvironment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloudflareSharedPreferences_Factory implements Factory<CloudflareSharedPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEnvironment> networkEnvironmentProvider;

  public CloudflareSharedPreferences_Factory(Provider<Context> contextProvider,
      Provider<NetworkEnvironment> networkEnvironmentProvider) {
    this.contextProvider = contextProvider;
    this.networkEnvironmentProvider = networkEnvironmentProvider;
  }

  @Override
  public CloudflareSharedPreferences get() {
    // Context is resolved before the network environment, matching the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), networkEnvironmentProvider.get());
  }

  public static CloudflareSharedPreferences_Factory create(Provider<Context> contextProvider,
      Provider<NetworkEnvironment> networkEnvironmentProvider) {
    return new CloudflareSharedPreferences_Factory(contextProvider, networkEnvironmentProvider);
  }

  public static CloudflareSharedPreferences newInstance(Context context,
      NetworkEnvironment networkEnvironment) {
    return new CloudflareSharedPreferences(context, networkEnvironment);
  }
}
