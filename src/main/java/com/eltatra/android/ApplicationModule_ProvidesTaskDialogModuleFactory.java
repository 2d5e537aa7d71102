/*
 * Wraps ApplicationModule.providesTaskDialogModule so Dagger can supply an
 * AsyncTaskWithDialogWrapper. No dependencies are needed beyond the module.
 */
package com.eltatra.android;

import com.eltatra.android.ui.AsyncTaskWithDialogWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationModule_ProvidesTaskDialogModuleFactory implements Factory<AsyncTaskWithDialogWrapper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesTaskDialogModuleFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AsyncTaskWithDialogWrapper get() {
    return providesTaskDialogModule(module);
  }

  public static ApplicationModule_ProvidesTaskDialogModuleFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesTaskDialogModuleFactory(module);
  }

  public static AsyncTaskWithDialogWrapper providesTaskDialogModule(ApplicationModule instance) {
    // The module's return value must be non-null, otherwise checkNotNullFromProvides throws. Each
    // get reaches this method afresh, since nothing is stored.
    return Preconditions.checkNotNullFromProvides(instance.providesTaskDialogModule());
  }
}
