/*
 * Wraps providesAssignmentUnitUrlArgument as a Factory with no dependencies. Each get() returns
 * the auUrlArg the module read from the launching intent.
 */
package com.eltatra.android.ui.conversation;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConversationActivityModule_ProvidesAssignmentUnitUrlArgumentFactory implements Factory<String> {
  private final ConversationActivityModule module;

  public ConversationActivityModule_ProvidesAssignmentUnitUrlArgumentFactory(
      ConversationActivityModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    return providesAssignmentUnitUrlArgument(module);
  }

  public static ConversationActivityModule_ProvidesAssignmentUnitUrlArgumentFactory create(
      ConversationActivityModule module) {
    return new ConversationActivityModule_ProvidesAssignmentUnitUrlArgumentFactory(module);
  }

  /**
   * No not-null check is applied here, so a conversation-only intent makes this return null.
   */
  @Nullable
  public static String providesAssignmentUnitUrlArgument(ConversationActivityModule instance) {
    return instance.providesAssignmentUnitUrlArgument();
  }
}
