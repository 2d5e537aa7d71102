/*
 * Wraps ConversationActivityModuleV2's conversation URL method as a Factory. Every get() resolves
 * the activity afresh and passes it, with the module, to that method.
 */
package com.eltatra.android.ui.conversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationActivityModuleV2_ProvidesConversationUrlArgumentFactory implements Factory<String> {
  private final ConversationActivityModuleV2 module;

  private final Provider<ConversationActivityV2> activityProvider;

  public ConversationActivityModuleV2_ProvidesConversationUrlArgumentFactory(
      ConversationActivityModuleV2 module, Provider<ConversationActivityV2> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return providesConversationUrlArgument(module, activityProvider.get());
  }

  public static ConversationActivityModuleV2_ProvidesConversationUrlArgumentFactory create(
      ConversationActivityModuleV2 module, Provider<ConversationActivityV2> activityProvider) {
    return new ConversationActivityModuleV2_ProvidesConversationUrlArgumentFactory(module, activityProvider);
  }

  /**
   * The static form serves callers that already have the activity. Whatever string the module
   * returns, null included, passes through unchecked.
   */
  public static String providesConversationUrlArgument(ConversationActivityModuleV2 instance,
      ConversationActivityV2 activity) {
    return instance.providesConversationUrlArgument(activity);
  }
}
