/*
 * Binds an OkHttp Call.Factory for injection. get() forwards to the static provideHttp, which
 * calls ApiModule.provideHttp on the held module each time and throws a NullPointerException if
 * the result is null.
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
public final class ApiModule_ProvideHttpFactory implements Factory<Call.Factory> {
  private final ApiModule module;

  public ApiModule_ProvideHttpFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Call.Factory get() {
    return provideHttp(module);
  }

  // The module is not checked here; a null module only fails later, when get() calls into it.
  public static ApiModule_ProvideHttpFactory create(ApiModule module) {
    return new ApiModule_ProvideHttpFactory(module);
  }

  public static Call.Factory provideHttp(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttp());
  }
}
