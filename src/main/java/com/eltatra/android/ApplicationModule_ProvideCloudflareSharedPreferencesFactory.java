/*
 * Produces the named preferences for the component. Each get() pulls a context from the supplied
 * provider and calls the module's provideCloudflareSharedPreferences through the static helper,
 * which callers holding a module and a context can also use directly. checkNotNullFromProvides
 * throws NullPointerException if the module returns null. Nothing is cached here, so every get()
 * asks the module again.
 */
package com.eltatra.android;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideCloudflareSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCloudflareSharedPreferencesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideCloudflareSharedPreferences(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideCloudflareSharedPreferencesFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideCloudflareSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideCloudflareSharedPreferences(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudflareSharedPreferences(context));
  }
}
