/*
 * Fills the fields of a StayDetailsDialog.Holder that already exists. injectMembers reads one
 * value from each of eighteen providers and hands it to a matching static setter.
 * StayDetailsDialog_Holder_Factory calls those same setters right after constructing a holder, so
 * both paths write the fields identically. Each setter assigns straight to a holder field, which
 * is why those fields must be visible from this package. apiKey is the one field that receives a
 * Provider instead of a resolved value.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * A MembersInjector works on objects created elsewhere: the caller supplies the instance and this
 * class only writes its fields, without constructing anything.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StayDetailsDialog_Holder_MembersInjector implements MembersInjector<StayDetailsDialog.Holder> {
  // The providers sit unused until injectMembers runs, so building the injector creates none of
  // the dependencies.
  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<StayActionHandler> stayActionHandlerProvider;

  private final Provider<ServiceDeliveryDataClient> sddcProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<Config> configProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  // Unlike the other providers, this one is not called by injectMembers; it becomes the holder's
  // apiKey field unchanged.
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<EmergencyContact> emergencyContactProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<ConversationsClient> conversationsClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<DetailsDialogPresenter> presenterProvider;

  private final Provider<SnackbarWrapper> snackbarWrapperProvider;

  // Stores the eighteen providers in the same order as the fields. Each parameter has its own
  // Provider type, so a reordered argument list fails to compile rather than wiring the wrong
  // dependency.
  public StayDetailsDialog_Holder_MembersInjector(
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

  // Returns the injector typed only as MembersInjector<StayDetailsDialog.Holder>, so callers
  // depend on the interface and not on this class; the arguments pass straight to the constructor
  // in the same order.
  public static MembersInjector<StayDetailsDialog.Holder> create(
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
    return new StayDetailsDialog_Holder_MembersInjector(conversationLiveDataProvider, stayActionHandlerProvider, sddcProvider, networkConnectionProvider, dataProvider, configProvider, uiDatesProvider, experimentClientProvider, stcHelperProvider, apiKeyProvider, emergencyContactProvider, activityProvider, deepLinkLauncherProvider, webViewLauncherProvider, conversationsClientProvider, roverSchedulersProvider, presenterProvider, snackbarWrapperProvider);
  }

  // Calls get() on seventeen providers once per call and passes the apiKey provider through
  // uncalled. Injecting the same holder twice overwrites every field with whatever the providers
  // return the second time, because no setter checks for an existing value. None of the setters
  // reads another field, so the order of these calls does not change the result.
  @Override
  public void injectMembers(StayDetailsDialog.Holder instance) {
    injectConversationLiveData(instance, conversationLiveDataProvider.get());
    injectStayActionHandler(instance, stayActionHandlerProvider.get());
    injectSddc(instance, sddcProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectData(instance, dataProvider.get());
    injectConfig(instance, configProvider.get());
    injectUiDates(instance, uiDatesProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectStcHelper(instance, stcHelperProvider.get());
    // The provider object itself is passed, matching the Provider<ApiKey> parameter of
    // injectApiKey.
    injectApiKey(instance, apiKeyProvider);
    injectEmergencyContact(instance, emergencyContactProvider.get());
    injectActivity(instance, activityProvider.get());
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    injectWebViewLauncher(instance, webViewLauncherProvider.get());
    injectConversationsClient(instance, conversationsClientProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSnackbarWrapper(instance, snackbarWrapperProvider.get());
  }

  // The InjectedFieldSignature string names the exact field that the setter below writes. Each
  // setter carries one, so renaming or moving a Holder field means changing both the string and
  // the assignment.
  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.conversationLiveData")
  public static void injectConversationLiveData(StayDetailsDialog.Holder instance,
      ConversationLiveData conversationLiveData) {
    // A plain assignment with no null check: whatever the provider returned, null included, is
    // stored as is.
    instance.conversationLiveData = conversationLiveData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.stayActionHandler")
  public static void injectStayActionHandler(StayDetailsDialog.Holder instance,
      StayActionHandler stayActionHandler) {
    instance.stayActionHandler = stayActionHandler;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.sddc")
  public static void injectSddc(StayDetailsDialog.Holder instance,
      ServiceDeliveryDataClient sddc) {
    instance.sddc = sddc;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.networkConnection")
  public static void injectNetworkConnection(StayDetailsDialog.Holder instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.data")
  public static void injectData(StayDetailsDialog.Holder instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.config")
  public static void injectConfig(StayDetailsDialog.Holder instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.uiDates")
  public static void injectUiDates(StayDetailsDialog.Holder instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.experimentClient")
  public static void injectExperimentClient(StayDetailsDialog.Holder instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.stcHelper")
  public static void injectStcHelper(StayDetailsDialog.Holder instance, STCHelper stcHelper) {
    instance.stcHelper = stcHelper;
  }

  // Takes Provider<ApiKey> rather than ApiKey, so the holder keeps the provider and each later
  // get() on it is up to the holder. With an unscoped provider, separate calls can return
  // different key objects.
  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.apiKey")
  public static void injectApiKey(StayDetailsDialog.Holder instance,
      Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.emergencyContact")
  public static void injectEmergencyContact(StayDetailsDialog.Holder instance,
      EmergencyContact emergencyContact) {
    instance.emergencyContact = emergencyContact;
  }

  // Once this assignment runs, the holder keeps a reference to the AppCompatActivity for as long
  // as the holder itself stays reachable.
  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.activity")
  public static void injectActivity(StayDetailsDialog.Holder instance, AppCompatActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.deepLinkLauncher")
  public static void injectDeepLinkLauncher(StayDetailsDialog.Holder instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.webViewLauncher")
  public static void injectWebViewLauncher(StayDetailsDialog.Holder instance,
      WebViewLauncher webViewLauncher) {
    instance.webViewLauncher = webViewLauncher;
  }

  // Like the other setters, this one is public and static, so StayDetailsDialog_Holder_Factory can
  // call it without an injector instance.
  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.conversationsClient")
  public static void injectConversationsClient(StayDetailsDialog.Holder instance,
      ConversationsClient conversationsClient) {
    instance.conversationsClient = conversationsClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.roverSchedulers")
  public static void injectRoverSchedulers(StayDetailsDialog.Holder instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.presenter")
  public static void injectPresenter(StayDetailsDialog.Holder instance,
      DetailsDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  // Last of the eighteen setters. A new Holder field needs its own setter like this one, plus a
  // call in injectMembers and in StayDetailsDialog_Holder_Factory.get().
  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.Holder.snackbarWrapper")
  public static void injectSnackbarWrapper(StayDetailsDialog.Holder instance,
      SnackbarWrapper snackbarWrapper) {
    instance.snackbarWrapper = snackbarWrapper;
  }
}
