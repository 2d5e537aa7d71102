/*
 * Fills the dependency fields of an InquiryFormDetailsFragment from eleven Providers kept since
 * construction. injectMembers asks each Provider for a value in turn and hands it to a static
 * setter. The shared fragment fields go first through the RoverFragment injector, then the inquiry
 * form presenter through the base-fragment injector, and the fragment's own two fields come last,
 * so the class hierarchy is filled from the top down. The static setters write straight into
 * package-visible fields and can also be called on their own.
 */
package com.eltatra.android.ui.assignment.owner;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.PhoneNumberFormatter;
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
public final class InquiryFormDetailsFragment_MembersInjector implements MembersInjector<InquiryFormDetailsFragment> {
  // Each Provider is stored once and asked again on every injectMembers call, so whether two
  // fragments share an object depends on the Provider supplied, not on this class.
  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<InquiryFormPresenter> inquiryFormPresenterProvider;

  private final Provider<AssignmentDataClient> assignmentDataClientProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  // Takes exactly the Providers that injectMembers reads. Nothing is checked here, so a null
  // Provider only shows up when injectMembers calls get() on it.
  public InquiryFormDetailsFragment_MembersInjector(Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<InquiryFormPresenter> inquiryFormPresenterProvider,
      Provider<AssignmentDataClient> assignmentDataClientProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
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
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
  }

  // Static factory that hides the concrete injector behind the MembersInjector interface; the
  // arguments keep the constructor's order.
  public static MembersInjector<InquiryFormDetailsFragment> create(
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<InquiryFormPresenter> inquiryFormPresenterProvider,
      Provider<AssignmentDataClient> assignmentDataClientProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    return new InquiryFormDetailsFragment_MembersInjector(configProvider, countryConfigurationProvider, roverDataProvider, networkConnectionProvider, uiDatesProvider, experimentClientProvider, roverSchedulersProvider, baseUrlsClientProvider, inquiryFormPresenterProvider, assignmentDataClientProvider, phoneNumberFormatterProvider);
  }

  // Each call resolves fresh values from the Providers and overwrites whatever the fragment's
  // fields held before, so injecting the same fragment twice replaces its dependencies.
  @Override
  public void injectMembers(InquiryFormDetailsFragment instance) {
    RoverFragment_MembersInjector.injectConfig(instance, configProvider.get());
    // Unlike its neighbours, this line passes the Provider itself rather than a value from get().
    // No country configuration instance is resolved during this pass.
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    // The presenter field belongs to the shared inquiry form base class, so its setter lives in
    // that class's injector and not in this one.
    InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenterProvider.get());
    // The fragment's own fields are set last, after every inherited field is already in place.
    injectAssignmentDataClient(instance, assignmentDataClientProvider.get());
    injectPhoneNumberFormatter(instance, phoneNumberFormatterProvider.get());
  }

  // The annotation names the target field by its full path; the body is a direct field write with
  // no checks.
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.owner.InquiryFormDetailsFragment.assignmentDataClient")
  public static void injectAssignmentDataClient(InquiryFormDetailsFragment instance,
      AssignmentDataClient assignmentDataClient) {
    instance.assignmentDataClient = assignmentDataClient;
  }

  // Same direct field write as above, for the phone number formatter field.
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.owner.InquiryFormDetailsFragment.phoneNumberFormatter")
  public static void injectPhoneNumberFormatter(InquiryFormDetailsFragment instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }
}
