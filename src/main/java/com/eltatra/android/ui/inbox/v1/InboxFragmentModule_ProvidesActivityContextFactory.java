/*
 * Dagger Factory for the Context binding. get() goes through a static helper that calls the
 * module's providesActivityContext and passes the result through
 * Preconditions.checkNotNullFromProvides, so a module built with a null activity fails here
 * instead of handing null to the object that needs it.
 */
package com.eltatra.android.ui.inbox.v1;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxFragmentModule_ProvidesActivityContextFactory implements Factory<Context> {
  private final InboxFragmentModule module;

  public InboxFragmentModule_ProvidesActivityContextFactory(InboxFragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesActivityContext(module);
  }

  public static InboxFragmentModule_ProvidesActivityContextFactory create(
      InboxFragmentModule module) {
    return new InboxFragmentModule_ProvidesActivityContextFactory(module);
  }

  // checkNotNullFromProvides returns the value unchanged when it is not null.
  public static Context providesActivityContext(InboxFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesActivityContext());
  }
}
