/*
 * Hands out an OkHttpClient.Builder by calling ApiModule.provideSlowHttpClientBuilder on the held
 * module on each get(). A null result from the module throws a NullPointerException.
 */
package com.eltatra.android.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideSlowHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApiModule module;

  // The module must be non-null; a null one only fails later, when get() calls into it.
  public ApiModule_ProvideSlowHttpClientBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideSlowHttpClientBuilder(module);
  }

  public static ApiModule_ProvideSlowHttpClientBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvideSlowHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideSlowHttpClientBuilder(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSlowHttpClientBuilder());
  }
}
