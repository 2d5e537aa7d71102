/*
 * Defines the app-wide dependency graph at singleton scope. The listed modules and the objects
 * handed to the builder supply every binding. Callers fill the builder, passing instances and any
 * module objects that cannot be created without arguments, then call build(). The built component
 * hands out shared services through its accessor methods, fills the @Inject members of objects
 * created outside the graph through the inject overloads, and creates child graphs through the
 * plus overloads. Bindings marked @Singleton in the modules are created once per built component
 * and shared by all of these paths.
 */
package com.eltatra.android;

import androidx.annotation.VisibleForTesting;

import com.eltatra.android.api.ApiModule;
import com.eltatra.android.api.refresh.MiscRefresher;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.MainDeeplinkLoader;
import com.eltatra.android.gcm.OpenNotificationReceiver;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.ImageJobService;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.injection.RoverDataContainer;
import com.eltatra.android.location.CleanUpDBWorker;
import com.eltatra.android.location.GeofenceBroadcastReceiver;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.LocationService;
import com.eltatra.android.location.LocationTrackingEventReceiver;
import com.eltatra.android.location.WalkTrackingService;
import com.eltatra.android.ui.views.RHorizontalSitterCarousel;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.messaging.services.BackgroundMessageService;
import com.eltatra.android.messaging.services.MessageTransitService;
import com.eltatra.android.messaging.thread.MessageThreadActivityComponent;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.EventStreamWrapper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.GoogleTagManagerWrapper;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.address.AddressEditor;
import com.eltatra.android.ui.address.NewHomeDialog;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.assignment.AssignmentModule;
import com.eltatra.android.ui.assignment.InquiryInstructionDialog;
import com.eltatra.android.ui.assignment.PaymentsModule;
import com.eltatra.android.ui.assignment.owner.InquiryFormDetailsFragment;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditLocation;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditSchedule;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditWalks;
import com.eltatra.android.ui.assignment.owner.InquiryFormPreBookSummaryFragment;
import com.eltatra.android.ui.calendar.avail.AvailCalAdapter;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsDialog;
import com.eltatra.android.ui.calendar.avail.AvailabilityDateRangeEditorDialog;
import com.eltatra.android.ui.conversation.ConversationActivityComponent;
import com.eltatra.android.ui.conversation.ConversationActivityModule;
import com.eltatra.android.ui.conversation.RequestSummaryMapView;
import com.eltatra.android.ui.conversation.RequestSummaryView;
import com.eltatra.android.ui.conversation.RequestSummaryViewV2;
import com.eltatra.android.ui.core.ParallaxHeader;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.forms.widgets.PetsSelectorView;
import com.eltatra.android.ui.home.NavBarActivityComponent;
import com.eltatra.android.ui.home.NavBarActivityModuleV1;
import com.eltatra.android.ui.images.MediaSourceWrangler;
import com.eltatra.android.ui.images.RemoteImageSource;
import com.eltatra.android.ui.images.RemoteMediaSourceWrangler;
import com.eltatra.android.ui.meetgreet.MeetAndGreetActivity;
import com.eltatra.android.ui.notification.NotificationCenterFragment;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.payments.PromoEntryView;
import com.eltatra.android.ui.pet.PetActivityComponent;
import com.eltatra.android.ui.pet.PetActivityModule;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModule;
import com.eltatra.android.ui.profile.ProfileActivityComponent;
import com.eltatra.android.ui.profile.ProfileActivityModule;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.referrals.NavigationReferralHeader;
import com.eltatra.android.ui.referrals.SimpleReferralView;
import com.eltatra.android.ui.relationships.RelationshipModule;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.servicedelivery.PetPhotoCard;
import com.eltatra.android.ui.servicedelivery.ReportCardListFragment;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService;
import com.eltatra.android.ui.servicedelivery.VisitPopupDialog;
import com.eltatra.android.ui.settings.SettingsActivity;
import com.eltatra.android.ui.stay.PendingScheduleDialog;
import com.eltatra.android.ui.stay.UpdateStayActivityComponent;
import com.eltatra.android.ui.stay.UpdateStayActivityModule;
import com.eltatra.android.ui.tod.ScheduleView;
import com.eltatra.android.ui.web.WebFragmentDelegate;
import com.eltatra.android.ui.web.WebTransport;
import com.eltatra.android.ui.web2.WebViewActivityComponent;
import com.eltatra.android.ui.web2.WebViewActivityModule;
import com.eltatra.android.ui.widgets.CallSettingsView;
import com.eltatra.android.ui.widgets.DateScheduleSelector;
import com.eltatra.android.utils.Executor;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.ThirdPartyModule;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.Api;
import com.eltatra.api.Client;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.loggly.LogglyClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.notifications.NotificationClient;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Provider;
import javax.inject.Singleton;

import okhttp3.Call;

/**
 * The module list fixes where bindings come from, and a type provided by two of these modules is a
 * build error. ApplicationModule also pulls in ApiModule through its own includes, which Dagger
 * accepts as the same module rather than a duplicate.
 */
@Component(modules = {ApplicationModule.class,
    ApiModule.class,
    DatabaseModule.class,
    Executor.ThreadModule.class,
    ServiceDeliveryModule.class,
    AssignmentModule.class,
    ThirdPartyModule.class,
    PaymentsModule.class,
    RelationshipModule.class,
    LocaleModule.class,
    RetrofitModule.class})
@Singleton
public interface ApplicationComponent {

  // Resolved on every call through RoverDataContainer.getRoverData(), because the RoverData
  // binding is unscoped. A caller that keeps the returned object keeps whatever the container held
  // at that moment.
  RoverData data();

  Client client();

  // The OkHttp Call.Factory bound by one of the listed modules, exposed for code outside the graph
  // that issues HTTP calls directly.
  Call.Factory http();

  ExperimentClient experimentClient();

  NotificationPresenter notificationPresenter();

  Api api();

  // Returned as a Provider, so each get() re-runs the unscoped ApiKey provision and reads the key
  // from the current RoverData. The value can be null because that provision is marked @Nullable.
  Provider<ApiKey> apiKeyProvider();

  NotificationClient notificationClient();

  LoginHelper loginHelper();

  // Each plus overload creates a child component that sees every binding here plus those of the
  // passed module. The module instance is how screen-specific inputs enter the child graph.
  RoverActivityComponent plus(RoverActivityModule roverActivityModule);

  NavBarActivityComponent plus(NavBarActivityModuleV1 module);

  MessageThreadActivityComponent plus(MessageThreadActivityModuleV1 module);

  ConversationActivityComponent plus(ConversationActivityModule module);

  PetActivityComponent plus(PetActivityModule module);

  ProfileActivityComponent plus(ProfileActivityModule module);

  DeepLinkLauncher deepLinkLauncher();

  // Returns the Config handed to the builder; ApplicationModule reads feature flags and the
  // country configuration from this same object.
  Config config();

  // Not scoped, so the feature flag in ApplicationModule is checked on every call. The returned
  // implementation can therefore differ between calls if the flag changes.
  RemoteImageProcessor remoteImageProcessor();

  SDVLogger logger();

  LogglyClient logglyService();

  UpdateStayActivityComponent plus(UpdateStayActivityModule updateStayActivityModule);

  // Returns the instance that ApplicationModule caches after the first request, even though the
  // binding is not marked @Singleton.
  PendingMessageStateTracker pendingMessageStateTracker();

  PaymentsDataClient paymentsDataClient();

  AssignmentDataClient assignmentDataClient();

  // Hands back the exact LocationHistory passed to the builder, since it is bound with
  // @BindsInstance.
  LocationHistory locationHistory();

  ServiceDeliveryDataClient serviceDeliveryDataClient();

  ServiceDeliveryClient serviceDeliveryClient();

  UIDates uiDates();

  FileDeleter fileDeleter();

  WebViewActivityComponent plus(WebViewActivityModule module);

  MiscRefresher refreshersMisc();

  // Each inject overload fills the @Inject fields and methods of the given object. Dagger matches
  // on the declared parameter type, so a subclass passed here gets only the members declared on
  // this type and its superclasses.
  void inject(ReactNativeActivity reactNativeActivity);

  void inject(MainDeeplinkLoader deeplinkLoader);

  void inject(OpenNotificationReceiver openNotificationReceiver);

  void inject(RoverNotificationBuilder roverNotificationBuilder);

  void inject(HandlerBasedRemoteImageProcessor handlerBasedRemoteImageProcessor);

  void inject(ImageJobService imageJobService);

  void inject(CleanUpDBWorker cleanUpDBWorker);

  void inject(LocationTrackingEventReceiver locationTrackingEventReceiver);

  void inject(WalkTrackingService walkTrackingService);

  void inject(GeofenceBroadcastReceiver geofenceBroadcastReceiver);

  void inject(LocationService locationService);

  void inject(RHorizontalSitterCarousel rHorizontalSitterCarousel);

  void inject(BackgroundMessageService backgroundMessageService);

  void inject(MessageTransitService messageTransitService);

  void inject(EventStreamWrapper eventStreamWrapper);

  void inject(GoogleTagManagerWrapper googleTagManagerWrapper);

  void inject(Trackers trackers);

  void inject(AddressEditor addressEditor);

  void inject(NewHomeDialog newHomeDialog);

  void inject(InquiryInstructionDialog inquiryInstructionDialog);

  void inject(InquiryFormDetailsFragment inquiryFormDetailsFragment);

  void inject(InquiryFormEditLocation inquiryFormEditLocation);

  void inject(InquiryFormEditSchedule inquiryFormEditSchedule);

  void inject(InquiryFormEditWalks inquiryFormEditWalks);

  void inject(InquiryFormPreBookSummaryFragment inquiryFormPreBookSummaryFragment);

  void inject(AvailCalAdapter availCalAdapter);

  void inject(AvailabilityCalendarSettingsDialog availabilityCalendarSettingsDialog);

  void inject(AvailabilityDateRangeEditorDialog availabilityCalendarSettingsDialog);

  // Module objects are injection targets too, so their @Inject fields can draw on application-wide
  // bindings.
  void inject(ConversationActivityModule module);

  void inject(RequestSummaryMapView requestSummaryMapView);

  void inject(RequestSummaryView requestSummaryView);

  void inject(RequestSummaryViewV2 requestSummaryView);

  void inject(ParallaxHeader parallaxHeader);

  void inject(PetsSelectorView petsSelectorView);

  void inject(MediaSourceWrangler mediaSourceWrangler);

  void inject(RemoteImageSource.ImageListMeta module);

  void inject(RemoteMediaSourceWrangler remoteMediaSourceWrangler);

  void inject(MeetAndGreetActivity meetAndGreetActivity);

  void inject(NotificationCenterFragment notificationCenterFragment);

  void inject(PromoEntryView promoEntryView);

  void inject(PetActivityModule petActivityModule);

  void inject(PetEditorActivityModule petActivityModule);

  void inject(ProfileActivityModule profileActivityModule);

  void inject(ProfilePetView profilePetView);

  void inject(NavigationReferralHeader navigationReferralHeader);

  void inject(SimpleReferralView simpleReferralView);

  void inject(PetPhotoCard fragment);

  void inject(ReportCardListFragment fragment);

  void inject(ServiceDeliveryOutboxService service);

  void inject(VisitPopupDialog visitPopupDialog);

  void inject(WebTransport webTransport);

  void inject(WebFragmentDelegate webFragmentDelegate);

  void inject(SettingsActivity settingsActivity);

  void inject(PendingScheduleDialog module);

  void inject(ScheduleView view);

  void inject(CallSettingsView callSettingsView);

  void inject(DateScheduleSelector dateScheduleSelector);

  void inject(PhoneNumberFormatter wrapper);

  // Every @BindsInstance setter must be called with a non-null value. applicationModule must also
  // be supplied, because ApplicationModule has no no-argument constructor. Otherwise build()
  // throws IllegalStateException.
  @Component.Builder
  interface Builder {

    /**
     * Binds the given object as the single instance of its type for this component, so every later
     * request for the type gets this exact object.
     */
    @BindsInstance
    Builder config(Config config);

    @BindsInstance
    Builder dataContainer(RoverDataContainer roverDataContainer);

    @BindsInstance
    Builder relationshipsDataClient(RelationshipsDataClient relationshipsDataClient);

    @BindsInstance
    Builder locationHistory(LocationHistory locationHistory);

    @BindsInstance
    Builder developerMetricsLogger(DeveloperMetricsLogger logger);

    @BindsInstance
    Builder aloomaHelper(EventStreamHelper helper);

    /**
     * Test code can pass a substitute module, such as a subclass overriding its provisions. When
     * this setter is not called, build() has to be able to create the module on its own.
     */
    @VisibleForTesting
    Builder assignmentModule(AssignmentModule module);

    @VisibleForTesting
    Builder relationshipModule(RelationshipModule module);

    /**
     * These setters supply module instances in place of ones the builder would otherwise create.
     * Modules in the list without a setter here are always obtained by build() without caller
     * input.
     */
    Builder threadModule(Executor.ThreadModule module);

    Builder serviceDeliveryModule(ServiceDeliveryModule module);

    Builder apiModule(ApiModule networkModule);

    Builder applicationModule(ApplicationModule applicationModule);

    Builder thirdPartyModule(ThirdPartyModule module);

    Builder paymentsModule(PaymentsModule module);

    ApplicationComponent build();
  }
}
