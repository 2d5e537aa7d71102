/*
 * Hands out the Context that DashboardActivityModule provides, through either get() or the static
 * provideContext. It keeps no Context itself, so every request calls the module again.
 */
package com.eltatra.android.ui.dashboard;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DashboardActivityModule_ProvideContextFactory implements Factory<Context> {
  private final DashboardActivityModule module;

  public DashboardActivityModule_ProvideContextFactory(DashboardActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static DashboardActivityModule_ProvideContextFactory create(DashboardActivityModule module) {
    return new DashboardActivityModule_ProvideContextFactory(module);
  }

  public static Context provideContext(DashboardActivityModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
