/*
 * Supplies a Gson instance for injection by forwarding each get() call to ApiModule.provideGson on
 * the held module. No value is kept between calls.
 */
package com.eltatra.android.api;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  public ApiModule_ProvideGsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ApiModule_ProvideGsonFactory create(ApiModule module) {
    return new ApiModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ApiModule instance) {
    // Throws a NullPointerException if the module method returns null, so null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
