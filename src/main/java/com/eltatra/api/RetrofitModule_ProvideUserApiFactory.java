/*
 * Yields a UserApi by handing a Retrofit from its provider to RetrofitModule.provideUserApi. The
 * static method does the work and rejects null.
 */
package com.eltatra.api;

import com.eltatra.api.profile.UserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideUserApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // The provider is consulted on every call; sharing of the Retrofit depends on its binding.
    return provideUserApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideUserApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  public static UserApi provideUserApi(RetrofitModule instance, Retrofit retrofit) {
    // A null UserApi from the module becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
