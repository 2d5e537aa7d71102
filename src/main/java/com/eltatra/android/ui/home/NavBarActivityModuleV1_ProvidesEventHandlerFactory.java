/*
 * Dagger factory that supplies a TodayDashboardFragment.EventHandler by calling
 * providesEventHandler on the one NavBarActivityModuleV1 it was built with. Every get goes back to
 * the module, so whether a handler is reused depends on that module method.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.ui.dashboard.today.TodayDashboardFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NavBarActivityModuleV1_ProvidesEventHandlerFactory implements Factory<TodayDashboardFragment.EventHandler> {
  private final NavBarActivityModuleV1 module;

  public NavBarActivityModuleV1_ProvidesEventHandlerFactory(NavBarActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public TodayDashboardFragment.EventHandler get() {
    return providesEventHandler(module);
  }

  public static NavBarActivityModuleV1_ProvidesEventHandlerFactory create(
      NavBarActivityModuleV1 module) {
    return new NavBarActivityModuleV1_ProvidesEventHandlerFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null. A null
   * handler therefore fails here rather than being injected into the fragment.
   */
  public static TodayDashboardFragment.EventHandler providesEventHandler(NavBarActivityModuleV1 instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEventHandler());
  }
}
