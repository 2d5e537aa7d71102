/*
 * get resolves a Context from its provider. It passes that Context to the static helper, which
 * asks the module for the client and throws if the module returns null.
 */
package com.eltatra.android;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a FusedLocationProviderClient built by the module from a Context.
 */
@DaggerGenerated
public final class ApplicationModule_ProvidesFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesFusedLocationProviderClientFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // The Context is fetched per call. Because nothing is cached here, two get calls invoke the
    // module twice.
    return providesFusedLocationProviderClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesFusedLocationProviderClientFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient providesFusedLocationProviderClient(
      ApplicationModule instance, Context context) {
    // This wrapper exists so that generated code and direct callers go through the same null check
    // on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.providesFusedLocationProviderClient(context));
  }
}
