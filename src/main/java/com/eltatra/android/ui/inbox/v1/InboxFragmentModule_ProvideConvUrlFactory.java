/*
 * Dagger Factory for the "convUrlArg" string. get() calls the static helper, which asks the held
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
public final class InboxFragmentModule_ProvideConvUrlFactory implements Factory<String> {
  private final InboxFragmentModule module;

  public InboxFragmentModule_ProvideConvUrlFactory(InboxFragmentModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    return provideConvUrl(module);
  }

  public static InboxFragmentModule_ProvideConvUrlFactory create(InboxFragmentModule module) {
    return new InboxFragmentModule_ProvideConvUrlFactory(module);
  }

  // The result is not null-checked because the binding is Nullable.
  @Nullable
  public static String provideConvUrl(InboxFragmentModule instance) {
    return instance.provideConvUrl();
  }
}
