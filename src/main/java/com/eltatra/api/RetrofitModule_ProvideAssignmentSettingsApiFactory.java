/*
 * Dagger factory for AssignmentSettingsApi. It pairs the stored RetrofitModule with a Retrofit
 * taken from its provider on each get(), then defers to provideAssignmentSettingsApi.
 */
package com.eltatra.api;

import com.eltatra.api.assignment.settings.AssignmentSettingsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideAssignmentSettingsApiFactory implements Factory<AssignmentSettingsApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideAssignmentSettingsApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssignmentSettingsApi get() {
    // Every call re-reads the provider, so the Retrofit used depends on how that provider is
    // bound.
    return provideAssignmentSettingsApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideAssignmentSettingsApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideAssignmentSettingsApiFactory(module, retrofitProvider);
  }

  public static AssignmentSettingsApi provideAssignmentSettingsApi(RetrofitModule instance,
      Retrofit retrofit) {
    // The module result passes through checkNotNullFromProvides, which throws NullPointerException
    // on null rather than letting it reach the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentSettingsApi(retrofit));
  }
}
