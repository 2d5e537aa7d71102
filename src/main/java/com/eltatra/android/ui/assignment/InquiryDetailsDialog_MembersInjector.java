/*
 * Assigns the ten injected dependencies of an InquiryDetailsDialog from providers that the
 * component passes in at construction. injectMembers resolves each provider in a fixed order and
 * hands the value to a static setter, and each setter writes one package-visible field of the
 * dialog. The setters are public, so the component can also call them directly. The api key is the
 * exception: its field receives the provider itself rather than a resolved key, so the dialog
 * fetches a key each time it asks for one instead of keeping the key it had at injection time.
 */
package com.eltatra.android.ui.assignment;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.cancel.CancelInquiryEntryUIController;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InquiryDetailsDialog_MembersInjector implements MembersInjector<InquiryDetailsDialog> {
  // Providers are held unresolved and nothing is obtained until injectMembers runs, so one
  // injector can fill many dialog instances, each getting whatever its providers return at that
  // moment.
  private final Provider<AssignmentDataClient> assignmentDataClientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<EmergencyContact> emergencyContactProvider;

  private final Provider<CancelInquiryEntryUIController> cancelUIProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<Config> configProvider;

  private final Provider<com.eltatra.android.RoverData> roverDataProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<DetailsDialogPresenter> presenterProvider;

  // The providers are stored exactly as passed. create forwards them by position, so reordering
  // parameters here means reordering the arguments in create too.
  public InquiryDetailsDialog_MembersInjector(
      Provider<AssignmentDataClient> assignmentDataClientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<EmergencyContact> emergencyContactProvider,
      Provider<CancelInquiryEntryUIController> cancelUIProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<UIDates> uiDatesProvider,
      Provider<Config> configProvider, Provider<com.eltatra.android.RoverData> roverDataProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DetailsDialogPresenter> presenterProvider) {
    this.assignmentDataClientProvider = assignmentDataClientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.emergencyContactProvider = emergencyContactProvider;
    this.cancelUIProvider = cancelUIProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.configProvider = configProvider;
    this.roverDataProvider = roverDataProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.presenterProvider = presenterProvider;
  }

  // Static entry point that the component uses to build this injector; it adds nothing beyond
  // calling the constructor with the same arguments.
  public static MembersInjector<InquiryDetailsDialog> create(
      Provider<AssignmentDataClient> assignmentDataClientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<EmergencyContact> emergencyContactProvider,
      Provider<CancelInquiryEntryUIController> cancelUIProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<UIDates> uiDatesProvider,
      Provider<Config> configProvider, Provider<com.eltatra.android.RoverData> roverDataProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DetailsDialogPresenter> presenterProvider) {
    return new InquiryDetailsDialog_MembersInjector(assignmentDataClientProvider, apiKeyProvider, emergencyContactProvider, cancelUIProvider, networkConnectionProvider, uiDatesProvider, configProvider, roverDataProvider, experimentClientProvider, presenterProvider);
  }

  // Each provider's get() runs just before its setter, in the listed order. If a provider throws,
  // the fields set before it keep their values and the later fields stay unset.
  @Override
  public void injectMembers(InquiryDetailsDialog instance) {
    injectAssignmentDataClient(instance, assignmentDataClientProvider.get());
    // apiKeyProvider is passed without calling get(), matching the Provider<ApiKey> type of the
    // dialog's apiKey field; no key is resolved at injection time.
    injectApiKey(instance, apiKeyProvider);
    injectEmergencyContact(instance, emergencyContactProvider.get());
    injectCancelUI(instance, cancelUIProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectUiDates(instance, uiDatesProvider.get());
    injectConfig(instance, configProvider.get());
    injectRoverData(instance, roverDataProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation names the dialog field that this setter writes. Like the other setters, it does
  // a plain assignment with no null check, so a null from a provider lands in the field as null.
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.InquiryDetailsDialog.assignmentDataClient")
  public static void injectAssignmentDataClient(InquiryDetailsDialog instance,
      AssignmentDataClient assignmentDataClient) {
    instance.assignmentDataClient = assignmentDataClient;
  }

  // Takes a Provider rather than an ApiKey, so the dialog resolves the key each time it needs it.
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.InquiryDetailsDialog.apiKey")
  public static void injectApiKey(InquiryDetailsDialog instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.InquiryDetailsDialog.emergencyContact")
  public static void injectEmergencyContact(InquiryDetailsDialog instance,
      EmergencyContact emergencyContact) {
    instance.emergencyContact = emergencyContact;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.InquiryDetailsDialog.cancelUI")
  public static void injectCancelUI(InquiryDetailsDialog instance,
      CancelInquiryEntryUIController cancelUI) {
    instance.cancelUI = cancelUI;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.InquiryDetailsDialog.networkConnection")
  public static void injectNetworkConnection(InquiryDetailsDialog instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.InquiryDetailsDialog.uiDates")
  public static void injectUiDates(InquiryDetailsDialog instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.InquiryDetailsDialog.config")
  public static void injectConfig(InquiryDetailsDialog instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.InquiryDetailsDialog.roverData")
  public static void injectRoverData(InquiryDetailsDialog instance,
      com.eltatra.android.RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.InquiryDetailsDialog.experimentClient")
  public static void injectExperimentClient(InquiryDetailsDialog instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.InquiryDetailsDialog.presenter")
  public static void injectPresenter(InquiryDetailsDialog instance,
      DetailsDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
