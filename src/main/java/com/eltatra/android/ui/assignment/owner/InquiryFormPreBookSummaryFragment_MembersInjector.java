/*
 * Fills the injected fields of the pre-book summary fragment from Dagger providers. The
 * constructor, or create, stores thirteen providers, and injectMembers then resolves them in a
 * fixed order. Fields inherited from the general fragment base and the inquiry form base are set
 * first through those classes' helpers, then this class's own static setters run. Each setter
 * writes one field directly, so those fields must be visible from this package.
 */
package com.eltatra.android.ui.assignment.owner;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements MembersInjector, which fills the fields of an instance that was built elsewhere
 * instead of constructing it.
 */
@DaggerGenerated
public final class InquiryFormPreBookSummaryFragment_MembersInjector implements MembersInjector<InquiryFormPreBookSummaryFragment> {
  /**
   * Feeds the Config field inherited from the general fragment base. fragmentConfigProvider feeds
   * a separate config field declared on the fragment itself.
   */
  private final Provider<Config> configProvider;

  /**
   * This provider is handed over unresolved, so the fragment receives the provider itself rather
   * than a CountryConfiguration instance.
   */
  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  /**
   * Resolved for the field held by the inquiry form base fragment.
   */
  private final Provider<InquiryFormPresenter> inquiryFormPresenterProvider;

  private final Provider<AssignmentDataClient> assignmentDataClientProvider;

  private final Provider<PaymentsDataClient> paymentsDataClientProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<Config> fragmentConfigProvider;

  /**
   * The parameter order must match create and the mapping used in injectMembers. Two parameters
   * share the Config type, so swapping them would still compile but would cross the two config
   * fields.
   */
  public InquiryFormPreBookSummaryFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<InquiryFormPresenter> inquiryFormPresenterProvider,
      Provider<AssignmentDataClient> assignmentDataClientProvider,
      Provider<PaymentsDataClient> paymentsDataClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<Config> fragmentConfigProvider) {
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.roverDataProvider = roverDataProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.inquiryFormPresenterProvider = inquiryFormPresenterProvider;
    this.assignmentDataClientProvider = assignmentDataClientProvider;
    this.paymentsDataClientProvider = paymentsDataClientProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.fragmentConfigProvider = fragmentConfigProvider;
  }

  /**
   * Takes the same providers in the same order and wraps them in a new injector. Nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<InquiryFormPreBookSummaryFragment> create(
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<InquiryFormPresenter> inquiryFormPresenterProvider,
      Provider<AssignmentDataClient> assignmentDataClientProvider,
      Provider<PaymentsDataClient> paymentsDataClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<Config> fragmentConfigProvider) {
    return new InquiryFormPreBookSummaryFragment_MembersInjector(configProvider, countryConfigurationProvider, roverDataProvider, networkConnectionProvider, uiDatesProvider, experimentClientProvider, roverSchedulersProvider, baseUrlsClientProvider, inquiryFormPresenterProvider, assignmentDataClientProvider, paymentsDataClientProvider, deepLinkLauncherProvider, fragmentConfigProvider);
  }

  @Override
  public void injectMembers(InquiryFormPreBookSummaryFragment instance) {
    // Inherited fields are set first, so every base-class dependency is already in place when this
    // class's own setters run.
    RoverFragment_MembersInjector.injectConfig(instance, configProvider.get());
    // Unlike the lines around it, this passes the provider itself, so the object is resolved only
    // when the receiving code calls get.
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenterProvider.get());
    // Whether each get call builds a new object or returns a shared one depends on how the
    // component binds that type. This injector caches nothing.
    injectAssignmentDataClient(instance, assignmentDataClientProvider.get());
    injectPaymentsDataClient(instance, paymentsDataClientProvider.get());
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    // Uses fragmentConfigProvider, not configProvider, for the fragment's own config field.
    injectConfig(instance, fragmentConfigProvider.get());
  }

  /**
   * The annotation names the fragment field that this setter writes.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.owner.InquiryFormPreBookSummaryFragment.assignmentDataClient")
  public static void injectAssignmentDataClient(
      InquiryFormPreBookSummaryFragment instance,
      AssignmentDataClient assignmentDataClient) {
    // A plain assignment with no null check, so whatever the provider produced is stored
    // unchanged.
    instance.assignmentDataClient = assignmentDataClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.owner.InquiryFormPreBookSummaryFragment.paymentsDataClient")
  public static void injectPaymentsDataClient(
      InquiryFormPreBookSummaryFragment instance,
      PaymentsDataClient paymentsDataClient) {
    // Uses the same direct assignment as the other setters, so the field must not be private.
    instance.paymentsDataClient = paymentsDataClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.owner.InquiryFormPreBookSummaryFragment.deepLinkLauncher")
  public static void injectDeepLinkLauncher(
      InquiryFormPreBookSummaryFragment instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.owner.InquiryFormPreBookSummaryFragment.config")
  public static void injectConfig(InquiryFormPreBookSummaryFragment instance, Config config) {
    // Shares its name with the inherited config helper but writes this fragment's own config
    // field.
    instance.config = config;
  }
}
