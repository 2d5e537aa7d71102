/*
 * Produces PetEditorApi for injection from a Retrofit, using RetrofitModule.providePetEditorApi.
 * The constructor and create only store references; get resolves the Retrofit and calls the static
 * helper.
 */
package com.eltatra.api;

import com.eltatra.api.peteditor.PetEditorApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvidePetEditorApiFactory implements Factory<PetEditorApi> {
  private final RetrofitModule module;

  /**
   * Queried once per get call, so no Retrofit is held between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidePetEditorApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PetEditorApi get() {
    return providePetEditorApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvidePetEditorApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidePetEditorApiFactory(module, retrofitProvider);
  }

  /**
   * Null from the module fails here with NullPointerException.
   */
  public static PetEditorApi providePetEditorApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePetEditorApi(retrofit));
  }
}
