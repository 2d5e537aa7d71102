/*
 * Dagger factory that builds a RoverPreferences from an injected Context.
 */
package com.eltatra.android.storage;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RoverPreferences_Factory implements Factory<RoverPreferences> {
  private final Provider<Context> contextProvider;

  public RoverPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RoverPreferences get() {
    // Asks the provider for a context on each get and returns a new RoverPreferences every time;
    // nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static RoverPreferences_Factory create(Provider<Context> contextProvider) {
    return new RoverPreferences_Factory(contextProvider);
  }

  public static RoverPreferences newInstance(Context context) {
    return new RoverPreferences(context);
  }
}
