/*
 * Builds StayDetailsDialog.Holder objects for Dagger. get() creates an empty Holder with its
 * no-argument constructor, then fills its eighteen fields through the static setters on
 * StayDetailsDialog_Holder_MembersInjector, one provider per field. The providers are stored once
 * by the constructor, which create reaches, and are only read afterwards, so one factory can build
 * any number of holders. Each get() asks every provider again, so whether two holders share a
 * dependency depends on how that provider is scoped. apiKey is the one field that receives the
 * provider itself rather than a value.
 */
package com.eltatra.android.ui.stay;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.DetailsDialogPresenter;
import com.eltatra.android.ui.conversation.StayActionHandler;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.SnackbarWrapper;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory lets Dagger call get() wherever a Holder is requested; apart from the
 * providers handed to the constructor, the class keeps no state.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StayDetailsDialog_Holder_Factory implements Factory<StayDetailsDialog.Holder> {
  // Each provider matches one Holder field, and the order is the same in the fields, the
  // constructor, create and get. A new Holder dependency has to be added in all four places and in
  // the members injector as well.
  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<StayActionHandler> stayActionHandlerProvider;

  private final Provider<ServiceDeliveryDataClient> sddcProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<Config> configProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  // This provider is never called here; it is handed on unresolved, so the holder decides when, or
  // whether, an ApiKey is obtained.
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<EmergencyContact> emergencyContactProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<ConversationsClient> conversationsClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<DetailsDialogPresenter> presenterProvider;

  private final Provider<SnackbarWrapper> snackbarWrapperProvider;

  // Only stores the providers, so no dependency is created until get() runs. Every parameter has a
  // distinct Provider type, so passing them in the wrong order fails to compile instead of mixing
  // up dependencies.
  public StayDetailsDialog_Holder_Factory(
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<StayActionHandler> stayActionHandlerProvider,
      Provider<ServiceDeliveryDataClient> sddcProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<RoverData> dataProvider,
      Provider<Config> configProvider, Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider,
      Provider<ApiKey> apiKeyProvider, Provider<EmergencyContact> emergencyContactProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<ConversationsClient> conversationsClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<DetailsDialogPresenter> presenterProvider,
      Provider<SnackbarWrapper> snackbarWrapperProvider) {
    this.conversationLiveDataProvider = conversationLiveDataProvider;
    this.stayActionHandlerProvider = stayActionHandlerProvider;
    this.sddcProvider = sddcProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.stcHelperProvider = stcHelperProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.emergencyContactProvider = emergencyContactProvider;
    this.activityProvider = activityProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.conversationsClientProvider = conversationsClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.presenterProvider = presenterProvider;
    this.snackbarWrapperProvider = snackbarWrapperProvider;
  }

  // The holder is constructed first and its fields are assigned afterwards in declaration order.
  // If a provider throws, the partly filled instance is still a local variable, so it is never
  // returned and the exception reaches the caller. Using the injector's static setters keeps this
  // path and injectMembers writing the fields in the same way.
  @Override
  public StayDetailsDialog.Holder get() {
    StayDetailsDialog.Holder instance = newInstance();
    StayDetailsDialog_Holder_MembersInjector.injectConversationLiveData(instance, conversationLiveDataProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectStayActionHandler(instance, stayActionHandlerProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectSddc(instance, sddcProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectData(instance, dataProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectConfig(instance, configProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectStcHelper(instance, stcHelperProvider.get());
    // Passes apiKeyProvider itself, not apiKeyProvider.get(), because injectApiKey takes a
    // Provider<ApiKey> and stores it as is.
    StayDetailsDialog_Holder_MembersInjector.injectApiKey(instance, apiKeyProvider);
    StayDetailsDialog_Holder_MembersInjector.injectEmergencyContact(instance, emergencyContactProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectActivity(instance, activityProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectWebViewLauncher(instance, webViewLauncherProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectConversationsClient(instance, conversationsClientProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectPresenter(instance, presenterProvider.get());
    StayDetailsDialog_Holder_MembersInjector.injectSnackbarWrapper(instance, snackbarWrapperProvider.get());
    return instance;
  }

  // Static entry point that only forwards its arguments to the constructor in the same order.
  // Nothing checks for null here, so a null provider only surfaces as a NullPointerException when
  // get() calls it.
  public static StayDetailsDialog_Holder_Factory create(
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<StayActionHandler> stayActionHandlerProvider,
      Provider<ServiceDeliveryDataClient> sddcProvider,
      Provider<NetworkConnection> networkConnectionProvider, Provider<RoverData> dataProvider,
      Provider<Config> configProvider, Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider,
      Provider<ApiKey> apiKeyProvider, Provider<EmergencyContact> emergencyContactProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<ConversationsClient> conversationsClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<DetailsDialogPresenter> presenterProvider,
      Provider<SnackbarWrapper> snackbarWrapperProvider) {
    return new StayDetailsDialog_Holder_Factory(conversationLiveDataProvider, stayActionHandlerProvider, sddcProvider, networkConnectionProvider, dataProvider, configProvider, uiDatesProvider, experimentClientProvider, stcHelperProvider, apiKeyProvider, emergencyContactProvider, activityProvider, deepLinkLauncherProvider, webViewLauncherProvider, conversationsClientProvider, roverSchedulersProvider, presenterProvider, snackbarWrapperProvider);
  }

  // Returns a Holder with every injected field still unset. Code that uses it directly must fill
  // the fields itself, for example through StayDetailsDialog_Holder_MembersInjector.injectMembers.
  public static StayDetailsDialog.Holder newInstance() {
    return new StayDetailsDialog.Holder();
  }
}
