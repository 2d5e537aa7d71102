/*
 * Builds the DevicesApi binding from a Retrofit by calling RetrofitModule.provideDevicesApi. get
 * resolves the Retrofit and passes it to the static provideDevicesApi, which checks the result for
 * null.
 */
package com.eltatra.api;

import com.eltatra.api.devices.DevicesApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideDevicesApiFactory implements Factory<DevicesApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideDevicesApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DevicesApi get() {
    return provideDevicesApi(module, retrofitProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; both just keep the two references.
   */
  public static RetrofitModule_ProvideDevicesApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideDevicesApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance when the Retrofit is already at hand; a null return throws
   * NullPointerException.
   */
  public static DevicesApi provideDevicesApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicesApi(retrofit));
  }
}
