/*
 * Dagger factory that builds a BranchWrapper from a Context and a Config. Each comes from its own
 * Provider when get is called. The static newInstance does the actual construction from ready
 * values, and create only wraps the two providers.
 */
package com.eltatra.android.tracking;

import android.content.Context;

import com.eltatra.android.config.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
@DaggerGenerated
public final class BranchWrapper_Factory implements Factory<BranchWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<Config> configProvider;

  public BranchWrapper_Factory(Provider<Context> contextProvider,
      Provider<Config> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BranchWrapper get() {
    // Both providers are queried on every call, so whether two BranchWrapper instances share a
    // Context or Config depends on how those providers are scoped.
    return newInstance(contextProvider.get(), configProvider.get());
  }

  public static BranchWrapper_Factory create(Provider<Context> contextProvider,
      Provider<Config> configProvider) {
    return new BranchWrapper_Factory(contextProvider, configProvider);
  }

  public static BranchWrapper newInstance(Context context, Config config) {
    return new BranchWrapper(context, config);
  }
}
