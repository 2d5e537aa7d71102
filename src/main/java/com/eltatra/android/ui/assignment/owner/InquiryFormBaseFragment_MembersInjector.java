/*
 * Dagger-generated members injector that fills the injectable fields of an already-constructed
 * InquiryFormBaseFragment. The factory method and constructor only store one Provider per
 * dependency; nothing is resolved until injectMembers runs. That method resolves each dependency
 * and hands it to RoverFragment_MembersInjector's static injectors for the fields the fragment
 * shares with that class, then sets the fragment's own presenter field. Each call to injectMembers
 * asks every provider again, so whether the fragment gets a shared or a fresh object depends on
 * how each binding is scoped.
 */
package com.eltatra.android.ui.assignment.owner;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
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
 * Implements MembersInjector because the fragment instance is created outside Dagger, so its
 * fields are filled in after construction instead of through a constructor.
 */
@DaggerGenerated
public final class InquiryFormBaseFragment_MembersInjector implements MembersInjector<InquiryFormBaseFragment> {
  /**
   * Holding providers instead of values defers every lookup to injection time, so building this
   * injector never creates a dependency.
   */
  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<InquiryFormPresenter> inquiryFormPresenterProvider;

  /**
   * The parameter order must match the order create uses to call this constructor, since several
   * parameters could be swapped without a compile error only where their types happen to match.
   */
  public InquiryFormBaseFragment_MembersInjector(Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<InquiryFormPresenter> inquiryFormPresenterProvider) {
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.roverDataProvider = roverDataProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.inquiryFormPresenterProvider = inquiryFormPresenterProvider;
  }

  /**
   * Static entry point the generated component uses; it adds no logic beyond calling the
   * constructor with the same nine providers in the same order.
   */
  public static MembersInjector<InquiryFormBaseFragment> create(
      Provider<Config> configProvider, Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<InquiryFormPresenter> inquiryFormPresenterProvider) {
    return new InquiryFormBaseFragment_MembersInjector(configProvider, countryConfigurationProvider, roverDataProvider, networkConnectionProvider, uiDatesProvider, experimentClientProvider, roverSchedulersProvider, baseUrlsClientProvider, inquiryFormPresenterProvider);
  }

  @Override
  public void injectMembers(InquiryFormBaseFragment instance) {
    RoverFragment_MembersInjector.injectConfig(instance, configProvider.get());
    // Unlike the other lines, this passes the Provider itself rather than a resolved value, so the
    // matching field receives the provider and can look up the country configuration when it asks
    // for it.
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    injectInquiryFormPresenter(instance, inquiryFormPresenterProvider.get());
  }

  /**
   * Records which field this static method targets, so Dagger's tooling can link the method to
   * InquiryFormBaseFragment.inquiryFormPresenter.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.owner.InquiryFormBaseFragment.inquiryFormPresenter")
  public static void injectInquiryFormPresenter(InquiryFormBaseFragment instance,
      InquiryFormPresenter inquiryFormPresenter) {
    // A plain field write, which works only because the field is visible within this package;
    // making it private would break this line at compile time.
    instance.inquiryFormPresenter = inquiryFormPresenter;
  }
}
