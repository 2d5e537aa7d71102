/*
 * Fills the injectable fields of an existing RequestSummaryView from five providers. injectMembers
 * asks four providers for a value and stores each in the matching field of the view. For the
 * ApiKey it stores the provider itself, so the view gets an ApiKey only when it later calls get().
 * The static inject methods each write one field and can be called on their own.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.RoverData;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestSummaryView_MembersInjector implements MembersInjector<RequestSummaryView> {
  /**
   * Stored per dependency and queried on every injectMembers call, so each injection gets whatever
   * instance the provider's scope hands out at that moment.
   */
  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public RequestSummaryView_MembersInjector(
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<STCHelper> stcHelperProvider, Provider<RoverData> roverDataProvider,
      Provider<ApiKey> apiKeyProvider) {
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.stcHelperProvider = stcHelperProvider;
    this.roverDataProvider = roverDataProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  /**
   * Static entry point used by the Dagger component; it does the same as the constructor.
   */
  public static MembersInjector<RequestSummaryView> create(
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<STCHelper> stcHelperProvider, Provider<RoverData> roverDataProvider,
      Provider<ApiKey> apiKeyProvider) {
    return new RequestSummaryView_MembersInjector(countryConfigurationProvider, experimentClientProvider, stcHelperProvider, roverDataProvider, apiKeyProvider);
  }

  @Override
  public void injectMembers(RequestSummaryView instance) {
    // The four values are fetched in field order, one get() per provider, immediately before each
    // write; a provider that fails stops the sequence and leaves the later fields unset.
    injectCountryConfiguration(instance, countryConfigurationProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectStcHelper(instance, stcHelperProvider.get());
    injectRoverData(instance, roverDataProvider.get());
    // The provider object is handed over instead of a value, so the view resolves the ApiKey when
    // it uses it rather than at injection time.
    injectApiKeyProvider(instance, apiKeyProvider);
  }

  /**
   * The annotation records which field this setter targets; the assignment reaches the field
   * directly, so it must stay non-private and visible from this package.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.RequestSummaryView.countryConfiguration")
  public static void injectCountryConfiguration(RequestSummaryView instance,
      CountryConfiguration countryConfiguration) {
    instance.countryConfiguration = countryConfiguration;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.RequestSummaryView.experimentClient")
  public static void injectExperimentClient(RequestSummaryView instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.RequestSummaryView.stcHelper")
  public static void injectStcHelper(RequestSummaryView instance, STCHelper stcHelper) {
    instance.stcHelper = stcHelper;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.RequestSummaryView.roverData")
  public static void injectRoverData(RequestSummaryView instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.RequestSummaryView.apiKeyProvider")
  public static void injectApiKeyProvider(RequestSummaryView instance,
      Provider<ApiKey> apiKeyProvider) {
    instance.apiKeyProvider = apiKeyProvider;
  }
}
