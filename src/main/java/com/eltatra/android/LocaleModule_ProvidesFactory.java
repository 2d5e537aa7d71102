/*
 * Dagger factory for UIDates. Each get() takes a Context from its provider and calls
 * LocaleModule.provides, so every call builds a new UIDates with a fresh current time.
 */
package com.eltatra.android;

import android.content.Context;

import com.eltatra.android.utils.date.UIDates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocaleModule_ProvidesFactory implements Factory<UIDates> {
  private final LocaleModule module;

  private final Provider<Context> appContextProvider;

  public LocaleModule_ProvidesFactory(LocaleModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UIDates get() {
    return provides(module, appContextProvider.get());
  }

  public static LocaleModule_ProvidesFactory create(LocaleModule module, Provider<Context> appContextProvider) {
    return new LocaleModule_ProvidesFactory(module, appContextProvider);
  }

  // This method is static so generated code can call the module without a factory instance.
  // checkNotNullFromProvides throws if the module returns null instead of passing the null on.
  public static UIDates provides(LocaleModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provides(appContext));
  }
}
