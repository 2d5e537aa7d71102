/*
 * Supplies a ProfileApi by taking a Retrofit from its provider and passing it to
 * RetrofitModule.provideProfileApi. The instance get and the static provideProfileApi share one
 * path, so both reject a null result the same way.
 */
package com.eltatra.api;

import com.eltatra.api.profile.ProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideProfileApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    // Each call asks the provider again; whether the same Retrofit comes back depends on how that
    // provider is bound.
    return provideProfileApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideProfileApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideProfileApiFactory(module, retrofitProvider);
  }

  public static ProfileApi provideProfileApi(RetrofitModule instance, Retrofit retrofit) {
    // Throws NullPointerException rather than handing a null ProfileApi to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApi(retrofit));
  }
}
