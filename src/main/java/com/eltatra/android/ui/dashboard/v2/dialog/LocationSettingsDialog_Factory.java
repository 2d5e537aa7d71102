/*
 * Supplies LocationSettingsDialog instances to Dagger. get() fetches an AppCompatActivity from the
 * stored provider and hands it to newInstance, which calls the dialog's one-argument constructor,
 * so each get() yields a separate dialog.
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
public final class LocationSettingsDialog_Factory implements Factory<LocationSettingsDialog> {
  private final Provider<AppCompatActivity> activityProvider;

  public LocationSettingsDialog_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LocationSettingsDialog get() {
    return newInstance(activityProvider.get());
  }

  // A static wrapper over the constructor, so component code can build the factory from a provider
  // without calling new.
  public static LocationSettingsDialog_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new LocationSettingsDialog_Factory(activityProvider);
  }

  public static LocationSettingsDialog newInstance(AppCompatActivity activity) {
    return new LocationSettingsDialog(activity);
  }
}
