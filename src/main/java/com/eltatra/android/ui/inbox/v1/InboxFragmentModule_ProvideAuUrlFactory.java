/*
 * Dagger Factory for the "auUrlArg" string. get() calls the static helper, which asks the held
 * module for the value and returns it without a null check, so the module's null passes straight
 * through.
 */
package com.eltatra.android.ui.inbox.v1;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxFragmentModule_ProvideAuUrlFactory implements Factory<String> {
  private final InboxFragmentModule module;

  public InboxFragmentModule_ProvideAuUrlFactory(InboxFragmentModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    return provideAuUrl(module);
  }

  public static InboxFragmentModule_ProvideAuUrlFactory create(InboxFragmentModule module) {
    return new InboxFragmentModule_ProvideAuUrlFactory(module);
  }

  // Unlike the Inbox and Context factories, this skips checkNotNullFromProvides because the
  // binding is Nullable.
  @Nullable
  public static String provideAuUrl(InboxFragmentModule instance) {
    return instance.provideAuUrl();
  }
}
