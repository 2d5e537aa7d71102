/*
 * Turns providesConversationUrlArgument into a Factory with no dependencies. Its get() returns the
 * URL the module read from the intent's "conversationUrl" extra.
 */
package com.eltatra.android.ui.conversation;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConversationActivityModule_ProvidesConversationUrlArgumentFactory implements Factory<String> {
  private final ConversationActivityModule module;

  public ConversationActivityModule_ProvidesConversationUrlArgumentFactory(
      ConversationActivityModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    return providesConversationUrlArgument(module);
  }

  public static ConversationActivityModule_ProvidesConversationUrlArgumentFactory create(
      ConversationActivityModule module) {
    return new ConversationActivityModule_ProvidesConversationUrlArgumentFactory(module);
  }

  /**
   * The value is returned without a not-null check. An intent holding only "assignmentUnitUrl"
   * therefore makes this yield null, and callers must accept that.
   */
  @Nullable
  public static String providesConversationUrlArgument(ConversationActivityModule instance) {
    return instance.providesConversationUrlArgument();
  }
}
