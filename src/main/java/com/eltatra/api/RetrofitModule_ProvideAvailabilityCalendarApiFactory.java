/*
 * Dagger factory for AvailabilityCalendarApi. It stores the RetrofitModule and a Retrofit
 * provider, and on each get() passes a freshly resolved Retrofit to
 * provideAvailabilityCalendarApi.
 */
package com.eltatra.api;

import com.eltatra.api.calendar.AvailabilityCalendarApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideAvailabilityCalendarApiFactory implements Factory<AvailabilityCalendarApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideAvailabilityCalendarApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AvailabilityCalendarApi get() {
    // The provider is read on every call; no AvailabilityCalendarApi is kept between calls by this
    // factory.
    return provideAvailabilityCalendarApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideAvailabilityCalendarApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideAvailabilityCalendarApiFactory(module, retrofitProvider);
  }

  public static AvailabilityCalendarApi provideAvailabilityCalendarApi(RetrofitModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides guards the module's return value, throwing NullPointerException if
    // it is null, so callers always get a usable instance.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailabilityCalendarApi(retrofit));
  }
}
