/*
 * Lets Dagger build AppRatingPrePromptDialog. Each get() asks activityProvider for an
 * AppCompatActivity and constructs a new dialog with it.
 */
package com.eltatra.android.rating;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppRatingPrePromptDialog_Factory implements Factory<AppRatingPrePromptDialog> {
  private final Provider<AppCompatActivity> activityProvider;

  public AppRatingPrePromptDialog_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AppRatingPrePromptDialog get() {
    // Nothing is cached here, so two get() calls give two separate dialogs.
    return newInstance(activityProvider.get());
  }

  public static AppRatingPrePromptDialog_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new AppRatingPrePromptDialog_Factory(activityProvider);
  }

  // Builds the dialog directly from an activity the caller already holds.
  public static AppRatingPrePromptDialog newInstance(AppCompatActivity activity) {
    return new AppRatingPrePromptDialog(activity);
  }
}
