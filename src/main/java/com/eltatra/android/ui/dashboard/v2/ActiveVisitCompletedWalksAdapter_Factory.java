/*
 * Supplies ActiveVisitCompletedWalksAdapter instances for Dagger. get() resolves a
 * CountryConfiguration and a UIDates from their providers and passes them to newInstance(), which
 * calls the adapter constructor.
 */
package com.eltatra.android.ui.dashboard.v2;

import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveVisitCompletedWalksAdapter_Factory implements Factory<ActiveVisitCompletedWalksAdapter> {
  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<UIDates> uiDatesProvider;

  public ActiveVisitCompletedWalksAdapter_Factory(
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<UIDates> uiDatesProvider) {
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  @Override
  public ActiveVisitCompletedWalksAdapter get() {
    // The country configuration is requested before the date helper, so if its provider throws,
    // the date provider is never asked.
    return newInstance(countryConfigurationProvider.get(), uiDatesProvider.get());
  }

  public static ActiveVisitCompletedWalksAdapter_Factory create(
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<UIDates> uiDatesProvider) {
    return new ActiveVisitCompletedWalksAdapter_Factory(countryConfigurationProvider, uiDatesProvider);
  }

  // Static builder that skips the providers, for callers that already hold both values.
  public static ActiveVisitCompletedWalksAdapter newInstance(
      CountryConfiguration countryConfiguration, UIDates uiDates) {
    return new ActiveVisitCompletedWalksAdapter(countryConfiguration, uiDates);
  }
}
