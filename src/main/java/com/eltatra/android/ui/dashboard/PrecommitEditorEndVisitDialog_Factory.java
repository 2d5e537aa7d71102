/*
 * Supplies PrecommitEditorEndVisitDialog objects for Dagger, each built around the
 * FragmentActivity that the stored provider returns when get is called.
 */
package com.eltatra.android.ui.dashboard;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PrecommitEditorEndVisitDialog_Factory implements Factory<PrecommitEditorEndVisitDialog> {
  private final Provider<FragmentActivity> activityProvider;

  public PrecommitEditorEndVisitDialog_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PrecommitEditorEndVisitDialog get() {
    return newInstance(activityProvider.get());
  }

  public static PrecommitEditorEndVisitDialog_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new PrecommitEditorEndVisitDialog_Factory(activityProvider);
  }

  /**
   * Builds a dialog directly from an activity, bypassing the provider. get also goes through here,
   * so both paths construct the dialog the same way.
   */
  public static PrecommitEditorEndVisitDialog newInstance(
      FragmentActivity activity) {
    return new PrecommitEditorEndVisitDialog(activity);
  }
}
