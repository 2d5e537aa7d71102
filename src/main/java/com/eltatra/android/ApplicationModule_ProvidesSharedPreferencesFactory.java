/*
 * Provides SharedPreferences by resolving a Context and passing it to
 * ApplicationModule.providesSharedPreferences. The constructor only stores the module and the
 * Context provider, and work starts in get.
 */
package com.eltatra.android;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesSharedPreferencesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is looked up per call. Whatever instance the module returns for that Context is
    // what the caller receives.
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesSharedPreferencesFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(ApplicationModule instance,
      Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing null to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(context));
  }
}
