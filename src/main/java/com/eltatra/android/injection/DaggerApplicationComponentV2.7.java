package com.eltatra.android.injection;

import com.google.common.collect.ImmutableMap;
import com.eltatra.android.MainActivity;
import com.eltatra.android.MainActivityPresenter;
import com.eltatra.android.MainActivity_MembersInjector;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.dialogs.GlobalNotificationDialog;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarAnalytics;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarPresenter;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarRepository;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment_MembersInjector;
import com.eltatra.android.ui.nav.CommonNavigation;
import com.eltatra.android.ui.nav.DrawerActivity_MembersInjector;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivityModule_ServiceSelectionFragment;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity_MembersInjector;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.EmergencyContact_Factory;
import com.eltatra.android.utils.EmergencyContact_MembersInjector;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.PhoneNumberFormatter_MembersInjector;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.assignment.AssignmentRetrofitClient;
import com.eltatra.api.calendar.AvailabilityCalendarClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that builds per-screen subcomponents. None of the private factory methods cache
 * anything, so each call to one returns a fresh object graph. Only values read through the
 * `Provider` fields may be shared, depending on how those providers are bound.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<Config> configProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<Api> apiProvider;

  private Provider<Trackers> provideTrackersProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  /**
   * Entry point used by the Android injector to get a subcomponent for one fragment instance.
   */
  private final class SurveyDialogFragmentSubcomponentFactory implements ContributeActivityModule_SurveyDialogFragment.SurveyDialogFragmentSubcomponent.Factory {
  @Override 
  public ContributeActivityModule_SurveyDialogFragment.SurveyDialogFragmentSubcomponent create (SurveyDialogFragment arg0) {
    // A null fragment fails here, before any dependency is built.
    Preconditions.checkNotNull(arg0);
    return new SurveyDialogFragmentSubcomponentImpl(arg0);
  }

}

  private final class MainActivitySubcomponentFactory implements ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory {
  @Override 
  public ContributeActivityModule_MainActivity.MainActivitySubcomponent create (MainActivity arg0) {
    Preconditions.checkNotNull(arg0);
    return new MainActivitySubcomponentImpl(arg0);
  }

}

  
private final class SurveyDialogFragmentSubcomponentImpl implements ContributeActivityModule_SurveyDialogFragment.SurveyDialogFragmentSubcomponent {
  /**
   * The fragment is not stored, because nothing in this subcomponent's graph depends on the
   * fragment instance itself.
   */
  private SurveyDialogFragmentSubcomponentImpl(SurveyDialogFragment arg0) {
      
  
  }

  private AvailabilityCalendarAnalytics availabilityCalendarAnalytics() {
    return new AvailabilityCalendarAnalytics(provideTrackersProvider.get());
  }

  private AvailabilityCalendarPresenter availabilityCalendarPresenter() {
    // This passes `provideApiKeyProvider` itself rather than its value. The presenter can then
    // read the key each time it needs it, instead of holding one captured at construction.
    return new AvailabilityCalendarPresenter(useAppContextContext(), availabilityCalendarRepository(), availabilityCalendarAnalytics(), DaggerApplicationComponentV2.this.roverData(), configProvider.get(), DaggerApplicationComponentV2.this.provideApiKeyProvider, availCalLoader());
  }

  private AvailabilityCalendarRepository availabilityCalendarRepository() {
    return new AvailabilityCalendarRepository(availabilityCalendarClient(), baseUrlsClientProvider.get(), DaggerApplicationComponentV2.this.userClient(), new RoverSchedulers(), DaggerApplicationComponentV2.this.provideApiKeyProvider);
  }

  private AvailabilityCalendarClient availabilityCalendarClient() {
    return new AvailabilityCalendarClient(DaggerApplicationComponentV2.this.availabilityCalendarApi());
  }

  /**
   * Each call builds a new presenter, repository and client chain, and a new `RoverSchedulers`.
   */
  private SurveyDialogFragment injectSurveyDialogFragment(SurveyDialogFragment instance) {
    SurveyDialogFragment_MembersInjector.injectAvailabilityCalendarPresenter(instance, availabilityCalendarPresenter());
    SurveyDialogFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
    return instance;
  }

  @Override
  public void inject(SurveyDialogFragment arg0) {
    injectSurveyDialogFragment(arg0);
  }
}

/**
 * The activity argument is dropped for the same reason as the survey fragment's: no binding here
 * needs it.
 */
private final class MainActivitySubcomponentImpl implements ContributeActivityModule_MainActivity.MainActivitySubcomponent {
  private MainActivitySubcomponentImpl(MainActivity arg0) {
      
  
  }
  
  private DeepLinkCreator deepLinkCreator() {
    return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
  }

  private DeepLinkLauncher deepLinkLauncher() {
    return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
  }

  private MainActivityPresenter mainActivityPresenter() {
    return new MainActivityPresenter(DaggerApplicationComponentV2.this.roverData());
  }

  private NavigationPresenter navigationPresenter() {
    return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
  }

  private DeeplinkParser deeplinkParser() {
    return new DeeplinkParser(apiProvider.get());
  }

  private PermissionRequestHandler permissionRequestHandler() {
    return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
  }

  /**
   * Members are injected superclass first (`BaseRoverActivity`), then `MainActivity`. A subclass
   * injector may rely on base fields already being set.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
    // This launcher and the one built inside `navigationPresenter()` are separate instances. Each
    // has its own `DeeplinkParser`.
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
    MainActivity_MembersInjector.injectPresenter(instance, mainActivityPresenter());
    MainActivity_MembersInjector.injectReportCardDataClient(instance, DaggerApplicationComponentV2.this.reportCardDataClient());
    // `roverData()` is called again here, not shared with the presenter above. Whether both see
    // the same object depends on how the outer component provides it.
    MainActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
    MainActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponentV2.this.countryConfiguration());
    return instance;
  }

  @Override
  public void inject(MainActivity arg0) {
    injectMainActivity(arg0);
  }
}
  private final class ServiceSelectorActivitySubcomponentImpl implements ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent {
  /**
   * Unlike the other subcomponents, this one keeps the activity. `GlobalNotificationDialog` and
   * `CommonNavigation` take it as a constructor argument.
   */
  private final ServiceSelectorActivity serviceSelectorActivity;
  
  private ServiceSelectorActivitySubcomponentImpl(ServiceSelectorActivity arg0) {
    
    this.serviceSelectorActivity = arg0;
    // The activity field is assigned before `initialize` runs, so anything set up there could
    // already use it.
    initialize(arg0);
      
  
  }
  
  private Provider<ServiceSelectorActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory> serviceSelectionFragmentSubcomponentFactoryProvider;

  // Sets up the provider that hands out a new fragment subcomponent factory on each request.
  private void initialize(final ServiceSelectorActivity arg0) {
    this.serviceSelectionFragmentSubcomponentFactoryProvider = new Provider<ServiceSelectorActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory>() {
      @Override
      public ServiceSelectorActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory get() {
        return new SSAM_SSF_ServiceSelectionFragmentSubcomponentFactory();
      }
    };
    
  }
  
  private AssignmentClient assignmentClient() {
    return new AssignmentClient(assignmentRetrofitClient(), baseUrlsClientProvider.get());
  }

  private AssignmentDataClient assignmentDataClient() {
    return new AssignmentDataClient(DaggerApplicationComponentV2.this.roverData(), apiProvider.get(), assignmentClient(), phoneNumberFormatter());
  }

  private AssignmentRetrofitClient assignmentRetrofitClient() {
    return new AssignmentRetrofitClient(DaggerApplicationComponentV2.this.assignmentApi());
  }

  private GlobalNotificationDialog globalNotificationDialog() {
    return new GlobalNotificationDialog(DaggerApplicationComponentV2.this.notificationRepository(), serviceSelectorActivity, useAppContextContext());
  }

  /**
   * Every call builds a new navigation graph, including its own deep-link launcher, parser and
   * emergency contact.
   */
  private CommonNavigation commonNavigation() {
    return new CommonNavigation(serviceSelectorActivity, DaggerApplicationComponentV2.this.roverData(), baseUrlsClientProvider.get(), new RoverSchedulers(), configProvider.get(), deeplinkParser(), apiProvider.get(), notificationPresenterProvider.get(), DaggerApplicationComponentV2.this.countryConfiguration(), experimentClientProvider.get(), deepLinkLauncher(), networkConnectionProvider.get(), emergencyContact());
  }

  private DeepLinkCreator deepLinkCreator() {
    return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
  }

  private DeepLinkLauncher deepLinkLauncher() {
    return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
  }

  /**
   * `EmergencyContact` is built with no arguments and then field-injected. Its fields are unset
   * until `injectEmergencyContact` returns.
   */
  private EmergencyContact emergencyContact() {
    return injectEmergencyContact(EmergencyContact_Factory.newInstance());
  }

  private EmergencyContact injectEmergencyContact(EmergencyContact instance) {
    EmergencyContact_MembersInjector.injectClient(instance, baseUrlsClientProvider.get());
    EmergencyContact_MembersInjector.injectConfig(instance, configProvider.get());
    // The provider is stored rather than a key, so the key is resolved at each use.
    EmergencyContact_MembersInjector.injectApiKey(instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
    return instance;
  }

  /**
   * Same pattern as `EmergencyContact`: `config` and the API-key provider arrive by field
   * injection after construction.
   */
  private PhoneNumberFormatter injectPhoneNumberFormatter(PhoneNumberFormatter instance) {
    PhoneNumberFormatter_MembersInjector.injectConfig(instance, configProvider.get());
    PhoneNumberFormatter_MembersInjector.injectApiKey(instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
    return instance;
  }

  private DeeplinkParser deeplinkParser() {
    return new DeeplinkParser(apiProvider.get());
  }

  /**
   * A new dispatching injector is built per call. It is given the subcomponent factory map built
   * by `mapOfClassOfAndProviderOfAndroidInjectorFactoryOf()`.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.l());
  }
  
  /**
   * The order is `BaseRoverActivity`, then `DrawerActivity`, then `ServiceSelectorActivity`,
   * matching the class hierarchy. `loginHelper()` and `experimentClient` appear at two levels
   * because each class declares its own field.
   */
  private ServiceSelectorActivity injectServiceSelectorActivity(ServiceSelectorActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
    DrawerActivity_MembersInjector.injectGlobalNotificationDialog(instance, globalNotificationDialog());
    DrawerActivity_MembersInjector.injectUserClient(instance, DaggerApplicationComponentV2.this.userClient());
    DrawerActivity_MembersInjector.injectActiveVisitRepository(instance, DaggerApplicationComponentV2.this.activeVisitRepository());
    DrawerActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
    DrawerActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
    DrawerActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
    DrawerActivity_MembersInjector.injectConfig(instance, configProvider.get());
    DrawerActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    DrawerActivity_MembersInjector.injectNotificationRepository(instance, DaggerApplicationComponentV2.this.notificationRepository());
    // This `CommonNavigation` and the one injected below are two distinct instances. Code
    // comparing or sharing state between `DrawerActivity` and `ServiceSelectorActivity` sources
    // must not assume they are the same object.
    DrawerActivity_MembersInjector.injectSource(instance, commonNavigation());
    // The activity receives the key provider, not a key value.
    ServiceSelectorActivity_MembersInjector.injectApiKey(instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
    ServiceSelectorActivity_MembersInjector.injectPaymentsDataClient(instance, paymentsDataClient());
    ServiceSelectorActivity_MembersInjector.injectAssignmentDataClient(instance, assignmentDataClient());
    // The `commonNavigation()` call is repeated here, so this field gets its own graph, separate
    // from the one set on `DrawerActivity`.
    ServiceSelectorActivity_MembersInjector.injectSource(instance, commonNavigation());
    return instance;
  }

  @Override
  public void inject(ServiceSelectorActivity arg0) {
    injectServiceSelectorActivity(arg0);
  }
}
}
