/*
 * Returns the String from DashboardActivityModule.providesConversationUrlArgument, calling the
 * module again on every get() and storing nothing between calls.
 */
package com.eltatra.android.ui.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DashboardActivityModule_ProvidesConversationUrlArgumentFactory implements Factory<String> {
  private final DashboardActivityModule module;

  public DashboardActivityModule_ProvidesConversationUrlArgumentFactory(
      DashboardActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesConversationUrlArgument(module);
  }

  public static DashboardActivityModule_ProvidesConversationUrlArgumentFactory create(
      DashboardActivityModule module) {
    return new DashboardActivityModule_ProvidesConversationUrlArgumentFactory(module);
  }

  public static String providesConversationUrlArgument(DashboardActivityModule instance) {
    // No null check wraps this call, so a null String from the module reaches the caller unchanged
    // instead of raising an exception.
    return instance.providesConversationUrlArgument();
  }
}
