/*
 * Supplies DashboardRepository objects for Dagger by combining a RoverData and a UIDates, each
 * taken from its own provider whenever get runs.
 */
package com.eltatra.android.ui.dashboard;

import com.eltatra.android.RoverData;
import com.eltatra.android.utils.date.UIDates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<RoverData> roverDataProvider;

  private final Provider<UIDates> uiDatesProvider;

  public DashboardRepository_Factory(Provider<RoverData> roverDataProvider,
      Provider<UIDates> uiDatesProvider) {
    this.roverDataProvider = roverDataProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  @Override
  public DashboardRepository get() {
    // Both providers are asked on every call, roverData first and then uiDates, and a new
    // repository is built each time. Any reuse of instances depends on the providers, not on this
    // factory.
    return newInstance(roverDataProvider.get(), uiDatesProvider.get());
  }

  public static DashboardRepository_Factory create(Provider<RoverData> roverDataProvider,
      Provider<UIDates> uiDatesProvider) {
    return new DashboardRepository_Factory(roverDataProvider, uiDatesProvider);
  }

  public static DashboardRepository newInstance(RoverData roverData, UIDates uiDates) {
    return new DashboardRepository(roverData, uiDates);
  }
}
