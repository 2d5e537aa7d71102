/*
 * Adapts RetrofitModule's provideLoginRequestApi method to Dagger's Factory interface. get
 * resolves a Retrofit from its provider and passes it to the module, which builds the
 * LoginRequestApi.
 */
package com.eltatra.api;

import com.eltatra.api.login.LoginRequestApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideLoginRequestApiFactory implements Factory<LoginRequestApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideLoginRequestApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginRequestApi get() {
    // Retrofit is requested anew on every get, so whether instances are reused depends on that
    // provider.
    return provideLoginRequestApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideLoginRequestApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideLoginRequestApiFactory(module, retrofitProvider);
  }

  public static LoginRequestApi provideLoginRequestApi(RetrofitModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null LoginRequestApi.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRequestApi(retrofit));
  }
}
