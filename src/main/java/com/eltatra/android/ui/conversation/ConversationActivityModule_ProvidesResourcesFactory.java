/*
 * Wraps providesResources in a Factory that has no providers of its own. get() asks the module,
 * which returns the Resources of the activity it holds.
 */
package com.eltatra.android.ui.conversation;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ConversationActivityModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final ConversationActivityModule module;

  public ConversationActivityModule_ProvidesResourcesFactory(
      ConversationActivityModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return providesResources(module);
  }

  public static ConversationActivityModule_ProvidesResourcesFactory create(
      ConversationActivityModule module) {
    return new ConversationActivityModule_ProvidesResourcesFactory(module);
  }

  /**
   * The result goes through checkNotNullFromProvides, so a null Resources fails here with
   * NullPointerException rather than later where it is used.
   */
  public static Resources providesResources(ConversationActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesResources());
  }
}
