/*
 * Fills the location editor fragment's dependency fields from ten Providers kept since
 * construction. injectMembers asks each Provider for a value and hands it to a static setter. The
 * shared fragment fields go first through the RoverFragment injector, then the presenter through
 * the inquiry base injector, and last the fragment's own address repository. This order means the
 * inherited fields are in place before the one declared on InquiryFormEditLocation. The address
 * repository setter writes the package-visible field directly and can also be called alone.
 */
package com.eltatra.android.ui.assignment.owner;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.ui.serviceselection.AddressRepository;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InquiryFormEditLocation_MembersInjector implements MembersInjector<InquiryFormEditLocation> {
  // Providers are kept for the injector's lifetime and asked again on each injectMembers call.
  // Whether fragments share an object depends on the Provider passed in.
  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<InquiryFormPresenter> inquiryFormPresenterProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  // Stores the ten Providers with no checks, so a null one only shows up when injectMembers calls
  // get() on it.
  public InquiryFormEditLocation_MembersInjector(Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<InquiryFormPresenter> inquiryFormPresenterProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.roverDataProvider = roverDataProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.inquiryFormPresenterProvider = inquiryFormPresenterProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  // Static factory that returns the injector as a MembersInjector; the arguments keep the
  // constructor's order.
  public static MembersInjector<InquiryFormEditLocation> create(
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<InquiryFormPresenter> inquiryFormPresenterProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new InquiryFormEditLocation_MembersInjector(configProvider, countryConfigurationProvider, roverDataProvider, networkConnectionProvider, uiDatesProvider, experimentClientProvider, roverSchedulersProvider, baseUrlsClientProvider, inquiryFormPresenterProvider, addressRepositoryProvider);
  }

  // Each call resolves new values and overwrites the fragment's current fields, so a second
  // injection replaces every dependency.
  @Override
  public void injectMembers(InquiryFormEditLocation instance) {
    RoverFragment_MembersInjector.injectConfig(instance, configProvider.get());
    // This line hands over the Provider itself rather than a value from get(). No country
    // configuration instance is resolved during injection.
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    // The presenter is declared on the shared inquiry form base class, so it goes through that
    // class's injector.
    InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenterProvider.get());
    // The fragment's own field is set last; the location editor's save step calls
    // updateHomeAddress on it.
    injectAddressRepository(instance, addressRepositoryProvider.get());
  }

  // The annotation records the full path of the target field; the body is a plain field write.
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.owner.InquiryFormEditLocation.addressRepository")
  public static void injectAddressRepository(InquiryFormEditLocation instance,
      AddressRepository addressRepository) {
    instance.addressRepository = addressRepository;
  }
}
