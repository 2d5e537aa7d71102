/*
 * Builds FinishedRoverCardDialog objects for Dagger from four providers: an activity, a report
 * card data client, RoverData and a country configuration. Each get() call asks every provider for
 * a value at that moment and passes the values to the constructor, so every call returns a new
 * dialog. Whether the dialog's dependencies are shared depends on how the providers are scoped,
 * not on this class. The static newInstance builds a dialog from values already in hand, and
 * create wraps providers without calling them.
 */
package com.eltatra.android.ui.home;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FinishedRoverCardDialog_Factory implements Factory<FinishedRoverCardDialog> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ReportCardDataClient> clientProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  public FinishedRoverCardDialog_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ReportCardDataClient> clientProvider, Provider<RoverData> roverDataProvider,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    this.activityProvider = activityProvider;
    this.clientProvider = clientProvider;
    this.roverDataProvider = roverDataProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
  }

  @Override
  public FinishedRoverCardDialog get() {
    // The providers are queried left to right, in constructor order. An exception in an earlier
    // provider stops the later ones and the construction.
    return newInstance(activityProvider.get(), clientProvider.get(), roverDataProvider.get(), countryConfigurationProvider.get());
  }

  // Only stores the providers; none is queried until get runs.
  public static FinishedRoverCardDialog_Factory create(
      javax.inject.Provider<FragmentActivity> activityProvider,
      javax.inject.Provider<ReportCardDataClient> clientProvider,
      javax.inject.Provider<RoverData> roverDataProvider,
      javax.inject.Provider<CountryConfiguration> countryConfigurationProvider) {
    return new FinishedRoverCardDialog_Factory(activityProvider, clientProvider, roverDataProvider, countryConfigurationProvider);
  }

  // Bypasses the providers entirely, so the caller decides which instances the dialog receives.
  public static FinishedRoverCardDialog newInstance(FragmentActivity activity,
      ReportCardDataClient client, RoverData roverData, CountryConfiguration countryConfiguration) {
    return new FinishedRoverCardDialog(activity, client, roverData, countryConfiguration);
  }
}
