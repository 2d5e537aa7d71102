/*
 * Dagger factory for AssignmentApi. On each get() it resolves Retrofit from its provider and calls
 * provideAssignmentApi on the RetrofitModule held since construction.
 */
package com.eltatra.api;

import com.eltatra.api.assignment.AssignmentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideAssignmentApiFactory implements Factory<AssignmentApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideAssignmentApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssignmentApi get() {
    // Nothing is cached: each call resolves Retrofit afresh and goes back through the module.
    return provideAssignmentApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideAssignmentApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideAssignmentApiFactory(module, retrofitProvider);
  }

  public static AssignmentApi provideAssignmentApi(RetrofitModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException, so a
    // returned AssignmentApi is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentApi(retrofit));
  }
}
