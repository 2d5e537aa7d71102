/*
 * Builds VisitTooShortDialog for Dagger from a FragmentActivity obtained through the held
 * provider. get() resolves the provider and forwards to newInstance on every call, so this class
 * never shares a dialog between callers.
 */
package com.eltatra.android.ui.dashboard.v2.dialog;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VisitTooShortDialog_Factory implements Factory<VisitTooShortDialog> {
  // Set once in the constructor and final, so the factory always draws from the same provider.
  private final Provider<FragmentActivity> activityProvider;

  public VisitTooShortDialog_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public VisitTooShortDialog get() {
    return newInstance(activityProvider.get());
  }

  public static VisitTooShortDialog_Factory create(Provider<FragmentActivity> activityProvider) {
    return new VisitTooShortDialog_Factory(activityProvider);
  }

  public static VisitTooShortDialog newInstance(FragmentActivity activity) {
    return new VisitTooShortDialog(activity);
  }
}
