/*
 * Supplies a second OkHttp Call.Factory binding. Each get() calls ApiModule.provideHttpSlow on the
 * held module and throws a NullPointerException if the result is null.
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
public final class ApiModule_ProvideHttpSlowFactory implements Factory<Call.Factory> {
  private final ApiModule module;

  public ApiModule_ProvideHttpSlowFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Call.Factory get() {
    return provideHttpSlow(module);
  }

  public static ApiModule_ProvideHttpSlowFactory create(ApiModule module) {
    return new ApiModule_ProvideHttpSlowFactory(module);
  }

  // Lets callers use the module method without a factory instance, with the same null check.
  public static Call.Factory provideHttpSlow(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpSlow());
  }
}
