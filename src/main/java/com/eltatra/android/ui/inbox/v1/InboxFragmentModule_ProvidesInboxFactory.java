/*
 * Dagger Factory for the Inbox binding. get() calls a static helper that takes the inbox from the
 * held module and passes it through Preconditions.checkNotNullFromProvides, so a module built with
 * a null inbox fails when the inbox is first requested.
 */
package com.eltatra.android.ui.inbox.v1;

import com.eltatra.api.models.Inbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxFragmentModule_ProvidesInboxFactory implements Factory<Inbox> {
  private final InboxFragmentModule module;

  public InboxFragmentModule_ProvidesInboxFactory(InboxFragmentModule module) {
    this.module = module;
  }

  @Override
  public Inbox get() {
    return providesInbox(module);
  }

  public static InboxFragmentModule_ProvidesInboxFactory create(InboxFragmentModule module) {
    return new InboxFragmentModule_ProvidesInboxFactory(module);
  }

  // The same static helper can be called directly with any module instance, without creating a
  // factory.
  public static Inbox providesInbox(InboxFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesInbox());
  }
}
