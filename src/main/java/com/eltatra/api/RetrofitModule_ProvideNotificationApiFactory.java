/*
 * Provides NotificationApi by passing a Retrofit from its provider to
 * RetrofitModule.provideNotificationApi and checking that the module did not return null.
 */
package com.eltatra.api;

import com.eltatra.api.notifications.NotificationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideNotificationApiFactory implements Factory<NotificationApi> {
  private final RetrofitModule module;

  /**
   * Read on every get; a failure here propagates before the module runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideNotificationApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Repeated calls repeat the module call; reuse of the API is left to the module or the caller's
   * scoping.
   */
  @Override
  public NotificationApi get() {
    return provideNotificationApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideNotificationApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideNotificationApiFactory(module, retrofitProvider);
  }

  /**
   * The shared path for get and any direct caller; null results become NullPointerException.
   */
  public static NotificationApi provideNotificationApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationApi(retrofit));
  }
}
