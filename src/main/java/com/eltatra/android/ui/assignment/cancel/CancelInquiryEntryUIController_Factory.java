/*
 * Builds a CancelInquiryEntryUIController from an activity provider and a RoverData provider,
 * calling both providers on each get so every call returns a new controller.
 */
package com.eltatra.android.ui.assignment.cancel;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.RoverData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CancelInquiryEntryUIController_Factory implements Factory<CancelInquiryEntryUIController> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<RoverData> roverDataProvider;

  public CancelInquiryEntryUIController_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<RoverData> roverDataProvider) {
    this.activityProvider = activityProvider;
    this.roverDataProvider = roverDataProvider;
  }

  /**
   * Returns a fresh controller per call; no instance is cached here.
   */
  @Override
  public CancelInquiryEntryUIController get() {
    return newInstance(activityProvider.get(), roverDataProvider.get());
  }

  /**
   * Just wraps the two providers; neither is called until get.
   */
  public static CancelInquiryEntryUIController_Factory create(
      Provider<AppCompatActivity> activityProvider, Provider<RoverData> roverDataProvider) {
    return new CancelInquiryEntryUIController_Factory(activityProvider, roverDataProvider);
  }

  /**
   * Static path that skips the providers, for callers already holding both dependencies.
   */
  public static CancelInquiryEntryUIController newInstance(AppCompatActivity activity,
      RoverData roverData) {
    return new CancelInquiryEntryUIController(activity, roverData);
  }
}
