/*
 * Supplies MeetAndGreetSurveyApi for injection: a Retrofit from the provider is passed to
 * RetrofitModule.provideMeetAndGreetSurveyApi, and the static helper refuses a null result.
 */
package com.eltatra.api;

import com.eltatra.api.meetandgreet.MeetAndGreetSurveyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideMeetAndGreetSurveyApiFactory implements Factory<MeetAndGreetSurveyApi> {
  /**
   * The module object whose provide method builds the API; it is called on every get.
   */
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideMeetAndGreetSurveyApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached here; every call resolves the Retrofit and calls the module again.
   */
  @Override
  public MeetAndGreetSurveyApi get() {
    return provideMeetAndGreetSurveyApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideMeetAndGreetSurveyApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideMeetAndGreetSurveyApiFactory(module, retrofitProvider);
  }

  /**
   * Lets code that already has a Retrofit skip the factory instance; null from the module throws
   * NullPointerException.
   */
  public static MeetAndGreetSurveyApi provideMeetAndGreetSurveyApi(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeetAndGreetSurveyApi(retrofit));
  }
}
