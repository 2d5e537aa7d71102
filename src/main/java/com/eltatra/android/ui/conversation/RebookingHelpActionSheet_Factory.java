/*
 * Dagger factory that builds a RebookingHelpActionSheet from a FragmentActivity taken from its
 * provider. create() wraps the provider, and newInstance() calls the constructor directly.
 */
package com.eltatra.android.ui.conversation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RebookingHelpActionSheet_Factory implements Factory<RebookingHelpActionSheet> {
  private final Provider<FragmentActivity> activityProvider;

  public RebookingHelpActionSheet_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RebookingHelpActionSheet get() {
    // Nothing is cached here, so each call builds a new sheet around whatever activity the
    // provider returns at that moment.
    return newInstance(activityProvider.get());
  }

  public static RebookingHelpActionSheet_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new RebookingHelpActionSheet_Factory(activityProvider);
  }

  /** Proxies {@link RebookingHelpActionSheet#RebookingHelpActionSheet(FragmentActivity)}. */
  public static RebookingHelpActionSheet newInstance(FragmentActivity activity) {
    return new RebookingHelpActionSheet(activity);
  }
}
