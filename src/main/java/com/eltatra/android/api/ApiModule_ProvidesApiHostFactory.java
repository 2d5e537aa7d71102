/*
 * Yields a String from ApiModule.providesApiHost, applied to a Context taken from contextProvider
 * on each get(). If the module returns null, a NullPointerException is thrown instead of injecting
 * null.
 */
package com.eltatra.android.api;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesApiHostFactory implements Factory<String> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidesApiHostFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesApiHost(module, contextProvider.get());
  }

  public static ApiModule_ProvidesApiHostFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidesApiHostFactory(module, contextProvider);
  }

  // Static path that takes the Context directly, for callers that already hold one. It returns the
  // module's String unchanged.
  public static String providesApiHost(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiHost(context));
  }
}
