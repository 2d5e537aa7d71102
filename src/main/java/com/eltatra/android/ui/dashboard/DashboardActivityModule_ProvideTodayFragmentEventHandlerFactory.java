/*
 * Supplies the TodayDashboardFragment.EventHandler that DashboardActivityModule builds. The module
 * passed to the constructor or create() is the only state. get() calls the module through the
 * static helper on every request, so this class itself never hands back a stored handler.
 */
package com.eltatra.android.ui.dashboard;

import com.eltatra.android.ui.dashboard.today.TodayDashboardFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DashboardActivityModule_ProvideTodayFragmentEventHandlerFactory implements Factory<TodayDashboardFragment.EventHandler> {
  private final DashboardActivityModule module;

  public DashboardActivityModule_ProvideTodayFragmentEventHandlerFactory(
      DashboardActivityModule module) {
    this.module = module;
  }

  @Override
  public TodayDashboardFragment.EventHandler get() {
    return provideTodayFragmentEventHandler(module);
  }

  public static DashboardActivityModule_ProvideTodayFragmentEventHandlerFactory create(
      DashboardActivityModule module) {
    return new DashboardActivityModule_ProvideTodayFragmentEventHandlerFactory(module);
  }

  public static TodayDashboardFragment.EventHandler provideTodayFragmentEventHandler(
      DashboardActivityModule instance) {
    // A null handler from the module raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTodayFragmentEventHandler());
  }
}
