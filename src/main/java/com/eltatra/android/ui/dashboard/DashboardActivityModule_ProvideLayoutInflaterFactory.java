/*
 * Hands out the LayoutInflater from DashboardActivityModule. get() forwards to the static
 * provideLayoutInflater with the module fixed at construction, so each request calls the module
 * once more.
 */
package com.eltatra.android.ui.dashboard;

import android.view.LayoutInflater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DashboardActivityModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final DashboardActivityModule module;

  public DashboardActivityModule_ProvideLayoutInflaterFactory(DashboardActivityModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    return provideLayoutInflater(module);
  }

  public static DashboardActivityModule_ProvideLayoutInflaterFactory create(
      DashboardActivityModule module) {
    return new DashboardActivityModule_ProvideLayoutInflaterFactory(module);
  }

  public static LayoutInflater provideLayoutInflater(DashboardActivityModule instance) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // caller as a null LayoutInflater.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutInflater());
  }
}
