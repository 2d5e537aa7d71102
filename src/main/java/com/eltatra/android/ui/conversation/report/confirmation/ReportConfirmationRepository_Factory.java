/*
 * Builds ReportConfirmationRepository objects for Dagger from three dependencies: a
 * BaseUrlsClient, a CountryConfiguration and a RoverSchedulers. The constructor or create stores
 * one provider per dependency, and get reads all three in that order and hands them to
 * newInstance, which calls the repository constructor. The CountryConfiguration is read fresh on
 * each get, so a new repository receives whatever value its provider returns at that moment.
 */
package com.eltatra.android.ui.conversation.report.confirmation;

import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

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
public final class ReportConfirmationRepository_Factory implements Factory<ReportConfirmationRepository> {
  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  public ReportConfirmationRepository_Factory(Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  // Each call makes a new repository. If any provider throws, no repository is made and the
  // exception reaches the caller.
  @Override
  public ReportConfirmationRepository get() {
    return newInstance(baseUrlsClientProvider.get(), countryConfigurationProvider.get(), roverSchedulersProvider.get());
  }

  public static ReportConfirmationRepository_Factory create(
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new ReportConfirmationRepository_Factory(baseUrlsClientProvider, countryConfigurationProvider, roverSchedulersProvider);
  }

  // Takes the three already resolved values and passes them unchanged, in constructor order.
  public static ReportConfirmationRepository newInstance(BaseUrlsClient baseUrlsClient,
      CountryConfiguration countryConfiguration, RoverSchedulers roverSchedulers) {
    return new ReportConfirmationRepository(baseUrlsClient, countryConfiguration, roverSchedulers);
  }
}
