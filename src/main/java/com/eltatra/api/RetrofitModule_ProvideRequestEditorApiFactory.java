/*
 * Creates a RequestEditorApi for injection: get reads a Retrofit from its provider and calls the
 * static provideRequestEditorApi, which asks RetrofitModule for the service and rejects a null
 * return. The static method lets callers build one without a factory instance.
 */
package com.eltatra.api;

import com.eltatra.api.requesteditor.RequestEditorApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvideRequestEditorApiFactory
    implements Factory<RequestEditorApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideRequestEditorApiFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RequestEditorApi get() {
    // The Retrofit is looked up anew on every call and nothing is memoized here.
    return provideRequestEditorApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideRequestEditorApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideRequestEditorApiFactory(module, retrofitProvider);
  }

  public static RequestEditorApi provideRequestEditorApi(
      RetrofitModule instance, Retrofit retrofit) {
    // Returns the module's value, or throws NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestEditorApi(retrofit));
  }
}
