/*
 * Supplies SharedPreferences created by the module from the Context resolved at each get().
 */
package com.eltatra.android.injection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModuleV2 module;

  /**
   * The preferences come from whatever Context this provider supplies.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModuleV2_ProvideSharedPreferencesFactory(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModuleV2_ProvideSharedPreferencesFactory create(
      ApplicationModuleV2 module, Provider<Context> contextProvider) {
    return new ApplicationModuleV2_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context; it applies the same null check as get().
   */
  public static SharedPreferences provideSharedPreferences(ApplicationModuleV2 instance,
      Context context) {
    // A null SharedPreferences from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }
}
