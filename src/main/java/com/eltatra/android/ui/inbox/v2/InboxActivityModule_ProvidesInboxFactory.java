/*
 * Dagger factory that supplies an Inbox by calling the module's providesInbox on every get, with
 * no caching of its own.
 */
package com.eltatra.android.ui.inbox.v2;

import com.eltatra.api.models.Inbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class InboxActivityModule_ProvidesInboxFactory implements Factory<Inbox> {
  private final InboxActivityModule module;

  public InboxActivityModule_ProvidesInboxFactory(InboxActivityModule module) {
    this.module = module;
  }

  @Override
  public Inbox get() {
    return providesInbox(module);
  }

  public static InboxActivityModule_ProvidesInboxFactory create(InboxActivityModule module) {
    return new InboxActivityModule_ProvidesInboxFactory(module);
  }

  public static Inbox providesInbox(InboxActivityModule instance) {
    // Throws if the module method returns null, so callers never receive a null Inbox.
    return Preconditions.checkNotNullFromProvides(instance.providesInbox());
  }
}
