/*
 * Returns the caching Call.Factory that ApiModule built in its constructor. Nothing is built here,
 * so every get yields the same client.
 */
package com.eltatra.android.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Call;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideCachingHttpFactory implements Factory<Call.Factory> {
  private final ApiModule module;

  public ApiModule_ProvideCachingHttpFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Call.Factory get() {
    return provideCachingHttp(module);
  }

  public static ApiModule_ProvideCachingHttpFactory create(ApiModule module) {
    return new ApiModule_ProvideCachingHttpFactory(module);
  }

  // checkNotNullFromProvides turns a null from the module into a NullPointerException.
  public static Call.Factory provideCachingHttp(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCachingHttp());
  }
}
