/*
 * Lets Dagger construct StartVisitConfirmationDialog. The constructor captures an
 * AppCompatActivity provider, get() consults it, and the result goes through newInstance to the
 * dialog's constructor, giving a distinct dialog per call.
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
public final class StartVisitConfirmationDialog_Factory implements Factory<StartVisitConfirmationDialog> {
  private final Provider<AppCompatActivity> activityProvider;

  public StartVisitConfirmationDialog_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StartVisitConfirmationDialog get() {
    return newInstance(activityProvider.get());
  }

  public static StartVisitConfirmationDialog_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new StartVisitConfirmationDialog_Factory(activityProvider);
  }

  // Shared by get() and by any caller that holds an AppCompatActivity; it only forwards the
  // argument, so a null activity reaches the dialog's constructor unchanged.
  public static StartVisitConfirmationDialog newInstance(AppCompatActivity activity) {
    return new StartVisitConfirmationDialog(activity);
  }
}
