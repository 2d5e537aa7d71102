/*
 * Returns the String from DashboardActivityModule.providesAssignmentUnitUrlArgument, calling the
 * module again on every get() and keeping no value of its own.
 */
package com.eltatra.android.ui.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DashboardActivityModule_ProvidesAssignmentUnitUrlArgumentFactory implements Factory<String> {
  private final DashboardActivityModule module;

  public DashboardActivityModule_ProvidesAssignmentUnitUrlArgumentFactory(
      DashboardActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesAssignmentUnitUrlArgument(module);
  }

  public static DashboardActivityModule_ProvidesAssignmentUnitUrlArgumentFactory create(
      DashboardActivityModule module) {
    return new DashboardActivityModule_ProvidesAssignmentUnitUrlArgumentFactory(module);
  }

  public static String providesAssignmentUnitUrlArgument(DashboardActivityModule instance) {
    // No checkNotNullFromProvides wraps this call, so whatever the module returns, null included,
    // is passed to the caller unchanged.
    return instance.providesAssignmentUnitUrlArgument();
  }
}
