/*
 * Builds a DupePetsDialog for Dagger by taking the current activity from the held provider and
 * passing it to the dialog's constructor. get() asks the provider again on each call and returns a
 * new dialog each time.
 */
package com.eltatra.android.ui.dashboard.v2.dialog;

import androidx.appcompat.app.AppCompatActivity;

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
public final class DupePetsDialog_Factory implements Factory<DupePetsDialog> {
  private final Provider<AppCompatActivity> activityProvider;

  public DupePetsDialog_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DupePetsDialog get() {
    return newInstance(activityProvider.get());
  }

  public static DupePetsDialog_Factory create(Provider<AppCompatActivity> activityProvider) {
    return new DupePetsDialog_Factory(activityProvider);
  }

  // A static path that skips the provider, for callers that already hold the activity.
  public static DupePetsDialog newInstance(AppCompatActivity activity) {
    return new DupePetsDialog(activity);
  }
}
