/*
 * Supplies PhoneVerificationAPI by taking a Retrofit from its provider and passing it to
 * RetrofitModule.providePhoneVerificationAPI, then checking the result is not null.
 */
package com.eltatra.api;

import com.eltatra.api.requesteditor.PhoneVerificationAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvidePhoneVerificationAPIFactory implements Factory<PhoneVerificationAPI> {
  private final RetrofitModule module;

  /**
   * Resolved only inside get, not at construction, and not cached afterward.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidePhoneVerificationAPIFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Every call repeats the lookup and the module call; any sharing of the API depends on the
   * module or the caller's scoping.
   */
  @Override
  public PhoneVerificationAPI get() {
    return providePhoneVerificationAPI(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvidePhoneVerificationAPIFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidePhoneVerificationAPIFactory(module, retrofitProvider);
  }

  public static PhoneVerificationAPI providePhoneVerificationAPI(RetrofitModule instance,
      Retrofit retrofit) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneVerificationAPI(retrofit));
  }
}
