/*
 * Hands out the Resources that DashboardActivityModule provides. get() and the static
 * providesResources both reach the same module method, and nothing is cached, so each request is a
 * fresh call.
 */
package com.eltatra.android.ui.dashboard;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DashboardActivityModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final DashboardActivityModule module;

  public DashboardActivityModule_ProvidesResourcesFactory(DashboardActivityModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return providesResources(module);
  }

  public static DashboardActivityModule_ProvidesResourcesFactory create(
      DashboardActivityModule module) {
    return new DashboardActivityModule_ProvidesResourcesFactory(module);
  }

  public static Resources providesResources(DashboardActivityModule instance) {
    // Throws NullPointerException if the module returns null Resources.
    return Preconditions.checkNotNullFromProvides(instance.providesResources());
  }
}
