/*
 * Builds and holds the app's Dagger object graph. The constructor stores the modules and bound
 * instances, then initialize and initialize2 wire a web of Provider fields, and the public
 * accessors and inject methods hand out objects drawn from them. Providers wrapped in DoubleCheck
 * give one shared instance per component. The many private factory-style methods build a new
 * object on every call, so most objects are not shared: two calls to notificationPresenter()
 * return the same presenter, while two calls to client() return two Clients. Inner classes
 * implement the activity subcomponents that the plus methods return, and the Builder collects the
 * inputs.
 */
package com.eltatra.android;
import android.content.Context;
import android.location.LocationManager;

import com.facebook.react.ReactInstanceManager;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.eltatra.android.api.ApiModule;
import com.eltatra.android.api.ApiModule_ProvidesApiTrackerFactory;
import com.eltatra.android.api.ApiModule_ProvidesAvailabilityClientAdapterFactory;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.FirebaseHelper;
import com.eltatra.android.gcm.MessageThreadBroadcastHandler;
import com.eltatra.android.gcm.PushHandler;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.gcm.VideoCallPushHandler;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.JobBasedRemoteImageProcessor;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.images.repository.GlideBitmapLoader;
import com.eltatra.android.injection.LoggerModule;
import com.eltatra.android.injection.RoverDataContainer;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.reactNative.ReactNativeDataManager;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.storage.room.ActiveVisitDao;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.storage.room.DatabaseModule_ProvideActiveVisitDaoFactory;
import com.eltatra.android.storage.room.RoverStorage;
import com.eltatra.android.storage.room.TodayItemDao;
import com.eltatra.android.tracking.ApiTrackerImpl;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.tracking.MetricsTrackingService;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.AsyncTaskWithDialogWrapper;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.assignment.AssignmentModule;
import com.eltatra.android.ui.auth.AuthPresenter;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarRepository;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsPresenter;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.FileWriter;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.dashboard.v2.SDVMetrics;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.pet.editor.PetEditorRepository;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule;
import com.eltatra.android.ui.servicedelivery.ServiceLocationClient;
import com.eltatra.android.ui.serviceselection.AddressRepository;
import com.eltatra.android.ui.web.BlockingModalLauncher;
import com.eltatra.android.utils.CloudflareSharedPreferences;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper;
import com.eltatra.android.wrappers.NotificationManagerWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.ApiTracker;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.AvailabilityDataClient;
import com.eltatra.api.Client;
import com.eltatra.api.LogManager;
import com.eltatra.api.NetworkEnvironment;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.RetrofitModule_ProvideActiveVisitApiFactory;
import com.eltatra.api.RetrofitModule_ProvideArchiveReasonApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAssignmentApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAssignmentSettingsApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAuthApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAvailabilityCalendarApiFactory;
import com.eltatra.api.RetrofitModule_ProvideConsolidatedServicesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideConversationsApiFactory;
import com.eltatra.api.assignment.AssignmentApi;
import com.eltatra.api.assignment.AssignmentRetrofitClient;
import com.eltatra.api.assignment.dashboard.ActiveVisitApi;
import com.eltatra.api.assignment.dashboard.ActiveVisitClient;
import com.eltatra.api.assignment.settings.AssignmentSettingsApi;
import com.eltatra.api.async.Executor;
import com.eltatra.api.async.TaskManager;
import com.eltatra.api.auth.AuthApi;
import com.eltatra.api.auth.AuthRetrofitClient;
import com.eltatra.api.calendar.AvailabilityCalendarApi;
import com.eltatra.api.calendar.AvailabilityCalendarClient;
import com.eltatra.api.conversation.ArchiveReasonApi;
import com.eltatra.api.conversation.ConversationsApi;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.conversation.StayActionHandlerApi;
import com.eltatra.api.dashboard.TodayDashboardApi;
import com.eltatra.api.dashboard.TodayDashboardClient;
import com.eltatra.api.dates.LongDateProvider;
import com.eltatra.api.devices.DevicesApi;
import com.eltatra.api.devices.DevicesClient;
import com.eltatra.api.images.ImageUploadApi;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.images.ImagesApi;
import com.eltatra.api.inbox.InboxApi;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.interceptors.AuthenticationInterceptor;
import com.eltatra.api.interceptors.TrackingInterceptor;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.notifications.NotificationApi;
import com.eltatra.api.notifications.NotificationClient;
import com.eltatra.api.payment.PaymentApi;
import com.eltatra.api.payment.PaymentClient;
import com.eltatra.api.peteditor.PetEditorApi;
import com.eltatra.api.peteditor.PetEditorClient;
import com.eltatra.api.servicedelivery.ReportCardApi;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient;
import com.eltatra.api.servicesselection.ConsolidatedServicesApi;
import com.eltatra.api.tracking.ExperimentApi;
import com.eltatra.api.urls.BaseUrlsApi;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.api.videocall.TwilioNotifyApi;
import com.eltatra.api.videocall.TwilioNotifyClient;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.webkit.CookieManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import bolts.Task;
import com.eltatra.android.api.ApiModule_ProvideClientFactory;
import com.eltatra.android.api.ApiModule_ProvideDefaultClientFactory;
import com.eltatra.android.api.ApiModule_ProvideHttpFactory;
import com.eltatra.android.api.ApiModule_ProvideNetworkEnvironmentFactory;
import com.eltatra.android.api.ApiModule_ProvideNotificationRepositoryFactory;
import com.eltatra.android.api.ApiModule_ProvideSlowHttpClientBuilderFactory;
import com.eltatra.android.api.ApiModule_ProvideTaskManagerFactory;
import com.eltatra.android.api.ApiModule_ProvideUnauthorizedClientFactory;
import com.eltatra.android.api.refresh.LocaleChangeRefresher;
import com.eltatra.android.api.refresh.MiscRefresher;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver_Factory;
import com.eltatra.android.conversation.ConversationDataHelper;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.conversation.EventListLiveData;
import com.eltatra.android.conversation.EventListLiveData_Factory;
import com.eltatra.android.deeplink.DeepLinkCreator_Factory;
import com.eltatra.android.deeplink.DeepLinkLauncher_Factory;
import com.eltatra.android.deeplink.DeepLinkNavigator;
import com.eltatra.android.deeplink.DeeplinkParser_Factory;
import com.eltatra.android.deeplink.MainDeeplinkLoader;
import com.eltatra.android.deeplink.MainDeeplinkLoader_MembersInjector;
import com.eltatra.android.gcm.DeviceHelper_Factory;
import com.eltatra.android.gcm.FirebaseHelper_Factory;
import com.eltatra.android.gcm.MessageThreadBroadcastHandler_Factory;
import com.eltatra.android.gcm.OpenNotificationReceiver;
import com.eltatra.android.gcm.OpenNotificationReceiver_MembersInjector;
import com.eltatra.android.gcm.PushHandler_Factory;
import com.eltatra.android.gcm.RoverNotificationBuilder_Factory;
import com.eltatra.android.gcm.RoverNotificationBuilder_MembersInjector;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.gcm.VideoCallPushHandler_Factory;
import com.eltatra.android.images.FileProviderWrapper;
import com.eltatra.android.images.FileProviderWrapper_Factory;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor_Factory;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor_MembersInjector;
import com.eltatra.android.images.ImageJobService;
import com.eltatra.android.images.ImageJobService_MembersInjector;
import com.eltatra.android.images.JobBasedRemoteImageProcessor_Factory;
import com.eltatra.android.images.RemoteImageProcessor_MembersInjector;
import com.eltatra.android.images.repository.GlideBitmapLoader_Factory;
import com.eltatra.android.images.repository.ImageSelectionRepository;
import com.eltatra.android.images.repository.ImageSelectionRepository_Factory;
import com.eltatra.android.images.repository.ImageUploadRepository;
import com.eltatra.android.images.repository.ImageUploadRepository_Factory;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.injection.LoggerModule_ProvidesRemoteLoggerFactory;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.location.CleanUpDBWorker;
import com.eltatra.android.location.CleanUpDBWorker_MembersInjector;
import com.eltatra.android.location.GeofenceBroadcastReceiver;
import com.eltatra.android.location.GeofenceBroadcastReceiver_MembersInjector;
import com.eltatra.android.location.GeofenceShortTermMemory;
import com.eltatra.android.location.LocationAutoCompleteFilter;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.location.LocationSelectionDialog;
import com.eltatra.android.location.LocationSelectionDialog_MembersInjector;
import com.eltatra.android.location.LocationService;
import com.eltatra.android.location.LocationService_MembersInjector;
import com.eltatra.android.location.LocationTrackingEventReceiver;
import com.eltatra.android.location.LocationTrackingEventReceiver_MembersInjector;
import com.eltatra.android.location.WalkTrackingService;
import com.eltatra.android.location.WalkTrackingService_MembersInjector;
import com.eltatra.android.ui.views.RHorizontalSitterCarousel;
import com.eltatra.android.ui.views.RHorizontalSitterCarousel_MembersInjector;
import com.eltatra.android.meetandgreet.MeetAndGreetSurveyService;
import com.eltatra.android.messaging.STCHelper_Factory;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker_Injectable_Factory;
import com.eltatra.android.messaging.services.BackgroundMessageService;
import com.eltatra.android.messaging.services.BackgroundMessageService_MembersInjector;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiver;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiverWrapper;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiverWrapper_Factory;
import com.eltatra.android.messaging.services.MessageSender;
import com.eltatra.android.messaging.services.MessageSender_Factory;
import com.eltatra.android.messaging.services.MessageSender_MembersInjector;
import com.eltatra.android.messaging.services.MessageTransitService;
import com.eltatra.android.messaging.services.MessageTransitService_MembersInjector;
import com.eltatra.android.messaging.thread.MessageThreadActivityComponent;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1_ProvidesAttachmentsPresenterFactory;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1_ProvidesFragmentActivityFactory;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1_ProvidesMediaSourceWranglerFactory;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1_ProvidesPickMediaSourceDialogFactory;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1_ProvidesResourcesFactory;
import com.eltatra.android.messaging.thread.MessagingRepository;
import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.navigation.RxActivityNavigation_Factory;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.permissions.RxPermissionRequester;
import com.eltatra.android.permissions.RxPermissionRequester_Factory;
import com.eltatra.android.rating.AppRatingPrePromptDialog;
import com.eltatra.android.rating.AppRatingPrePromptDialog_Factory;
import com.eltatra.android.rating.AppRatingPresenter;
import com.eltatra.android.rating.AppRatingPresenter_Factory;
import com.eltatra.android.reactNative.ReactNativeDataManager_Factory;
import com.eltatra.android.reactive.RxActivityResult;
import com.eltatra.android.reactive.RxActivityResult_Factory;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.storage.RoverPreferences_Factory;
import com.eltatra.android.storage.repositories.TodayDashboardRepository_Factory;
import com.eltatra.android.storage.room.DatabaseModule_ProvideRoverStorageFactory;
import com.eltatra.android.storage.room.DatabaseModule_ProvideTodayItemDaoFactory;
import com.eltatra.android.tracking.ApiTrackerImpl_Factory;
import com.eltatra.android.tracking.EventStreamWrapper;
import com.eltatra.android.tracking.EventStreamWrapper_MembersInjector;
import com.eltatra.android.tracking.ExperimentClient_Factory;
import com.eltatra.android.tracking.GoogleTagManagerWrapper;
import com.eltatra.android.tracking.MediaUploadLogger_Factory;
import com.eltatra.android.tracking.MetricsTrackingService_Factory;
import com.eltatra.android.ui.BlockErrorSnackbar;
import com.eltatra.android.ui.BlockErrorSnackbar_Factory;
import com.eltatra.android.ui.address.AddressEditor;
import com.eltatra.android.ui.address.AddressEditor_MembersInjector;
import com.eltatra.android.ui.address.NewHomeDialog;
import com.eltatra.android.ui.address.NewHomeDialog_MembersInjector;
import com.eltatra.android.ui.app.RoverFragment;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.ui.assignment.AssignmentModule_ProvideAssignmentClientFactory;
import com.eltatra.android.ui.assignment.AssignmentModule_ProvideAssignmentDataClientFactory;
import com.eltatra.android.ui.assignment.AssignmentModule_ProvidesStoreFactory;
import com.eltatra.android.ui.assignment.DetailsDialogPresenter;
import com.eltatra.android.ui.assignment.DetailsDialogRepository;
import com.eltatra.android.ui.assignment.InquiryDetailsDialog;
import com.eltatra.android.ui.assignment.InquiryDetailsDialog_MembersInjector;
import com.eltatra.android.ui.assignment.InquiryInstructionDialog;
import com.eltatra.android.ui.assignment.InquiryInstructionDialog_MembersInjector;
import com.eltatra.android.ui.assignment.PaymentsModule;
import com.eltatra.android.ui.assignment.PaymentsModule_ProvidesPaymentsDataClientFactory;
import com.eltatra.android.ui.assignment.cancel.CancelInquiryEntryUIController;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingAnalytics;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment_MembersInjector;
import com.eltatra.android.ui.assignment.owner.InquiryFormBaseFragment_MembersInjector;
import com.eltatra.android.ui.assignment.owner.InquiryFormDetailsFragment;
import com.eltatra.android.ui.assignment.owner.InquiryFormDetailsFragment_MembersInjector;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditLocation;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditLocation_MembersInjector;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditSchedule;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditWalks;
import com.eltatra.android.ui.assignment.owner.InquiryFormPreBookSummaryFragment;
import com.eltatra.android.ui.assignment.owner.InquiryFormPreBookSummaryFragment_MembersInjector;
import com.eltatra.android.ui.assignment.owner.InquiryFormPresenter;
import com.eltatra.android.ui.assignment.owner.InquiryFormRepository;
import com.eltatra.android.ui.assignment.settings.AssignmentSettingsManager;
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity;
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity_MembersInjector;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2_MembersInjector;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListPresenter;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository;
import com.eltatra.android.ui.calendar.avail.AvailCalAdapter;
import com.eltatra.android.ui.calendar.avail.AvailCalAdapter_MembersInjector;
import com.eltatra.android.ui.calendar.avail.AvailCalLoader;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarAnalytics;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment_MembersInjector;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarPresenter;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsDialog;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsDialog_MembersInjector;
import com.eltatra.android.ui.calendar.avail.AvailabilityDateRangeEditorDialog;
import com.eltatra.android.ui.calendar.avail.AvailabilityDateRangeEditorDialog_MembersInjector;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment_MembersInjector;
import com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter;
import com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter_Factory;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator_Factory;
import com.eltatra.android.ui.conversation.AttachmentsFragment;
import com.eltatra.android.ui.conversation.AttachmentsFragment_MembersInjector;
import com.eltatra.android.ui.conversation.AttachmentsPresenter;
import com.eltatra.android.ui.conversation.AttachmentsPresenter_Factory;
import com.eltatra.android.ui.conversation.ConversationActivity;
import com.eltatra.android.ui.conversation.ConversationActivityComponent;
import com.eltatra.android.ui.conversation.ConversationActivityModule;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesAssignmentUnitLDFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesAssignmentUnitUrlArgumentFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesConversationDataHelperFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesConversationLDFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesConversationUrlArgumentFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesMessageInTransitStatusReceiverWrapperFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesPickMediaSourceDialogFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesResourcesFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesStayActionHandlerFactory;
import com.eltatra.android.ui.conversation.ConversationActivity_Holder_Factory;
import com.eltatra.android.ui.conversation.ConversationActivity_Holder_MembersInjector;
import com.eltatra.android.ui.conversation.ConversationActivity_MembersInjector;
import com.eltatra.android.ui.conversation.ConversationHelpActionSheet;
import com.eltatra.android.ui.conversation.ConversationHelpActionSheet_MembersInjector;
import com.eltatra.android.ui.conversation.EventRecyclerAdapter;
import com.eltatra.android.ui.conversation.EventRecyclerAdapter_Factory;
import com.eltatra.android.ui.conversation.ModifyBookingActionSheet;
import com.eltatra.android.ui.conversation.ModifyBookingActionSheet_MembersInjector;
import com.eltatra.android.ui.conversation.PickMediaSourceDialog;
import com.eltatra.android.ui.conversation.RequestSummaryMapView;
import com.eltatra.android.ui.conversation.RequestSummaryMapView_MembersInjector;
import com.eltatra.android.ui.conversation.RequestSummaryView;
import com.eltatra.android.ui.conversation.RequestSummaryViewV2;
import com.eltatra.android.ui.conversation.RequestSummaryViewV2_MembersInjector;
import com.eltatra.android.ui.conversation.RequestSummaryView_MembersInjector;
import com.eltatra.android.ui.conversation.StayActionHandler;
import com.eltatra.android.ui.conversation.StayActionHandlerImpl;
import com.eltatra.android.ui.conversation.StayActionHandlerImpl_ExternalCalls_Factory;
import com.eltatra.android.ui.conversation.StayActionHandlerImpl_ExternalCalls_MembersInjector;
import com.eltatra.android.ui.conversation.StayActionHandlerRepository;
import com.eltatra.android.ui.conversation.StayActionHandlerRepository_Factory;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter_Factory;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonRepository;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonRepository_Factory;
import com.eltatra.android.ui.conversation.report.ReportConversationDialog;
import com.eltatra.android.ui.conversation.report.ReportConversationDialog_MembersInjector;
import com.eltatra.android.ui.conversation.report.ReportConversationPresenter;
import com.eltatra.android.ui.conversation.report.ReportConversationRepository;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationDialog;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationDialog_MembersInjector;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationPresenter;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationRepository;
import com.eltatra.android.ui.core.PagedList_Meta_MembersInjector;
import com.eltatra.android.ui.core.PagedRecyclerViewAdapterBase;
import com.eltatra.android.ui.core.ParallaxHeader;
import com.eltatra.android.ui.dashboard.DashboardAnalytics;
import com.eltatra.android.ui.dashboard.DashboardAnalytics_Factory;
import com.eltatra.android.ui.dashboard.DashboardFragment;
import com.eltatra.android.ui.dashboard.DashboardFragment_MembersInjector;
import com.eltatra.android.ui.dashboard.DashboardRepository;
import com.eltatra.android.ui.dashboard.PetEventEditCard;
import com.eltatra.android.ui.dashboard.PetEventEditCard_MembersInjector;
import com.eltatra.android.ui.dashboard.today.TodayDashboardPresenter;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository_Factory;
import com.eltatra.android.ui.dashboard.v2.FileWriter_Factory;
import com.eltatra.android.ui.dashboard.v2.SDVLogger_Factory;
import com.eltatra.android.ui.dashboard.v2.SDVMetrics_Factory;
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog_Factory;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks_Factory;
import com.eltatra.android.ui.forms.widgets.PetsSelectorView;
import com.eltatra.android.ui.forms.widgets.PetsSelectorView_MembersInjector;
import com.eltatra.android.ui.home.NavBarActivityComponent;
import com.eltatra.android.ui.home.NavBarActivityModuleV1;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvideLayoutInflaterFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesAppCompatActivityFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesAssignmentUnitLDFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesAssignmentUnitUrlArgumentFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesConversationDataHelperFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesConversationLDFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesConversationUrlArgumentFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesDashboardRepositoryFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesFragmentActivityFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesStayActionHandlerFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesTodayDashboardPresenterFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesWebViewLauncherFactory;
import com.eltatra.android.ui.images.MediaSourceWrangler;
import com.eltatra.android.ui.images.RemoteImageSource;
import com.eltatra.android.ui.images.RemoteMediaSourceWrangler;
import com.eltatra.android.ui.images.RemoteMediaSourceWrangler_MembersInjector;
import com.eltatra.android.ui.meetgreet.MeetAndGreetActivity;
import com.eltatra.android.ui.meetgreet.MeetAndGreetActivity_MembersInjector;
import com.eltatra.android.ui.notification.NotificationCenterFragment;
import com.eltatra.android.ui.notification.NotificationCenterFragment_MembersInjector;
import com.eltatra.android.ui.notification.NotificationPresenter_Factory;
import com.eltatra.android.ui.payments.PromoEntryView;
import com.eltatra.android.ui.payments.PromoEntryView_MembersInjector;
import com.eltatra.android.ui.pet.PetActivity;
import com.eltatra.android.ui.pet.PetActivityComponent;
import com.eltatra.android.ui.pet.PetActivityModule;
import com.eltatra.android.ui.pet.PetActivityModule_GetPetFactory;
import com.eltatra.android.ui.pet.PetActivityModule_MembersInjector;
import com.eltatra.android.ui.pet.PetActivityModule_ProvideContextFactory;
import com.eltatra.android.ui.pet.PetActivityModule_ProvidePetAttributesFactory;
import com.eltatra.android.ui.pet.PetActivity_MembersInjector;
import com.eltatra.android.ui.pet.builders.CareInstructionsCardBuilder;
import com.eltatra.android.ui.pet.builders.CareInstructionsCardBuilder_Factory;
import com.eltatra.android.ui.pet.builders.CareInstructionsCardBuilder_MembersInjector;
import com.eltatra.android.ui.pet.builders.DescriptionCardBuilder;
import com.eltatra.android.ui.pet.builders.DescriptionCardBuilder_Factory;
import com.eltatra.android.ui.pet.builders.DescriptionCardBuilder_MembersInjector;
import com.eltatra.android.ui.pet.builders.DetailsCardBuilder;
import com.eltatra.android.ui.pet.builders.DetailsCardBuilder_Factory;
import com.eltatra.android.ui.pet.builders.DetailsCardBuilder_MembersInjector;
import com.eltatra.android.ui.pet.builders.InfoCardBuilder;
import com.eltatra.android.ui.pet.builders.InfoCardBuilder_Factory;
import com.eltatra.android.ui.pet.builders.InfoCardBuilder_MembersInjector;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModule;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModule_MembersInjector;
import com.eltatra.android.ui.pet.editor.PetEditorRepository_Factory;
import com.eltatra.android.ui.profile.Contacter;
import com.eltatra.android.ui.profile.Contacter_Factory;
import com.eltatra.android.ui.profile.Contacter_MembersInjector;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.profile.ProfileActivityComponent;
import com.eltatra.android.ui.profile.ProfileActivityModule;
import com.eltatra.android.ui.profile.ProfileActivityModule_MembersInjector;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideActivityFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideFutureServicesFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidePersonFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidePersonProviderProfileFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidePetsFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideProfileActivityFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideRoverActivityFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideServiceLocationFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideServiceMetaFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvideSupportFragmentManagerFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidesAvailableDaysFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidesHandlerFactory;
import com.eltatra.android.ui.profile.ProfileActivityModule_ProvidesReviewAdapterFactory;
import com.eltatra.android.ui.profile.ProfileActivity_MembersInjector;
import com.eltatra.android.ui.profile.ProfileActivity_SitterPagerAdapter_Factory;
import com.eltatra.android.ui.profile.ProfileActivity_SitterPagerAdapter_MembersInjector;
import com.eltatra.android.ui.profile.ProfileActivity_ViewHolder_Factory;
import com.eltatra.android.ui.profile.ProfileActivity_ViewHolder_MembersInjector;
import com.eltatra.android.ui.profile.ProfileAnalytics;
import com.eltatra.android.ui.profile.ProfilePresenter;
import com.eltatra.android.ui.profile.ProfileRepository;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.android.ui.profile.ProfileVariant_Factory;
import com.eltatra.android.ui.profile.ProfileVariant_MembersInjector;
import com.eltatra.android.ui.profile.ShareLinkRepository;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.AttributeCardBuilderBase_MembersInjector;
import com.eltatra.android.ui.profile.builders.CalendarBuilder;
import com.eltatra.android.ui.profile.builders.CalendarBuilder_Factory;
import com.eltatra.android.ui.profile.builders.CalendarBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.CertificationsCardBuilder;
import com.eltatra.android.ui.profile.builders.CertificationsCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.CertificationsCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.LocationCardBuilder;
import com.eltatra.android.ui.profile.builders.LocationCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.LocationCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.LocationSummaryCardBuilderBase_MembersInjector;
import com.eltatra.android.ui.profile.builders.OwnerHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.OwnerHomeCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.PetCardBuilder;
import com.eltatra.android.ui.profile.builders.PetCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.PetCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.ReviewCardBuilder;
import com.eltatra.android.ui.profile.builders.ReviewCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.ServiceCardBuilder;
import com.eltatra.android.ui.profile.builders.ServiceCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder_Factory;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder_MembersInjector;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView_MembersInjector;
import com.eltatra.android.ui.profile.reviews.DeleteReplyDialog;
import com.eltatra.android.ui.profile.reviews.DeleteReplyDialog_Factory;
import com.eltatra.android.ui.profile.reviews.ReviewsPresenter;
import com.eltatra.android.ui.profile.reviews.ReviewsPresenter_Factory;
import com.eltatra.android.ui.profile.reviews.ReviewsRepository;
import com.eltatra.android.ui.profile.reviews.ReviewsRepository_Factory;
import com.eltatra.android.ui.profile.tabs.InfoTabView;
import com.eltatra.android.ui.profile.tabs.InfoTabView_Factory;
import com.eltatra.android.ui.profile.tabs.InfoTabView_MembersInjector;
import com.eltatra.android.ui.profile.tabs.ProfileTabView_MembersInjector;
import com.eltatra.android.ui.profile.tabs.ReviewsMeta;
import com.eltatra.android.ui.profile.tabs.ReviewsMeta_Factory;
import com.eltatra.android.ui.profile.tabs.ReviewsTabView;
import com.eltatra.android.ui.profile.tabs.ReviewsTabView_Factory;
import com.eltatra.android.ui.profile.tabs.ReviewsTabView_MembersInjector;
import com.eltatra.android.ui.profile.tabs.ServicesTabView;
import com.eltatra.android.ui.profile.tabs.ServicesTabView_Factory;
import com.eltatra.android.ui.profile.tabs.ServicesTabView_MembersInjector;
import com.eltatra.android.ui.referrals.NavigationReferralHeader;
import com.eltatra.android.ui.referrals.NavigationReferralHeader_MembersInjector;
import com.eltatra.android.ui.referrals.SimpleReferralView;
import com.eltatra.android.ui.referrals.SimpleReferralView_MembersInjector;
import com.eltatra.android.ui.relationships.RelationshipModule;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker_Factory;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager_Factory;
import com.eltatra.android.ui.servicedelivery.PetPhotoCard;
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient;
import com.eltatra.android.ui.servicedelivery.ReportCardListFragment;
import com.eltatra.android.ui.servicedelivery.ReportCardListFragment_MembersInjector;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule_ProvideServiceDeliveryClientFactory;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService_MembersInjector;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService_Outbox_Factory;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService_Outbox_MembersInjector;
import com.eltatra.android.ui.servicedelivery.ServiceLocationClient_Factory;
import com.eltatra.android.ui.servicedelivery.VisitPopupDialog;
import com.eltatra.android.ui.serviceselection.ConsolidatedServiceSelectionAdapter;
import com.eltatra.android.ui.serviceselection.ConsolidatedServicesPresenter;
import com.eltatra.android.ui.serviceselection.ConsolidatedServicesRepository;
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment;
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment_MembersInjector;
import com.eltatra.android.ui.settings.RemoteConfigurationRepository;
import com.eltatra.android.ui.settings.SettingsActivity;
import com.eltatra.android.ui.settings.SettingsActivity_MembersInjector;
import com.eltatra.android.ui.stay.PendingScheduleDialog;
import com.eltatra.android.ui.stay.PendingScheduleDialog_MembersInjector;
import com.eltatra.android.ui.stay.StayDataClient;
import com.eltatra.android.ui.stay.StayDataClient_Impl_Factory;
import com.eltatra.android.ui.stay.StayDetailsDialog;
import com.eltatra.android.ui.stay.StayDetailsDialog_Holder_Factory;
import com.eltatra.android.ui.stay.StayDetailsDialog_Holder_MembersInjector;
import com.eltatra.android.ui.stay.StayDetailsDialog_MembersInjector;
import com.eltatra.android.ui.stay.UpdateStayActivity;
import com.eltatra.android.ui.stay.UpdateStayActivityComponent;
import com.eltatra.android.ui.stay.UpdateStayActivityModule;
import com.eltatra.android.ui.stay.UpdateStayActivityModule_ProvideIntentFactory;
import com.eltatra.android.ui.stay.UpdateStayActivityModule_ProvidesActivityFactory;
import com.eltatra.android.ui.stay.UpdateStayActivityModule_ProvidesEditStayDataClientFactory;
import com.eltatra.android.ui.stay.UpdateStayActivity_MembersInjector;
import com.eltatra.android.ui.tod.ScheduleView;
import com.eltatra.android.ui.tod.ScheduleViewController;
import com.eltatra.android.ui.tod.ScheduleView_MembersInjector;
import com.eltatra.android.ui.today.SendCardDialogFragmentV2;
import com.eltatra.android.ui.today.SendCardDialogFragmentV2_MembersInjector;
import com.eltatra.android.ui.videocall.VideoCallStarter;
import com.eltatra.android.ui.videocall.VideoCallStarter_Factory;
import com.eltatra.android.ui.views.CatAnnouncementFactory;
import com.eltatra.android.ui.views.EmergencyCardView;
import com.eltatra.android.ui.web.WebFragmentDelegate;
import com.eltatra.android.ui.web.WebFragmentDelegate_MembersInjector;
import com.eltatra.android.ui.web.WebTransport;
import com.eltatra.android.ui.web.WebTransport_MembersInjector;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.ui.web.WebViewLauncher_Factory;
import com.eltatra.android.ui.web2.CordovaBridge;
import com.eltatra.android.ui.web2.CordovaBridge_Factory;
import com.eltatra.android.ui.web2.LocalAssetLoader;
import com.eltatra.android.ui.web2.LocalAssetLoader_Factory;
import com.eltatra.android.ui.web2.RWebChromeClient;
import com.eltatra.android.ui.web2.RWebChromeClient_Factory;
import com.eltatra.android.ui.web2.RWebTransport;
import com.eltatra.android.ui.web2.RWebTransport_Factory;
import com.eltatra.android.ui.web2.RWebViewClient;
import com.eltatra.android.ui.web2.RWebViewClient_Factory;
import com.eltatra.android.ui.web2.RoverWebBridge;
import com.eltatra.android.ui.web2.WebViewActivity;
import com.eltatra.android.ui.web2.WebViewActivityComponent;
import com.eltatra.android.ui.web2.WebViewActivityModule;
import com.eltatra.android.ui.web2.WebViewActivityModule_ProvidesAssetManagerFactory;
import com.eltatra.android.ui.web2.WebViewActivityModule_ProvidesCookieMonsterFactory;
import com.eltatra.android.ui.web2.WebViewActivity_MembersInjector;
import com.eltatra.android.ui.widgets.CallSettingsView;
import com.eltatra.android.ui.widgets.CallSettingsView_MembersInjector;
import com.eltatra.android.ui.widgets.DateScheduleSelector;
import com.eltatra.android.ui.widgets.DateScheduleSelector_MembersInjector;
import com.eltatra.android.utils.CloudflareSharedPreferences_Factory;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.EmergencyContact_Factory;
import com.eltatra.android.utils.EmergencyContact_MembersInjector;
import com.eltatra.android.utils.Executor.ThreadModule;
import com.eltatra.android.utils.Executor_Factory;
import com.eltatra.android.utils.Executor_ThreadModule_ProvideExecutorFactory;
import com.eltatra.android.utils.InAppBrowserLinkMovementMethod;
import com.eltatra.android.utils.LoginHelper_Factory;
import com.eltatra.android.utils.NetworkConnection_Factory;
import com.eltatra.android.utils.PhoneNumberFormatter_Factory;
import com.eltatra.android.utils.PhoneNumberFormatter_MembersInjector;
import com.eltatra.android.utils.ThirdPartyModule;
import com.eltatra.android.utils.ThirdPartyModule_ProvideFirebaseInstanceIdFactory;
import com.eltatra.android.utils.ThirdPartyModule_ProvideReactInstanceManagerFactory;
import com.eltatra.android.utils.rx.RoverSchedulers_Factory;
import com.eltatra.android.videocalls.TwilioNotifyManager_Factory;
import com.eltatra.android.wrappers.BuildWrapper;
import com.eltatra.android.wrappers.BuildWrapper_Factory;
import com.eltatra.android.wrappers.GooglePlacesWrapper;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.IntentWrapper_Factory;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper_Factory;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper_Factory;
import com.eltatra.android.wrappers.NotificationManagerWrapper_Factory;
import com.eltatra.android.wrappers.SnackbarWrapper;
import com.eltatra.android.wrappers.ToastWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.UriWrapper_Factory;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper_Factory;
import com.eltatra.api.Api_Factory;
import com.eltatra.api.RetrofitModule_ProvideAShareLinkApiFactory;
import com.eltatra.api.RetrofitModule_ProvideBaseUrlsFactory;
import com.eltatra.api.RetrofitModule_ProvideDevicesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideExperimentApiFactory;
import com.eltatra.api.RetrofitModule_ProvideImageUploadApiFactory;
import com.eltatra.api.RetrofitModule_ProvideImagesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideInboxApiFactory;
import com.eltatra.api.RetrofitModule_ProvideInquiryFormApiFactory;
import com.eltatra.api.RetrofitModule_ProvideLogglyApiFactory;
import com.eltatra.api.RetrofitModule_ProvideLogglyRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideMeetAndGreetSurveyApiFactory;
import com.eltatra.api.RetrofitModule_ProvideMessagingApiFactory;
import com.eltatra.api.RetrofitModule_ProvideNotificationApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePaymentApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePetEditorApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePhoneVerificationAPIFactory;
import com.eltatra.api.RetrofitModule_ProvideProfileApiFactory;
import com.eltatra.api.RetrofitModule_ProvideReferralApiFactory;
import com.eltatra.api.RetrofitModule_ProvideReportCardApiFactory;
import com.eltatra.api.RetrofitModule_ProvideRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideSearchApiFactory;
import com.eltatra.api.RetrofitModule_ProvideSessionApiFactory;
import com.eltatra.api.RetrofitModule_ProvideStayActionHandlerApiFactory;
import com.eltatra.api.RetrofitModule_ProvideTodayDashboardApiFactory;
import com.eltatra.api.RetrofitModule_ProvideTwilioNotifyApiFactory;
import com.eltatra.api.RetrofitModule_ProvideTwilioRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideUnauthorizedRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideUserApiFactory;
import com.eltatra.api.RetrofitModule_ProvideVideoCallApiFactory;
import com.eltatra.api.assignment.AssignmentRetrofitClient_Factory;
import com.eltatra.api.assignment.InquiryFormApi;
import com.eltatra.api.assignment.InquiryFormClient;
import com.eltatra.api.assignment.dashboard.ActiveVisitClient_Factory;
import com.eltatra.api.assignment.settings.AssignmentSettingsClient;
import com.eltatra.api.auth.SessionApi;
import com.eltatra.api.auth.SessionClient;
import com.eltatra.api.conversation.ArchiveReasonClient;
import com.eltatra.api.conversation.ArchiveReasonClient_Factory;
import com.eltatra.api.conversation.ConversationsClient_Factory;
import com.eltatra.api.conversation.StayActionHandlerClient;
import com.eltatra.api.conversation.StayActionHandlerClient_Factory;
import com.eltatra.api.dashboard.TodayDashboardClient_Factory;
import com.eltatra.api.dates.LongDateProvider_Factory;
import com.eltatra.api.devices.DevicesClient_Factory;
import com.eltatra.api.images.ImageUploadClient_Factory;
import com.eltatra.api.inbox.InboxClient_Factory;
import com.eltatra.api.interceptors.AuthenticationInterceptor_Factory;
import com.eltatra.api.interceptors.TrackingInterceptor_Factory;
import com.eltatra.api.location.Location;
import com.eltatra.api.loggly.LogglyApi;
import com.eltatra.api.loggly.LogglyClient;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyApi;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyClient;
import com.eltatra.api.messaging.MessagingApi;
import com.eltatra.api.messaging.MessagingClient;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.ServiceMeta;
import com.eltatra.api.models.calendar.AvailabilityCalendar;
import com.eltatra.api.notifications.NotificationClient_Factory;
import com.eltatra.api.payment.PaymentClient_Factory;
import com.eltatra.api.peteditor.PetEditorClient_Factory;
import com.eltatra.api.profile.ProfileApi;
import com.eltatra.api.profile.ProfileClient;
import com.eltatra.api.profile.ShareLinkApi;
import com.eltatra.api.profile.ShareLinkClient;
import com.eltatra.api.profile.UserApi;
import com.eltatra.api.profile.UserClient;
import com.eltatra.api.referrals.ReferralApi;
import com.eltatra.api.referrals.ReferralClient;
import com.eltatra.api.requesteditor.PhoneVerificationAPI;
import com.eltatra.api.requesteditor.PhoneVerificationClient;
import com.eltatra.api.search.SearchApi;
import com.eltatra.api.search.SearchClient;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient_Factory;
import com.eltatra.api.servicesselection.ConsolidatedServicesClient;
import com.eltatra.api.urls.BaseUrlsClient_Factory;
import com.eltatra.api.videocall.TwilioNotifyClient_Factory;
import com.eltatra.api.videocall.VideoCallApi;
import com.eltatra.api.videocall.VideoCallClient;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.List;

/**
 * The class is final and its constructor is private, so instances come only from builder(). Every
 * inner component class below is non-static and reads this instance's provider fields, modules and
 * private methods directly through the implicit outer reference.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Unscoped, so each get() calls ApplicationModule again. Only LoginHelper_Factory and the
   * ReactInstanceManager factory take this provider. loginHelper() calls the module's static
   * method directly instead.
   */
  private Provider<RoverApplication> provideRoverApplicationProvider;

  /**
   * Assigned first in initialize because most later factories capture it. It is unscoped, so each
   * get() repeats the ApplicationModule call, exactly as the private methods do when they call
   * providesContext(applicationModule) themselves.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Wrapped in DoubleCheck, so one LongDateProvider is built on first use. It is then handed to
   * every ActiveVisitRepository, whether that repository comes from activeVisitRepository() or
   * from activeVisitRepositoryProvider.
   */
  private Provider<LongDateProvider> longDateProvider;

  /**
   * Wrapped in DoubleCheck, so the storage is built from the context once and then reused. Both
   * DAO providers, activeVisitDao(), todayItemDao() and every LoginHelper read this same
   * RoverStorage instance.
   */
  private Provider<RoverStorage> provideRoverStorageProvider;

  /**
   * Unscoped: each get() calls providesApiKey with a RoverData freshly fetched through
   * provideRoverDataProvider. Many targets receive this Provider rather than an ApiKey, so they
   * read the key when they use it rather than at injection time.
   */
  private Provider<ApiKey> providesApiKeyProvider;

  /**
   * Unscoped view over the dataContainer instance. Each get() calls provideRoverData, the same
   * call data() makes, so both paths yield whatever ApplicationModule returns for that one
   * container.
   */
  private Provider<RoverData> provideRoverDataProvider;

  /**
   * Unscoped: each get() asks DatabaseModule for the DAO from the shared RoverStorage. Only
   * todayDashboardRepositoryProvider consumes it; todayDashboardRepository() goes through
   * todayItemDao() instead.
   */
  private Provider<TodayItemDao> provideTodayItemDaoProvider;

  /**
   * Unscoped, so each get() builds a new TodayDashboardRepository. The service delivery data
   * client, the nav bar dashboard presenter and the conversation stay action handler each end up
   * with their own repository.
   */
  private Provider<TodayDashboardRepository> todayDashboardRepositoryProvider;

  /**
   * DoubleCheck-wrapped authenticated Retrofit built from the network environment and the default
   * OkHttp client. One instance is shared by every API factory and by every private *Api() method
   * that calls provideRetrofitProvider.get().
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TodayDashboardApi> provideTodayDashboardApiProvider;

  private Provider<TodayDashboardClient> todayDashboardClientProvider;

  /**
   * Assigned in initialize2 from ThreadModule. Only ReviewsMeta_Factory in the profile
   * subcomponent reads it; injectImageListMeta and injectUpdateStayActivity call the ThreadModule
   * factory's static method instead.
   */
  private Provider<Executor> provideExecutorProvider;

  /**
   * Unscoped ApiModule binding. It is passed both to the Client factory and to client() as a
   * Provider, so the Client itself decides whether and when to ask for a TaskManager.
   */
  private Provider<TaskManager> provideTaskManagerProvider;

  /**
   * DoubleCheck-wrapped, so one Api exists per component, built from the network environment on
   * its first get(). api(), deeplinkParser(), every injectApi call and the pending message tracker
   * all see that one instance.
   */
  private Provider<Api> apiProvider;

  private Provider<ImageUploadApi> provideImageUploadApiProvider;

  private Provider<ImageUploadClient> imageUploadClientProvider;

  private Provider<ImagesApi> provideImagesApiProvider;

  /**
   * Unscoped: each get() builds a new CloudflareSharedPreferences from the context and network
   * environment providers. Its consumers are ApiTrackerImpl_Factory, the ReactInstanceManager
   * factory and RWebTransport_Factory in the web view subcomponent.
   */
  private Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider;

  /**
   * Unscoped AssignmentModule binding that combines the memoised BaseUrlsClient with a new
   * AssignmentRetrofitClient on each get(). assignmentDataClient() and both assignment unit live
   * data factories take it as a Provider.
   */
  private Provider<AssignmentClient> provideAssignmentClientProvider;

  /**
   * Unscoped: each get() asks ApiModule for the environment from the context. Api, both main
   * Retrofit builders, ExperimentClient and CloudflareSharedPreferences all depend on it, and
   * networkEnvironment() repeats the same module call by hand.
   */
  private Provider<NetworkEnvironment> provideNetworkEnvironmentProvider;

  /**
   * DoubleCheck-wrapped, so every target injected through this component or its subcomponents
   * shares one NetworkConnection, including the memoised image processor and every RoverActivity.
   */
  private Provider<NetworkConnection> networkConnectionProvider;

  /**
   * Unscoped. Only PetEditorRepository_Factory uses this provider; roverPreferences() builds its
   * own instance for SearchRepository.
   */
  private Provider<RoverPreferences> roverPreferencesProvider;

  private Provider<BaseUrlsApi> provideBaseUrlsProvider;

  /**
   * DoubleCheck-wrapped BaseUrlsClient over the unauthorized Retrofit. Base URL lookups therefore
   * never pass through the authentication interceptor, and all targets share one client.
   */
  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  /**
   * InstanceFactory over the Config given to the Builder. get() returns the same object held in
   * the config field, so Provider and field users see one Config.
   */
  private Provider<Config> configProvider;

  /**
   * Built on the shared authenticated Retrofit. The memoised ExperimentClient is its only
   * consumer, so in practice the API is looked up once.
   */
  private Provider<ExperimentApi> provideExperimentApiProvider;

  private Provider<NotificationApi> provideNotificationApiProvider;

  private Provider<NotificationClient> notificationClientProvider;

  private Provider<PetEditorApi> providePetEditorApiProvider;

  private Provider<PetEditorClient> petEditorClientProvider;

  private Provider<InboxApi> provideInboxApiProvider;

  private Provider<InboxClient> inboxClientProvider;

  /**
   * DoubleCheck-wrapped, so MediaUploadLogger, DeviceHelper, the metrics services and the various
   * analytics classes all report through one Trackers instance.
   */
  private Provider<Trackers> providesTrackersProvider;

  private Provider<TwilioNotifyApi> provideTwilioNotifyApiProvider;

  private Provider<DevicesApi> provideDevicesApiProvider;

  private Provider<DevicesClient> devicesClientProvider;

  private Provider<TwilioNotifyClient> twilioNotifyClientProvider;

  /**
   * Holds a DelegateFactory until initialize calls setDelegate. The delegate factory is unscoped,
   * so after that every get() builds a new LoginHelper rather than returning a shared one.
   */
  private Provider<LoginHelper> loginHelperProvider;

  /**
   * Unscoped constructor-based factory used by MessageThreadBroadcastHandler_Factory.
   * roverNotificationBuilder() instead creates an empty builder and fills its fields by member
   * injection.
   */
  private Provider<RoverNotificationBuilder> roverNotificationBuilderProvider;

  /**
   * Unscoped; each get() asks ApplicationModule again. It is passed as a Provider to RoverFragment
   * subclasses, the sitter carousel and the assignment request presenters, while other targets
   * receive a value from countryConfiguration().
   */
  private Provider<CountryConfiguration> providesCountryConfigurationProvider;

  private Provider<LocationManager> providesLocationManagerProvider;

  private Provider<LocationHistory> locationHistoryProvider;

  /**
   * Unscoped; built from the location manager provider, the SDVLogger factory and a BuildWrapper
   * factory. This matches what locationRequester() assembles by hand for the direct service
   * delivery paths.
   */
  private Provider<LocationRequester> providesLocationRequesterProvider;

  /**
   * DoubleCheck-wrapped, so one PlacesClient is created from the context and every
   * GooglePlacesWrapper wraps that same client.
   */
  private Provider<PlacesClient> providesPlacesClientProvider;

  private Provider<RelationshipsDataClient> relationshipsDataClientProvider;

  private Provider<GlideBitmapLoader> glideBitmapLoaderProvider;

  /**
   * Supplies UIDates from LocaleModule and the context. It is unscoped, mirroring uiDates(), so
   * each get() returns a fresh module result.
   */
  private Provider<UIDates> providesProvider;

  private Provider<ConversionUtils> providesConversionUtilsProvider;

  private Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private Provider<DeepLinkCreator> deepLinkCreatorProvider;

  /**
   * Unscoped: each get() returns whatever ApiModule's provideHttp gives. http(),
   * injectPetEditorActivityModule and injectRemoteMediaSourceWrangler call the static method
   * directly instead of going through this field.
   */
  private Provider<Call.Factory> provideHttpProvider;

  /**
   * DoubleCheck-wrapped OkHttpClient carrying both the tracking and the authentication
   * interceptors. The main Retrofit, the notify Retrofit and, lazily, logglyEnvironmentRetrofit()
   * are built on this one client.
   */
  private Provider<OkHttpClient> provideDefaultClientProvider;

  /**
   * Unscoped and assigned in initialize2. Only RWebTransport_Factory in the web view subcomponent
   * reads it; injectWebTransport asks ApiModule directly.
   */
  private Provider<OkHttpClient.Builder> provideSlowHttpClientBuilderProvider;

  /**
   * Unscoped, so each get() asks RetrofitModule again. It shares the memoised default client, so
   * its calls carry the same tracking and authentication interceptors as the main Retrofit.
   */
  private Provider<Retrofit> provideTwilioRetrofitProvider;

  /**
   * Unscoped Retrofit over the memoised unauthorized client, which carries only the tracking
   * interceptor. The base URL and image upload APIs are built on it.
   */
  private Provider<Retrofit> provideUnauthorizedRetrofitProvider;

  /**
   * Unscoped; reads the key through providesApiKeyProvider. It is captured once, when the memoised
   * default client is first built.
   */
  private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private Provider<LocalBroadcastManagerWrapper> localBroadcastManagerWrapperProvider;

  /**
   * Unscoped ApiModule binding. Each get() builds a Client from the shared Api, the task manager
   * and HTTP providers, and the unscoped API tracker provider.
   */
  private Provider<Client> provideClientProvider;

  /**
   * DoubleCheck-wrapped, so the same GeofenceShortTermMemory object is handed to every
   * GeofenceBroadcastReceiver this component injects.
   */
  private Provider<GeofenceShortTermMemory> providesGeofenceMemoryProvider;

  private Provider<NotificationManagerWrapper> notificationManagerWrapperProvider;

  /**
   * InstanceFactory over the RoverDataContainer given to the Builder. provideRoverDataProvider
   * depends on it like any other provider.
   */
  private Provider<RoverDataContainer> dataContainerProvider;

  /**
   * DoubleCheck-wrapped, so fileDeleter(), MessageSender, PetActivity, the service delivery client
   * and every AttachmentsCoordinator share one FileDeleter.
   */
  private Provider<FileDeleter> provideFileDeleterProvider;

  private Provider<AsyncTaskWithDialogWrapper> providesTaskDialogModuleProvider;

  /**
   * Unscoped: each get() constructs a new JobBasedRemoteImageProcessor from context, pending
   * store, upload client and key providers.
   */
  private Provider<JobBasedRemoteImageProcessor> jobBasedRemoteImageProcessorProvider;

  /**
   * DoubleCheck-wrapped: one HandlerBasedRemoteImageProcessor per component, which also takes the
   * shared NetworkConnection.
   */
  private Provider<HandlerBasedRemoteImageProcessor> handlerBasedRemoteImageProcessorProvider;

  /**
   * Unscoped ApplicationModule binding over RoverData. store() makes the same module call directly
   * for member-injected processors.
   */
  private Provider<RemoteImageProcessor.Store> providesPendingImageStoreProvider;

  /**
   * Unscoped; each get() hands ApplicationModule the config and both processor providers. A
   * handler-based result therefore comes from the shared instance, while a job-based one is
   * rebuilt on that get().
   */
  private Provider<RemoteImageProcessor> provideRemoteImageProcessorProvider;

  /**
   * Unscoped ServiceDeliveryModule binding with eight inputs. It feeds
   * provideServiceDeliveryDataClientProvider, the provider the outbox reads through injectOutbox.
   */
  private Provider<ServiceDeliveryClient> provideServiceDeliveryClientProvider;

  private Provider<ActiveVisitClient> activeVisitClientProvider;

  /**
   * Unscoped: every get() builds a new ActiveVisitRepository. The service delivery client, the
   * image checks and the dashboard presenter therefore do not share one repository.
   */
  private Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private Provider<MessageThreadBroadcastHandler> messageThreadBroadcastHandlerProvider;

  /**
   * Factory for PendingMessageStateTracker.Injectable from RoverData, context and the shared Api.
   * ApplicationModule turns it into a tracker both in providePendingMessageStateTrackerProvider
   * and in pendingMessageStateTracker().
   */
  private Provider<PendingMessageStateTracker.Injectable> injectableProvider;

  private Provider<PendingMessageStateTracker> providePendingMessageStateTrackerProvider;

  private Provider<AssignmentApi> provideAssignmentApiProvider;

  private Provider<AssignmentRetrofitClient> assignmentRetrofitClientProvider;

  private Provider<StayActionHandlerApi> provideStayActionHandlerApiProvider;

  private Provider<ArchiveReasonApi> provideArchiveReasonApiProvider;

  private Provider<ConversationsApi> provideConversationsApiProvider;

  private Provider<ConversationsClient> conversationsClientProvider;

  /**
   * AssignmentModule store built from RoverData. assignmentDataClient() passes it to the module as
   * a Provider, so the store is resolved when the module needs it.
   */
  private Provider<AssignmentDataClient.Store> providesStoreProvider;

  private Provider<ReportCardApi> provideReportCardApiProvider;

  private Provider<ReportCardNetworkClient> reportCardNetworkClientProvider;

  private Provider<ActiveVisitApi> provideActiveVisitApiProvider;

  private Provider<ActiveVisitDao> provideActiveVisitDaoProvider;

  /**
   * Unscoped; injectOutbox hands this Provider to the outbox, so each get() there builds a new
   * ServiceDeliveryDataClient with ten freshly resolved inputs.
   */
  private Provider<ServiceDeliveryDataClient> provideServiceDeliveryDataClientProvider;

  private Provider<PaymentApi> providePaymentApiProvider;

  private Provider<PaymentClient> paymentClientProvider;

  /**
   * DoubleCheck-wrapped, so paymentsDataClient(), PromoEntryView, the pre-book summary fragment
   * and the service selection fragment share one PaymentsDataClient.
   */
  private Provider<PaymentsDataClient> providesPaymentsDataClientProvider;

  /**
   * Assigned in initialize2; adapts the unscoped Client binding. Only the profile subcomponent's
   * available-days factory reads it.
   */
  private Provider<AvailabilityDataClient> providesAvailabilityClientAdapterProvider;

  private Provider<ServiceLocationClient> serviceLocationClientProvider;

  /**
   * SDVMetrics over a MetricsTrackingService built on each get() from the shared Trackers;
   * sDVMetrics() builds the same chain by hand.
   */
  private Provider<SDVMetrics> sDVMetricsProvider;

  /**
   * Unscoped SDVLogger over the remote logger provider. logger() builds the same object shape by
   * hand for the direct paths.
   */
  private Provider<SDVLogger> sDVLoggerProvider;

  /**
   * DoubleCheck-wrapped; the service delivery data clients and each nav bar notification checker
   * share this one manager.
   */
  private Provider<ActiveVisitNotificationManager> activeVisitNotificationManagerProvider;

  /**
   * ApiTrackerImpl_Factory receives loginHelperProvider rather than a LoginHelper. That is what
   * lets this provider be created in initialize before the DelegateFactory has a delegate.
   */
  private Provider<ApiTrackerImpl> apiTrackerImplProvider;

  private Provider<ApiTracker> providesApiTrackerProvider;

  /**
   * Unscoped; both the default and the unauthorized OkHttp clients capture an interceptor from it
   * when they are first built.
   */
  private Provider<TrackingInterceptor> trackingInterceptorProvider;

  /**
   * Unscoped LoggerModule binding. The nav bar subcomponent creates its own equivalent factory
   * rather than reusing this field.
   */
  private Provider<LogManager.RemoteLoggerImpl> providesRemoteLoggerProvider;

  private Provider<MetricsTrackingService> metricsTrackingServiceProvider;

  private Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<DeeplinkParser> deeplinkParserProvider;

  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<FirebaseHelper> firebaseHelperProvider;

  /**
   * Assigned in initialize2. The subcomponents' ConvPushBroadcastReceiver factories read it, so
   * they rely on the outer constructor having run both initialize steps, which holds because
   * plus() needs a finished component.
   */
  private Provider<PushHandler> pushHandlerProvider;

  /**
   * DoubleCheck-wrapped; every LoginHelper and every AuthPresenter share this manager.
   */
  private Provider<TwilioNotifyManager> twilioNotifyManagerProvider;

  private Provider<VideoCallPushHandler> videoCallPushHandlerProvider;

  /**
   * DoubleCheck-wrapped, so one STCHelper is shared by every target and factory that calls or
   * captures sTCHelperProvider.
   */
  private Provider<STCHelper> sTCHelperProvider;

  private Provider<ReactNativeDataManager> reactNativeDataManagerProvider;

  /**
   * Unscoped factory assigned in initialize2. deepLinkLauncher() builds an equivalent object
   * directly, with new wrappers and a new parser.
   */
  private Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  /**
   * DoubleCheck-wrapped, so experimentClient() and every injectExperimentClient call return the
   * same ExperimentClient, created on first use.
   */
  private Provider<ExperimentClient> experimentClientProvider;

  /**
   * InstanceFactory over the bound logger. Only RWebChromeClient_Factory reads it; the other
   * targets use the developerMetricsLogger field.
   */
  private Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider;

  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  /**
   * DoubleCheck-wrapped, so every ReactNativeActivity injected here shares one
   * ReactInstanceManager.
   */
  private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;

  /**
   * DoubleCheck-wrapped, so notificationPresenter(), NotificationCenterFragment and
   * DashboardFragment share one NotificationPresenter.
   */
  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<PetEditorRepository> petEditorRepositoryProvider;

  /**
   * The modules and bound instances below are kept so the private methods can call module factory
   * methods directly. ThirdPartyModule and PaymentsModule are used only inside initialize, so no
   * field keeps them.
   */
  private final ApiModule apiModule;

  private final ApplicationModule applicationModule;

  private final Config config;

  /**
   * Bound through the Builder; data() and dataContainerProvider both read RoverData through this
   * container.
   */
  private final RoverDataContainer dataContainer;

  /**
   * Bound through the Builder; locationHistory(), the tracking receiver and every
   * ServiceLocationClient get this exact object.
   */
  private final LocationHistory locationHistory;

  /**
   * Bound instance read only by injectEventStreamWrapper.
   */
  private final EventStreamHelper aloomaHelper;

  private final DatabaseModule databaseModule;

  private final AssignmentModule assignmentModule;

  private final LocaleModule localeModule;

  private final RetrofitModule retrofitModule;

  /**
   * Assigned in initialize behind DoubleCheck. unauthorizedRetrofit() wraps it in a Lazy, so the
   * client is not built until the module asks for it.
   */
  private Provider<OkHttpClient> provideUnauthorizedClientProvider;

  private final ServiceDeliveryModule serviceDeliveryModule;

  private final LoggerModule loggerModule;

  /**
   * Fully qualified because the imported Executor from com.eltatra.api.async is a different class.
   */
  private final com.eltatra.android.utils.Executor.ThreadModule threadModule;

  /**
   * Bound instance handed to OpenNotificationReceiver and WebFragmentDelegate.
   */
  private final DeveloperMetricsLogger developerMetricsLogger;

  /**
   * Bound instance; UpdateStayActivity gets this object directly, and the profile subcomponent
   * reads it through relationshipsDataClientProvider.
   */
  private final RelationshipsDataClient relationshipsDataClient;

  /**
   * Asks RetrofitModule for the API on the shared authenticated Retrofit. Nothing here caches the
   * result, so each call repeats the module call. Most private *Api() methods below follow this
   * same shape.
   */
  private ActiveVisitApi activeVisitApi() {
    return RetrofitModule_ProvideActiveVisitApiFactory.provideActiveVisitApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Builds a new ActiveVisitClient on each call, each over its own API lookup.
   */
  private ActiveVisitClient activeVisitClient() {
    return new ActiveVisitClient(activeVisitApi());
  }

  /**
   * Fetches the DAO from the memoised RoverStorage, so every DAO handed out reads the same
   * database instance.
   */
  private ActiveVisitDao activeVisitDao() {
    return DatabaseModule_ProvideActiveVisitDaoFactory.provideActiveVisitDao(
        databaseModule, provideRoverStorageProvider.get());
  }

  /**
   * Hand-built counterpart to activeVisitRepositoryProvider; the thirteen arguments must stay in
   * constructor order. Each call makes a new DAO lookup, GlideBitmapLoader, FileWriter,
   * RoverSchedulers, client and logger. Only the long date provider, conversion utils, location
   * history and experiment client are shared.
   */
  private ActiveVisitRepository activeVisitRepository() {
    return new ActiveVisitRepository(
        activeVisitDao(),
        ApplicationModule_ProvidesContextFactory.providesContext(applicationModule),
        glideBitmapLoader(),
        new FileWriter(),
        new RoverSchedulers(),
        data(),
        activeVisitClient(),
        longDateProvider.get(),
        countryConfiguration(),
        providesConversionUtilsProvider.get(),
        locationHistory,
        logger(),
        experimentClientProvider.get());
  }

  /**
   * Each call builds a new ProfileClient, RoverData lookup and RemoteConfigurationRepository, so
   * NewHomeDialog and InquiryFormEditLocation each get their own repository.
   */
  private AddressRepository addressRepository() {
    return new AddressRepository(profileClient(), data(), remoteConfigurationRepository());
  }

  /**
   * Reads the key once through ApplicationModule. Only the profile subcomponent's available-days
   * task uses this value form; every other target gets providesApiKeyProvider.
   */
  private ApiKey apiKey() {
    return applicationModule.providesApiKey(data());
  }

  /**
   * ApiModule maps the concrete ApiTrackerImpl to ApiTracker. client() calls this, so each Client
   * gets a new tracker.
   */
  private ApiTracker apiTracker() {
    return ApiModule_ProvidesApiTrackerFactory.providesApiTracker(apiModule, apiTrackerImpl());
  }

  /**
   * Gets the delegating loginHelperProvider rather than a LoginHelper, so no LoginHelper is built
   * until the tracker calls get().
   */
  private ApiTrackerImpl apiTrackerImpl() {
    return new ApiTrackerImpl(config, loginHelperProvider, cloudflareSharedPreferences());
  }

  private ArchiveReasonApi archiveReasonApi() {
    return RetrofitModule_ProvideArchiveReasonApiFactory.provideArchiveReasonApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  private AssignmentApi assignmentApi() {
    return RetrofitModule_ProvideAssignmentApiFactory.provideAssignmentApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Wraps a new AssignmentApi lookup; the assignment request repositories in three subcomponents
   * call this.
   */
  private AssignmentRetrofitClient assignmentRetrofitClient() {
    return new AssignmentRetrofitClient(assignmentApi());
  }

  private AssignmentSettingsApi assignmentSettingsApi() {
    return RetrofitModule_ProvideAssignmentSettingsApiFactory.provideAssignmentSettingsApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Built on unauthorizedRetrofit(), so auth requests go through the client that has only the
   * tracking interceptor.
   */
  private AuthApi authApi() {
    return RetrofitModule_ProvideAuthApiFactory.provideAuthApi(
        retrofitModule, unauthorizedRetrofit());
  }

  /**
   * Creates a fresh presenter with new user, auth, inbox, session, search and referral clients on
   * each call. Only ExperimentClient and the notify manager are shared. MainDeeplinkLoader is its
   * only consumer here.
   */
  private AuthPresenter authPresenter() {
    return new AuthPresenter(
        ApplicationModule_ProvidesContextFactory.providesContext(applicationModule),
        userClient(),
        authRetrofitClient(),
        data(),
        remoteConfigurationRepository(),
        config,
        experimentClientProvider.get(),
        inboxClient(),
        twilioNotifyManagerProvider.get(),
        sessionClient(),
        searchRepository(),
        loginHelper(),
        roverNotificationManager(),
        referralClient());
  }

  private AuthRetrofitClient authRetrofitClient() {
    return new AuthRetrofitClient(authApi());
  }

  private AvailabilityCalendarApi availabilityCalendarApi() {
    return RetrofitModule_ProvideAvailabilityCalendarApiFactory.provideAvailabilityCalendarApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  private AvailabilityCalendarClient availabilityCalendarClient() {
    return new AvailabilityCalendarClient(availabilityCalendarApi());
  }

  /**
   * Each call builds a new repository. The API key goes in as a Provider, and the BaseUrlsClient
   * is the shared one.
   */
  private AvailabilityCalendarRepository availabilityCalendarRepository() {
    return new AvailabilityCalendarRepository(
        availabilityCalendarClient(),
        baseUrlsClientProvider.get(),
        userClient(),
        new RoverSchedulers(),
        providesApiKeyProvider);
  }

  /**
   * Fresh presenter over a fresh repository; only the Trackers instance is shared.
   */
  private AvailabilityCalendarSettingsPresenter availabilityCalendarSettingsPresenter() {
    return new AvailabilityCalendarSettingsPresenter(
        providesTrackersProvider.get(), availabilityCalendarRepository());
  }

  /**
   * Adapts a fresh Client to AvailabilityDataClient through ApiModule. The two availability
   * dialogs and the profile subcomponent's available-days task use it.
   */
  private AvailabilityDataClient availabilityDataClient() {
    return ApiModule_ProvidesAvailabilityClientAdapterFactory.providesAvailabilityClientAdapter(
        apiModule, client());
  }

  /**
   * Each call builds a launcher from a fresh Client and DeepLinkLauncher, so every RoverActivity
   * subclass injected here gets its own.
   */
  private BlockingModalLauncher blockingModalLauncher() {
    return new BlockingModalLauncher(client(), providesApiKeyProvider, deepLinkLauncher());
  }

  /**
   * The only public way to obtain this component; build() enforces the required inputs before the
   * constructor runs.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * New on each call, built from the context and a fresh networkEnvironment(). apiTrackerImpl()
   * and the web bridge use this path, while factories use cloudflareSharedPreferencesProvider.
   */
  private CloudflareSharedPreferences cloudflareSharedPreferences() {
    return new CloudflareSharedPreferences(
        ApplicationModule_ProvidesContextFactory.providesContext(applicationModule),
        networkEnvironment());
  }

  private ConsolidatedServicesApi consolidatedServicesApi() {
    return RetrofitModule_ProvideConsolidatedServicesApiFactory.provideConsolidatedServicesApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  private ConversationsApi conversationsApi() {
    return RetrofitModule_ProvideConversationsApiFactory.provideConversationsApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  private ConversationsClient conversationsClient() {
    return new ConversationsClient(conversationsApi());
  }

  /**
   * ApplicationModule receives config, the key Provider and a RoverData fetched now. Nothing
   * caches the result, so each injected target gets its own CountryConfiguration.
   */
  private CountryConfiguration countryConfiguration() {
    return ApplicationModule_ProvidesCountryConfigurationFactory.providesCountryConfiguration(
        applicationModule, config, providesApiKeyProvider, data());
  }

  /**
   * New UriWrapper and IntentWrapper on each call, matching DeepLinkCreator_Factory as wired with
   * the wrapper factories in initialize2.
   */
  private DeepLinkCreator deepLinkCreator() {
    return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
  }

  /**
   * Each call builds a parser over the one shared Api.
   */
  private DeeplinkParser deeplinkParser() {
    return new DeeplinkParser(apiProvider.get());
  }

  /**
   * Created with no constructor arguments and then filled by injectEmergencyContact. Every
   * subcomponent's emergencyContact() forwards here.
   */
  private EmergencyContact emergencyContact() {
    return injectEmergencyContact(EmergencyContact_Factory.newInstance());
  }

  /**
   * New loader on each call, from the application context.
   */
  private GlideBitmapLoader glideBitmapLoader() {
    return new GlideBitmapLoader(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  /**
   * Wraps the memoised PlacesClient, so each LocationAutoCompleteFilter gets a new wrapper around
   * the same client.
   */
  private GooglePlacesWrapper googlePlacesWrapper() {
    return new GooglePlacesWrapper(providesPlacesClientProvider.get());
  }

  /**
   * Upload goes through the unauthorized Retrofit, while imagesApi() uses the authenticated one;
   * ImageUploadClient combines both.
   */
  private ImageUploadApi imageUploadApi() {
    return RetrofitModule_ProvideImageUploadApiFactory.provideImageUploadApi(retrofitModule, unauthorizedRetrofit());
  }

  private ImagesApi imagesApi() {
    return RetrofitModule_ProvideImagesApiFactory.provideImagesApi(retrofitModule, provideRetrofitProvider.get());
  }

  private ImageUploadClient imageUploadClient() {
    return new ImageUploadClient(imageUploadApi(), imagesApi());
  }

  private InboxApi inboxApi() {
    return RetrofitModule_ProvideInboxApiFactory.provideInboxApi(retrofitModule, provideRetrofitProvider.get());
  }

  private InboxClient inboxClient() {
    return new InboxClient(inboxApi());
  }

  /**
   * Wires the first half of the provider graph. Each create() call captures the provider objects
   * passed to it at that moment, so a provider must be assigned before any later line passes it
   * on. Moving a line above the one that sets its inputs would hand a null to the factory, which
   * fails on the first get(). No get() is called here, only factories and DoubleCheck wrappers are
   * made, which is what lets loginHelperProvider stay without a delegate until further down.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final ApiModule apiModuleParam, final DatabaseModule databaseModuleParam,
      final com.eltatra.android.utils.Executor.ThreadModule threadModuleParam,
      final ServiceDeliveryModule serviceDeliveryModuleParam,
      final LoggerModule loggerModuleParam,
      final AssignmentModule assignmentModuleParam,
      final ThirdPartyModule thirdPartyModuleParam,
      final PaymentsModule paymentsModuleParam,
      final LocaleModule localeModuleParam,
      final RetrofitModule retrofitModuleParam, final Config configParam,
      final RelationshipsDataClient relationshipsDataClientParam,
      final EventStreamHelper aloomaHelperParam,
      final DeveloperMetricsLogger developerMetricsLoggerParam,
      final LocationHistory locationHistoryParam,
      final RoverDataContainer dataContainerParam) {
    // Set first because nearly every factory below takes the context.
    this.providesContextProvider = ApplicationModule_ProvidesContextFactory.create(applicationModuleParam);
    // The environment is recomputed from the context on each get(); apiProvider on the next line
    // caches the Api built from it.
    this.provideNetworkEnvironmentProvider = ApiModule_ProvideNetworkEnvironmentFactory.create(apiModuleParam, providesContextProvider);
    // DoubleCheck builds the Api once, on its first get(), not here.
    this.apiProvider = DoubleCheck.provider(Api_Factory.create(provideNetworkEnvironmentProvider));
    this.provideTaskManagerProvider = ApiModule_ProvideTaskManagerFactory.create(apiModuleParam);
    this.provideHttpProvider = ApiModule_ProvideHttpFactory.create(apiModuleParam);
    this.provideRoverApplicationProvider = ApplicationModule_ProvideRoverApplicationFactory.create(applicationModuleParam);
    // Wraps the Builder's container so provideRoverDataProvider can depend on it like any other
    // provider.
    this.dataContainerProvider = InstanceFactory.create(dataContainerParam);
    this.provideRoverDataProvider = ApplicationModule_ProvideRoverDataFactory.create(applicationModuleParam, dataContainerProvider);
    // DoubleCheck: the storage is created once, on first use, from the context provider set above.
    this.provideRoverStorageProvider = DoubleCheck.provider(DatabaseModule_ProvideRoverStorageFactory.create(databaseModuleParam, providesContextProvider));
    this.configProvider = InstanceFactory.create(configParam);
    // Depends on provideRoverDataProvider from three lines up, so the key is resolved from the
    // current RoverData at each get().
    this.providesApiKeyProvider = ApplicationModule_ProvidesApiKeyFactory.create(applicationModuleParam, provideRoverDataProvider);
    this.networkConnectionProvider = DoubleCheck.provider(NetworkConnection_Factory.create(providesContextProvider));
    // LoginHelper and the API tracker depend on each other, so the delegate is set further down.
    this.loginHelperProvider = new DelegateFactory<>();
    this.cloudflareSharedPreferencesProvider = CloudflareSharedPreferences_Factory.create(providesContextProvider, provideNetworkEnvironmentProvider);
    // Captures loginHelperProvider while it still has no delegate. This works because create()
    // only stores the provider and nothing calls get() during wiring.
    this.apiTrackerImplProvider = ApiTrackerImpl_Factory.create(configProvider, loginHelperProvider, cloudflareSharedPreferencesProvider);
    this.providesApiTrackerProvider = ApiModule_ProvidesApiTrackerFactory.create(apiModuleParam, apiTrackerImplProvider);
    // Interceptor provider reused below by both the default and the unauthorized clients.
    this.trackingInterceptorProvider = TrackingInterceptor_Factory.create(providesApiTrackerProvider, providesApiKeyProvider);
    this.authenticationInterceptorProvider = AuthenticationInterceptor_Factory.create(providesApiKeyProvider);
    // Authenticated client; DoubleCheck means both interceptors are fetched once, when the client
    // is first built.
    this.provideDefaultClientProvider = DoubleCheck.provider(ApiModule_ProvideDefaultClientFactory.create(apiModuleParam, trackingInterceptorProvider, authenticationInterceptorProvider));
    // Needs provideDefaultClientProvider from the previous line and the environment provider from
    // the top.
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideNetworkEnvironmentProvider, provideDefaultClientProvider));
    this.provideExperimentApiProvider = RetrofitModule_ProvideExperimentApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    // ExperimentClient is memoised; it also takes a BuildWrapper factory created inline.
    this.experimentClientProvider = DoubleCheck.provider(ExperimentClient_Factory.create(configProvider, provideExperimentApiProvider, provideNetworkEnvironmentProvider, BuildWrapper_Factory.create()));
    // Shares the memoised default client, so this Retrofit carries both interceptors too.
    this.provideTwilioRetrofitProvider = RetrofitModule_ProvideTwilioRetrofitFactory.create(retrofitModuleParam, provideNetworkEnvironmentProvider, provideDefaultClientProvider);
    this.provideTwilioNotifyApiProvider = RetrofitModule_ProvideTwilioNotifyApiFactory.create(retrofitModuleParam, provideTwilioRetrofitProvider);
    this.twilioNotifyClientProvider = TwilioNotifyClient_Factory.create(provideTwilioNotifyApiProvider);
    this.provideFirebaseInstanceIdProvider = ThirdPartyModule_ProvideFirebaseInstanceIdFactory.create(thirdPartyModuleParam);
    this.firebaseHelperProvider = FirebaseHelper_Factory.create(provideFirebaseInstanceIdProvider);
    // Memoised notify manager; its six inputs are all assigned above, including
    // experimentClientProvider.
    this.twilioNotifyManagerProvider = DoubleCheck.provider(TwilioNotifyManager_Factory.create(providesContextProvider, providesApiKeyProvider, twilioNotifyClientProvider, firebaseHelperProvider, networkConnectionProvider, experimentClientProvider));
    this.provideInboxApiProvider = RetrofitModule_ProvideInboxApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.inboxClientProvider = InboxClient_Factory.create(provideInboxApiProvider);
    this.provideReportCardApiProvider = RetrofitModule_ProvideReportCardApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.provideConversationsApiProvider = RetrofitModule_ProvideConversationsApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.conversationsClientProvider = ConversationsClient_Factory.create(provideConversationsApiProvider);
    // The report card client reuses the conversations client provider from the line above.
    this.reportCardNetworkClientProvider = ReportCardNetworkClient_Factory.create(provideReportCardApiProvider, conversationsClientProvider);
    // Completes the LoginHelper cycle; from here on loginHelperProvider.get() works. A get()
    // before this line would throw IllegalStateException, and a second setDelegate would also
    // throw. The ten arguments follow the same order loginHelper() uses.
    DelegateFactory.setDelegate(loginHelperProvider, LoginHelper_Factory.create(provideRoverApplicationProvider, provideRoverDataProvider, provideRoverStorageProvider, configProvider, providesApiKeyProvider, networkConnectionProvider, experimentClientProvider, twilioNotifyManagerProvider, inboxClientProvider, reportCardNetworkClientProvider));
    // Memoised FileDeleter from ApplicationModule.
    this.provideFileDeleterProvider = DoubleCheck.provider(ApplicationModule_ProvideFileDeleterFactory.create(applicationModuleParam));
    this.injectableProvider = PendingMessageStateTracker_Injectable_Factory.create(provideRoverDataProvider, providesContextProvider, apiProvider);
    this.longDateProvider = DoubleCheck.provider(LongDateProvider_Factory.create());
    this.providesConversionUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesConversionUtilsFactory.create(applicationModuleParam));
    this.providesRemoteLoggerProvider = LoggerModule_ProvidesRemoteLoggerFactory.create(loggerModuleParam);
    // Memoised; takes the unscoped remote logger provider set on the line above.
    this.activeVisitNotificationManagerProvider = DoubleCheck.provider(ActiveVisitNotificationManager_Factory.create(providesRemoteLoggerProvider, providesContextProvider));
    this.providesTrackersProvider = DoubleCheck.provider(ApplicationModule_ProvidesTrackersFactory.create(applicationModuleParam));
    this.providesStoreProvider = AssignmentModule_ProvidesStoreFactory.create(assignmentModuleParam, provideRoverDataProvider);
    // This client carries only the tracking interceptor and never the authentication interceptor.
    // The base URLs, image upload and auth APIs are built on it.
    this.provideUnauthorizedClientProvider = DoubleCheck.provider(ApiModule_ProvideUnauthorizedClientFactory.create(apiModuleParam, trackingInterceptorProvider));
    // Unscoped Retrofit over the memoised unauthorized client. Unlike provideRetrofit, this
    // factory takes the client before the environment.
    this.provideUnauthorizedRetrofitProvider = RetrofitModule_ProvideUnauthorizedRetrofitFactory.create(retrofitModuleParam, provideUnauthorizedClientProvider, provideNetworkEnvironmentProvider);
    this.provideBaseUrlsProvider = RetrofitModule_ProvideBaseUrlsFactory.create(retrofitModuleParam, provideUnauthorizedRetrofitProvider);
    // Memoised BaseUrlsClient over the unauthorized Retrofit.
    this.baseUrlsClientProvider = DoubleCheck.provider(BaseUrlsClient_Factory.create(provideBaseUrlsProvider));
    this.provideAssignmentApiProvider = RetrofitModule_ProvideAssignmentApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.assignmentRetrofitClientProvider = AssignmentRetrofitClient_Factory.create(provideAssignmentApiProvider);
    // Combines the shared BaseUrlsClient with a new AssignmentRetrofitClient on each get().
    this.provideAssignmentClientProvider = AssignmentModule_ProvideAssignmentClientFactory.create(assignmentModuleParam, baseUrlsClientProvider, assignmentRetrofitClientProvider);
    this.phoneNumberFormatterProvider = PhoneNumberFormatter_Factory.create(configProvider, providesApiKeyProvider);
    this.providePaymentApiProvider = RetrofitModule_ProvidePaymentApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.paymentClientProvider = PaymentClient_Factory.create(providePaymentApiProvider);
    // Memoised payments data client; PaymentsModule is used only here.
    this.providesPaymentsDataClientProvider = DoubleCheck.provider(PaymentsModule_ProvidesPaymentsDataClientFactory.create(paymentsModuleParam, provideRoverDataProvider, paymentClientProvider));
    this.providesPendingImageStoreProvider = ApplicationModule_ProvidesPendingImageStoreFactory.create(applicationModuleParam, provideRoverDataProvider);
    this.provideImageUploadApiProvider = RetrofitModule_ProvideImageUploadApiFactory.create(retrofitModuleParam, provideUnauthorizedRetrofitProvider);
    this.provideImagesApiProvider = RetrofitModule_ProvideImagesApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.imageUploadClientProvider = ImageUploadClient_Factory.create(provideImageUploadApiProvider, provideImagesApiProvider);
    // Memoised handler-based processor with the shared NetworkConnection. The job-based one on the
    // next line has no network argument and is rebuilt on every get().
    this.handlerBasedRemoteImageProcessorProvider = DoubleCheck.provider(HandlerBasedRemoteImageProcessor_Factory.create(providesContextProvider, providesPendingImageStoreProvider, imageUploadClientProvider, providesApiKeyProvider, networkConnectionProvider));
    this.jobBasedRemoteImageProcessorProvider = JobBasedRemoteImageProcessor_Factory.create(providesContextProvider, providesPendingImageStoreProvider, imageUploadClientProvider, providesApiKeyProvider);
    this.provideNotificationApiProvider = RetrofitModule_ProvideNotificationApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.notificationClientProvider = NotificationClient_Factory.create(provideNotificationApiProvider);
    // NotificationRepository from ApiModule over an unscoped NotificationClient.
    this.provideNotificationRepositoryProvider = ApiModule_ProvideNotificationRepositoryFactory.create(apiModuleParam, notificationClientProvider);
    // UIDates from LocaleModule; the field keeps the factory's name, providesProvider.
    this.providesProvider = LocaleModule_ProvidesFactory.create(localeModuleParam, providesContextProvider);
    // Memoised presenter; its config, repository, data and dates are resolved once, on first
    // get().
    this.notificationPresenterProvider = DoubleCheck.provider(NotificationPresenter_Factory.create(configProvider, provideNotificationRepositoryProvider, provideRoverDataProvider, providesProvider));
    this.mediaUploadLoggerProvider = DoubleCheck.provider(MediaUploadLogger_Factory.create(providesTrackersProvider));
    this.notificationManagerWrapperProvider = NotificationManagerWrapper_Factory.create(providesContextProvider);
    this.provideDevicesApiProvider = RetrofitModule_ProvideDevicesApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.devicesClientProvider = DevicesClient_Factory.create(provideDevicesApiProvider);
    // Memoised DeviceHelper; PushHandler, PermissionRequestHandler and every RoverActivity share
    // it.
    this.deviceHelperProvider = DoubleCheck.provider(DeviceHelper_Factory.create(providesContextProvider, notificationManagerWrapperProvider, providesTrackersProvider, devicesClientProvider));
    this.sTCHelperProvider = DoubleCheck.provider(STCHelper_Factory.create(experimentClientProvider, configProvider));
    this.providesPlacesClientProvider = DoubleCheck.provider(ApplicationModule_ProvidesPlacesClientFactory.create(applicationModuleParam, providesContextProvider));
    this.providesCountryConfigurationProvider = ApplicationModule_ProvidesCountryConfigurationFactory.create(applicationModuleParam, configProvider, providesApiKeyProvider, provideRoverDataProvider);
    // Unscoped Client binding over the shared Api. It receives providesApiTrackerProvider, which
    // is also unscoped.
    this.provideClientProvider = ApiModule_ProvideClientFactory.create(apiModuleParam, apiProvider, provideTaskManagerProvider, provideHttpProvider, providesApiTrackerProvider);
    this.providesGeofenceMemoryProvider = DoubleCheck.provider(ApplicationModule_ProvidesGeofenceMemoryFactory.create(applicationModuleParam));
    // Unscoped; hands ApplicationModule the config and both processor providers on each get().
    this.provideRemoteImageProcessorProvider = ApplicationModule_ProvideRemoteImageProcessorFactory.create(applicationModuleParam, configProvider, handlerBasedRemoteImageProcessorProvider, jobBasedRemoteImageProcessorProvider);
    this.provideActiveVisitDaoProvider = DatabaseModule_ProvideActiveVisitDaoFactory.create(databaseModuleParam, provideRoverStorageProvider);
    this.glideBitmapLoaderProvider = GlideBitmapLoader_Factory.create(providesContextProvider);
    this.provideActiveVisitApiProvider = RetrofitModule_ProvideActiveVisitApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.activeVisitClientProvider = ActiveVisitClient_Factory.create(provideActiveVisitApiProvider);
    // Wraps the bound LocationHistory so the repository and ServiceLocationClient factories can
    // take it as a Provider.
    this.locationHistoryProvider = InstanceFactory.create(locationHistoryParam);
    this.sDVLoggerProvider = SDVLogger_Factory.create(providesRemoteLoggerProvider);
    // Thirteen inputs in constructor order. The FileWriter and RoverSchedulers factories are
    // created inline and yield new objects on each get().
    this.activeVisitRepositoryProvider = ActiveVisitRepository_Factory.create(provideActiveVisitDaoProvider, providesContextProvider, glideBitmapLoaderProvider, FileWriter_Factory.create(), RoverSchedulers_Factory.create(), provideRoverDataProvider, activeVisitClientProvider, longDateProvider, providesCountryConfigurationProvider, providesConversionUtilsProvider, locationHistoryProvider, sDVLoggerProvider, experimentClientProvider);
    // Receives activeVisitRepositoryProvider, so each ServiceDeliveryClient gets its own
    // repository.
    this.provideServiceDeliveryClientProvider = ServiceDeliveryModule_ProvideServiceDeliveryClientFactory.create(serviceDeliveryModuleParam, provideClientProvider, providesApiKeyProvider, provideFileDeleterProvider, provideRemoteImageProcessorProvider, provideRoverDataProvider, configProvider, activeVisitRepositoryProvider);
    this.serviceLocationClientProvider = ServiceLocationClient_Factory.create(providesContextProvider, locationHistoryProvider);
    this.providesLocationManagerProvider = ApplicationModule_ProvidesLocationManagerFactory.create(applicationModuleParam);
    // The location requester gets the SDVLogger factory; locationRequester() passes logger() to
    // the same module method.
    this.providesLocationRequesterProvider = ApplicationModule_ProvidesLocationRequesterFactory.create(applicationModuleParam, providesLocationManagerProvider, sDVLoggerProvider, BuildWrapper_Factory.create());
    this.provideTodayDashboardApiProvider = RetrofitModule_ProvideTodayDashboardApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.todayDashboardClientProvider = TodayDashboardClient_Factory.create(provideTodayDashboardApiProvider);
    this.provideTodayItemDaoProvider = DatabaseModule_ProvideTodayItemDaoFactory.create(databaseModuleParam, provideRoverStorageProvider);
    this.metricsTrackingServiceProvider = MetricsTrackingService_Factory.create(providesTrackersProvider);
    this.sDVMetricsProvider = SDVMetrics_Factory.create(metricsTrackingServiceProvider);
    // Eight inputs; UIDates come from providesProvider and metrics from the SDVMetrics chain built
    // just above.
    this.todayDashboardRepositoryProvider = TodayDashboardRepository_Factory.create(provideRoverDataProvider, RoverSchedulers_Factory.create(), todayDashboardClientProvider, conversationsClientProvider, provideTodayItemDaoProvider, sDVLoggerProvider, sDVMetricsProvider, providesProvider);
    // Ten inputs, all assigned above; this is the provider the outbox reads.
    this.provideServiceDeliveryDataClientProvider = ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory.create(serviceDeliveryModuleParam, providesContextProvider, provideServiceDeliveryClientProvider, provideRoverDataProvider, serviceLocationClientProvider, networkConnectionProvider, activeVisitRepositoryProvider, providesLocationRequesterProvider, activeVisitNotificationManagerProvider, todayDashboardRepositoryProvider);
    this.providePetEditorApiProvider = RetrofitModule_ProvidePetEditorApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.petEditorClientProvider = PetEditorClient_Factory.create(providePetEditorApiProvider);
    this.roverPreferencesProvider = RoverPreferences_Factory.create(providesContextProvider);
    this.petEditorRepositoryProvider = PetEditorRepository_Factory.create(petEditorClientProvider, provideRoverDataProvider, roverPreferencesProvider, RoverSchedulers_Factory.create());
    // Depends on the pet editor repository set up on the previous line.
    this.reactNativeDataManagerProvider = ReactNativeDataManager_Factory.create(provideRoverDataProvider, configProvider, petEditorRepositoryProvider, RoverSchedulers_Factory.create());
    // Memoised ReactInstanceManager; all five inputs must exist before this line, including the
    // CloudflareSharedPreferences provider.
    this.provideReactInstanceManagerProvider = DoubleCheck.provider(ThirdPartyModule_ProvideReactInstanceManagerFactory.create(thirdPartyModuleParam, provideRoverDataProvider, reactNativeDataManagerProvider, providesContextProvider, provideRoverApplicationProvider, cloudflareSharedPreferencesProvider));
    this.developerMetricsLoggerProvider = InstanceFactory.create(developerMetricsLoggerParam);
  }

  /**
   * Second half of the wiring, run by the constructor after initialize because several lines read
   * providers that initialize set: apiProvider, deviceHelperProvider, sTCHelperProvider,
   * experimentClientProvider, provideClientProvider and injectableProvider. The parameters mirror
   * initialize's, and only some are read here.
   */
  @SuppressWarnings("UnusedVariable")
  private void initialize2(final ApplicationModule applicationModuleParam,
      final ApiModule apiModuleParam, final DatabaseModule databaseModuleParam,
      final com.eltatra.android.utils.Executor.ThreadModule threadModuleParam,
      final ServiceDeliveryModule serviceDeliveryModuleParam,
      final LoggerModule loggerModuleParam, final AssignmentModule assignmentModuleParam,
      final ThirdPartyModule thirdPartyModuleParam, final PaymentsModule paymentsModuleParam,
      final LocaleModule localeModuleParam, final RetrofitModule retrofitModuleParam,
      final Config configParam, final RelationshipsDataClient relationshipsDataClientParam,
      final EventStreamHelper aloomaHelperParam,
      final DeveloperMetricsLogger developerMetricsLoggerParam,
      final LocationHistory locationHistoryParam, final RoverDataContainer dataContainerParam) {
    // Slow HTTP builder provider for RWebTransport in the web view subcomponent.
    this.provideSlowHttpClientBuilderProvider = ApiModule_ProvideSlowHttpClientBuilderFactory.create(apiModuleParam);
    // Parser factory over the shared Api; the launcher on the next line needs it.
    this.deeplinkParserProvider = DeeplinkParser_Factory.create(apiProvider);
    // The three wrapper factories create new wrapper objects on each get().
    this.deepLinkLauncherProvider = DeepLinkLauncher_Factory.create(UriWrapper_Factory.create(), deeplinkParserProvider, ViewHelperWrapper_Factory.create(), MainDeepLinkLoaderWrapper_Factory.create());
    this.provideExecutorProvider = Executor_ThreadModule_ProvideExecutorFactory.create(threadModuleParam);
    this.providesTaskDialogModuleProvider = ApplicationModule_ProvidesTaskDialogModuleFactory.create(applicationModuleParam);
    // Lets the profile subcomponent take the bound RelationshipsDataClient as a Provider.
    this.relationshipsDataClientProvider = InstanceFactory.create(relationshipsDataClientParam);
    this.providesAvailabilityClientAdapterProvider = ApiModule_ProvidesAvailabilityClientAdapterFactory.create(apiModuleParam, provideClientProvider);
    this.localBroadcastManagerWrapperProvider = LocalBroadcastManagerWrapper_Factory.create(providesContextProvider);
    this.videoCallPushHandlerProvider = VideoCallPushHandler_Factory.create(providesContextProvider, localBroadcastManagerWrapperProvider, experimentClientProvider);
    this.deepLinkCreatorProvider = DeepLinkCreator_Factory.create(UriWrapper_Factory.create(), IntentWrapper_Factory.create());
    // Seven inputs, including loginHelperProvider, which is complete by now because initialize
    // already set its delegate.
    this.roverNotificationBuilderProvider = RoverNotificationBuilder_Factory.create(providesContextProvider, provideRoverDataProvider, deeplinkParserProvider, conversationsClientProvider, loginHelperProvider, deepLinkCreatorProvider, RoverSchedulers_Factory.create());
    this.messageThreadBroadcastHandlerProvider = MessageThreadBroadcastHandler_Factory.create(providesContextProvider, sTCHelperProvider, roverNotificationBuilderProvider);
    // PushHandler over the memoised DeviceHelper and the two handler factories above. The
    // subcomponents' receiver factories take this provider.
    this.pushHandlerProvider = PushHandler_Factory.create(providesContextProvider, deviceHelperProvider, videoCallPushHandlerProvider, messageThreadBroadcastHandlerProvider, localBroadcastManagerWrapperProvider);
    // Tracker provider over injectableProvider from initialize; both event list live data
    // factories use it.
    this.providePendingMessageStateTrackerProvider = ApplicationModule_ProvidePendingMessageStateTrackerFactory.create(applicationModuleParam, injectableProvider);
    // Read by the conversation subcomponent's stay action client factory.
    this.provideStayActionHandlerApiProvider = RetrofitModule_ProvideStayActionHandlerApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    // Read by the conversation subcomponent's archive reason client factory.
    this.provideArchiveReasonApiProvider = RetrofitModule_ProvideArchiveReasonApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
  }

  /**
   * The key goes in as a Provider and config as the bound instance; nothing else is set.
   */
  private AddressEditor injectAddressEditor(AddressEditor instance) {
    AddressEditor_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
    AddressEditor_MembersInjector.injectConfig(instance, config);
    return instance;
  }

  private AvailabilityDateRangeEditorDialog injectAvailabilityDateRangeEditorDialog(
      AvailabilityDateRangeEditorDialog instance) {
    // The client is a fresh availability adapter over a fresh Client.
    AvailabilityDateRangeEditorDialog_MembersInjector.injectClient(instance, availabilityDataClient());
    AvailabilityDateRangeEditorDialog_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
    AvailabilityDateRangeEditorDialog_MembersInjector.injectUiDates(instance, uiDates());
    return instance;
  }

  /**
   * Injects a fresh presenter and a new RoverSchedulers. The dialog's client is a separate adapter
   * over another fresh Client, so the presenter's repository and the dialog do not share one.
   */
  private AvailabilityCalendarSettingsDialog injectAvailabilityCalendarSettingsDialog(
      AvailabilityCalendarSettingsDialog instance) {
    AvailabilityCalendarSettingsDialog_MembersInjector.injectClient(instance, availabilityDataClient());
    AvailabilityCalendarSettingsDialog_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
    AvailabilityCalendarSettingsDialog_MembersInjector.injectAvailabilityCalendarSettingsPresenter(instance, availabilityCalendarSettingsPresenter());
    AvailabilityCalendarSettingsDialog_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
    return instance;
  }

  private AvailCalAdapter injectAvailCalAdapter(AvailCalAdapter instance) {
    AvailCalAdapter_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    return instance;
  }

  /**
   * Fresh Client and RoverData lookup on each injection.
   */
  private CallSettingsView injectCallSettingsView(CallSettingsView instance) {
    CallSettingsView_MembersInjector.injectClient(instance, client());
    CallSettingsView_MembersInjector.injectRoverData(instance, data());
    return instance;
  }

  /**
   * Each worker gets its own LocaleChangeRefresher, built from a fresh Client, the key Provider,
   * RoverData and config.
   */
  private CleanUpDBWorker injectCleanUpDBWorker(CleanUpDBWorker instance) {
    CleanUpDBWorker_MembersInjector.injectRefresher(instance, localeChangeRefresher());
    return instance;
  }

  private DateScheduleSelector injectDateScheduleSelector(DateScheduleSelector instance) {
    DateScheduleSelector_MembersInjector.injectRoverData(instance, data());
    return instance;
  }

  /**
   * Fills a newly created EmergencyContact. The BaseUrlsClient is the memoised one and the key is
   * a Provider.
   */
  private EmergencyContact injectEmergencyContact(EmergencyContact instance) {
    EmergencyContact_MembersInjector.injectClient(instance, baseUrlsClientProvider.get());
    EmergencyContact_MembersInjector.injectConfig(instance, config);
    EmergencyContact_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
    return instance;
  }

  /**
   * Sets the EventStreamHelper bound at build time.
   */
  private EventStreamWrapper injectEventStreamWrapper(EventStreamWrapper instance) {
    EventStreamWrapper_MembersInjector.injectEventStreamHelper(instance, aloomaHelper);
    return instance;
  }

  /**
   * Sets the four RemoteImageProcessor base fields before the subclass's network field. This
   * serves inject(HandlerBasedRemoteImageProcessor) for objects created elsewhere; the memoised
   * processor in handlerBasedRemoteImageProcessorProvider is built by its factory instead.
   */
  private HandlerBasedRemoteImageProcessor injectHandlerBasedRemoteImageProcessor(
      HandlerBasedRemoteImageProcessor instance) {
    RemoteImageProcessor_MembersInjector.injectContext(instance, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
    RemoteImageProcessor_MembersInjector.injectData(instance, store());
    RemoteImageProcessor_MembersInjector.injectImageUploadClient(instance, imageUploadClient());
    RemoteImageProcessor_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
    HandlerBasedRemoteImageProcessor_MembersInjector.injectNetwork(instance, networkConnectionProvider.get());
    return instance;
  }

  /**
   * Every ImageJobService gets a new job-based processor from jobBasedRemoteImageProcessor().
   */
  private ImageJobService injectImageJobService(ImageJobService instance) {
    ImageJobService_MembersInjector.injectRip(instance, jobBasedRemoteImageProcessor());
    return instance;
  }

  /**
   * The notifier is constructed directly; the notification builder and manager are new on each
   * injection, while Api and NetworkConnection are shared.
   */
  private BackgroundMessageService injectBackgroundMessageService(BackgroundMessageService instance) {
    BackgroundMessageService_MembersInjector.injectData(instance, data());
    BackgroundMessageService_MembersInjector.injectNotificationBuilder(instance, roverNotificationBuilder());
    BackgroundMessageService_MembersInjector.injectNotificationManager(instance, roverNotificationManager());
    BackgroundMessageService_MembersInjector.injectNotifier(instance, new MessageInTransitStatusReceiver.Notifier());
    BackgroundMessageService_MembersInjector.injectApi(instance, apiProvider.get());
    BackgroundMessageService_MembersInjector.injectNetwork(instance, networkConnectionProvider.get());
    return instance;
  }

  /**
   * The executor comes straight from ThreadModule on each call, not from provideExecutorProvider.
   */
  private RemoteImageSource.ImageListMeta injectImageListMeta(RemoteImageSource.ImageListMeta instance) {
    PagedList_Meta_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
    PagedList_Meta_MembersInjector.injectClient(instance, client());
    PagedList_Meta_MembersInjector.injectExecutor(instance, Executor_ThreadModule_ProvideExecutorFactory.provideExecutor(threadModule));
    return instance;
  }

  /**
   * Sets the RoverFragment fields first, then the inquiry form base presenter, then this
   * fragment's repository. Country configuration goes in as a Provider here, unlike the value most
   * other targets receive.
   */
  private InquiryFormEditLocation injectInquiryFormEditLocation(InquiryFormEditLocation instance) {
    RoverFragment_MembersInjector.injectConfig(instance, config);
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, data());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenter());
    InquiryFormEditLocation_MembersInjector.injectAddressRepository(instance, addressRepository());
    return instance;
  }

  /**
   * Same base and presenter injection as the other inquiry form fragments. Each fragment gets its
   * own presenter chain, because inquiryFormPresenter() builds new objects on every call.
   */
  private InquiryFormEditWalks injectInquiryFormEditWalks(InquiryFormEditWalks instance) {
    RoverFragment_MembersInjector.injectConfig(instance, config);
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, data());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenter());
    return instance;
  }

  private InquiryFormEditSchedule injectInquiryFormEditSchedule(InquiryFormEditSchedule instance) {
    RoverFragment_MembersInjector.injectConfig(instance, config);
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, data());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenter());
    return instance;
  }

  /**
   * Adds a fresh AssignmentDataClient and a member-injected PhoneNumberFormatter on top of the
   * shared inquiry form setup.
   */
  private InquiryFormDetailsFragment injectInquiryFormDetailsFragment(
      InquiryFormDetailsFragment instance) {
    RoverFragment_MembersInjector.injectConfig(instance, config);
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, data());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenter());
    InquiryFormDetailsFragment_MembersInjector.injectAssignmentDataClient(instance, assignmentDataClient());
    InquiryFormDetailsFragment_MembersInjector.injectPhoneNumberFormatter(instance, phoneNumberFormatter());
    return instance;
  }

    /**
     * Config is set twice, once through the RoverFragment injector and once through the fragment's
     * own, and both receive the same bound Config. The payments data client is the memoised one.
     */
    private InquiryFormPreBookSummaryFragment injectInquiryFormPreBookSummaryFragment(InquiryFormPreBookSummaryFragment instance) {
        RoverFragment_MembersInjector.injectConfig(instance, config);
        RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
        RoverFragment_MembersInjector.injectRoverData(instance, data());
        RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
        RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
        RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
        RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
        InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenter());
        InquiryFormPreBookSummaryFragment_MembersInjector.injectAssignmentDataClient(instance, assignmentDataClient());
        InquiryFormPreBookSummaryFragment_MembersInjector.injectPaymentsDataClient(instance, providesPaymentsDataClientProvider.get());
        InquiryFormPreBookSummaryFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
        InquiryFormPreBookSummaryFragment_MembersInjector.injectConfig(instance, config);
        return instance;
    }

    private InquiryInstructionDialog injectInquiryInstructionDialog(InquiryInstructionDialog instance) {
        InquiryInstructionDialog_MembersInjector.injectRoverData(instance, data());
        InquiryInstructionDialog_MembersInjector.injectAssignmentDataClient(instance, assignmentDataClient());
        return instance;
    }

    /**
     * Same four base fields as the handler-based variant but no network field;
     * jobBasedRemoteImageProcessor() calls this on a new instance.
     */
    private JobBasedRemoteImageProcessor injectJobBasedRemoteImageProcessor(JobBasedRemoteImageProcessor instance) {
        RemoteImageProcessor_MembersInjector.injectContext(instance, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
        RemoteImageProcessor_MembersInjector.injectData(instance, store());
        RemoteImageProcessor_MembersInjector.injectImageUploadClient(instance, imageUploadClient());
        RemoteImageProcessor_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        return instance;
    }

    /**
     * Location history is the bound instance, so the receiver holds the same object
     * locationHistory() returns.
     */
    private LocationTrackingEventReceiver injectLocationTrackingEventReceiver(LocationTrackingEventReceiver instance) {
        LocationTrackingEventReceiver_MembersInjector.injectLocationHistory(instance, locationHistory);
        LocationTrackingEventReceiver_MembersInjector.injectLogger(instance, logger());
        return instance;
    }

    /**
     * Injects eleven fields. AuthPresenter, LocationProvider and ToastWrapper are built fresh on
     * each call, while ExperimentClient and STCHelper are shared.
     */
    private MainDeeplinkLoader injectMainDeeplinkLoader(MainDeeplinkLoader instance) {
        MainDeeplinkLoader_MembersInjector.injectRoverData(instance, data());
        MainDeeplinkLoader_MembersInjector.injectApi(instance, apiProvider.get());
        MainDeeplinkLoader_MembersInjector.injectConfig(instance, config);
        MainDeeplinkLoader_MembersInjector.injectApiKeyProvider(instance, providesApiKeyProvider);
        MainDeeplinkLoader_MembersInjector.injectDeepLinkNavigator(instance, new DeepLinkNavigator());
        MainDeeplinkLoader_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        MainDeeplinkLoader_MembersInjector.injectStcHelper(instance, sTCHelperProvider.get());
        MainDeeplinkLoader_MembersInjector.injectLocationProvider(instance, locationProvider());
        MainDeeplinkLoader_MembersInjector.injectAuthPresenter(instance, authPresenter());
        MainDeeplinkLoader_MembersInjector.injectToastWrapper(instance, toastWrapper());
        MainDeeplinkLoader_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        return instance;
    }

    /**
     * Sets the nineteen RoverActivity base fields, then three of its own. client() and data() are
     * each called twice, so the base class and the subclass hold different Client objects.
     */
    private MeetAndGreetActivity injectMeetAndGreetActivity(MeetAndGreetActivity instance) {
        RoverActivity_MembersInjector.injectRoverData(instance, data());
        RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
        RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
        RoverActivity_MembersInjector.injectClient(instance, client());
        RoverActivity_MembersInjector.injectConfig(instance, config);
        RoverActivity_MembersInjector.injectUiDates(instance, uiDates());
        RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
        RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
        RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
        RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
        RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
        RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
        RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
        RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
        RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
        RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
        RoverActivity_MembersInjector.injectBmLauncher(instance, blockingModalLauncher());
        RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
        MeetAndGreetActivity_MembersInjector.injectClient(instance, client());
        MeetAndGreetActivity_MembersInjector.injectData(instance, data());
        MeetAndGreetActivity_MembersInjector.injectLocationFilter(instance, locationAutoCompleteFilter());
        return instance;
    }

    /**
     * Each MessageSender gets a new Client, image upload client and messaging repository;
     * FileDeleter and MediaUploadLogger are shared.
     */
    private MessageSender injectMessageSender(MessageSender instance) {
        MessageSender_MembersInjector.injectClient(instance, client());
        MessageSender_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        MessageSender_MembersInjector.injectData(instance, data());
        MessageSender_MembersInjector.injectDeleter(instance, provideFileDeleterProvider.get());
        MessageSender_MembersInjector.injectRemoteImageProcessor(instance, remoteImageProcessor());
        MessageSender_MembersInjector.injectImageUploadClient(instance, imageUploadClient());
        MessageSender_MembersInjector.injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
        MessageSender_MembersInjector.injectMessagingRepository(instance, messagingRepository());
        return instance;
    }

    /**
     * The sender it receives is itself built and member-injected by messageSender().
     */
    private MessageTransitService injectMessageTransitService(MessageTransitService instance) {
        MessageTransitService_MembersInjector.injectData(instance, data());
        MessageTransitService_MembersInjector.injectSender(instance, messageSender());
        MessageTransitService_MembersInjector.injectNotifier(instance, new MessageInTransitStatusReceiver.Notifier());
        MessageTransitService_MembersInjector.injectNetwork(instance, networkConnectionProvider.get());
        return instance;
    }

    private NavigationReferralHeader injectNavigationReferralHeader(NavigationReferralHeader instance) {
        NavigationReferralHeader_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
        return instance;
    }

    /**
     * The task dialog wrapper comes straight from ApplicationModule, not through
     * providesTaskDialogModuleProvider.
     */
    private NewHomeDialog injectNewHomeDialog(NewHomeDialog instance) {
        NewHomeDialog_MembersInjector.injectRoverData(instance, data());
        NewHomeDialog_MembersInjector.injectAddressRepository(instance, addressRepository());
        NewHomeDialog_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        NewHomeDialog_MembersInjector.injectTaskDialogWrapper(instance, ApplicationModule_ProvidesTaskDialogModuleFactory.providesTaskDialogModule(applicationModule));
        return instance;
    }

    /**
     * The presenter is the memoised one, so this fragment and DashboardFragment use the same
     * NotificationPresenter.
     */
    private NotificationCenterFragment injectNotificationCenterFragment(NotificationCenterFragment instance) {
        RoverFragment_MembersInjector.injectConfig(instance, config);
        RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
        RoverFragment_MembersInjector.injectRoverData(instance, data());
        RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
        RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
        RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
        RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
        NotificationCenterFragment_MembersInjector.injectNotificationPresenter(instance, notificationPresenterProvider.get());
        NotificationCenterFragment_MembersInjector.injectDeepLinkLaucnher(instance, deepLinkLauncher());
        return instance;
    }

    /**
     * Reads data and client through their providers rather than through data() and client(); both
     * are unscoped, so the effect is the same. The memory is the memoised GeofenceShortTermMemory.
     */
    private GeofenceBroadcastReceiver injectGeofenceBroadcastReceiver(GeofenceBroadcastReceiver instance) {
        GeofenceBroadcastReceiver_MembersInjector.injectData(instance, provideRoverDataProvider.get());
        GeofenceBroadcastReceiver_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
        GeofenceBroadcastReceiver_MembersInjector.injectClient(instance, provideClientProvider.get());
        GeofenceBroadcastReceiver_MembersInjector.injectMemory(instance, providesGeofenceMemoryProvider.get());
        return instance;
    }

    private LocationService injectLocationService(LocationService instance) {
        LocationService_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
        return instance;
    }

    /**
     * Country configuration goes in as a Provider; conversion utils are the memoised instance.
     */
    private RHorizontalSitterCarousel injectRHorizontalSitterCarousel(RHorizontalSitterCarousel instance) {
        RHorizontalSitterCarousel_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
        RHorizontalSitterCarousel_MembersInjector.injectConversionUtils(instance, providesConversionUtilsProvider.get());
        return instance;
    }

    /**
     * Receives the bound DeveloperMetricsLogger field.
     */
    private OpenNotificationReceiver injectOpenNotificationReceiver(OpenNotificationReceiver instance) {
        OpenNotificationReceiver_MembersInjector.injectDevLogger(instance, developerMetricsLogger);
        return instance;
    }

    /**
     * Hands the outbox the unscoped service delivery data client provider rather than one client,
     * so each get() the outbox makes builds a new client.
     */
    private ServiceDeliveryOutboxService.Outbox injectOutbox(ServiceDeliveryOutboxService.Outbox instance) {
        ServiceDeliveryOutboxService_Outbox_MembersInjector.injectClientProvider(instance, provideServiceDeliveryDataClientProvider);
        return instance;
    }

    private PendingScheduleDialog injectPendingScheduleDialog(PendingScheduleDialog instance) {
        PendingScheduleDialog_MembersInjector.injectConfig(instance, config);
        PendingScheduleDialog_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        PendingScheduleDialog_MembersInjector.injectUiDates(instance, uiDates());
        return instance;
    }

    /**
     * Injects fields into the module object itself: a new parser, a fresh Client and the key
     * Provider.
     */
    private PetActivityModule injectPetActivityModule(PetActivityModule instance) {
        PetActivityModule_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
        PetActivityModule_MembersInjector.injectClient(instance, client());
        PetActivityModule_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        return instance;
    }

    /**
     * Gets the HTTP call factory straight from ApiModule and a fresh CountryConfiguration.
     */
    private PetEditorActivityModule injectPetEditorActivityModule(PetEditorActivityModule instance) {
        PetEditorActivityModule_MembersInjector.injectClient(instance, client());
        PetEditorActivityModule_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        PetEditorActivityModule_MembersInjector.injectHttpClient(instance, ApiModule_ProvideHttpFactory.provideHttp(apiModule));
        PetEditorActivityModule_MembersInjector.injectCountry(instance, countryConfiguration());
        return instance;
    }

    private PetsSelectorView injectPetsSelectorView(PetsSelectorView instance) {
        PetsSelectorView_MembersInjector.injectConfig(instance, config);
        PetsSelectorView_MembersInjector.injectCountry(instance, countryConfiguration());
        PetsSelectorView_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        return instance;
    }

    /**
     * Used both for inject(PhoneNumberFormatter) and by phoneNumberFormatter() to fill new
     * instances.
     */
    private PhoneNumberFormatter injectPhoneNumberFormatter(PhoneNumberFormatter instance) {
        PhoneNumberFormatter_MembersInjector.injectConfig(instance, config);
        PhoneNumberFormatter_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        return instance;
    }

    /**
     * Gives the profile module a fresh ProfileClient rather than the general Client.
     */
    private ProfileActivityModule injectProfileActivityModule(ProfileActivityModule instance) {
        ProfileActivityModule_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
        ProfileActivityModule_MembersInjector.injectClient(instance, profileClient());
        ProfileActivityModule_MembersInjector.injectData(instance, data());
        ProfileActivityModule_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        return instance;
    }

    private ProfilePetView injectProfilePetView(ProfilePetView instance) {
        ProfilePetView_MembersInjector.injectRoverData(instance, data());
        ProfilePetView_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        ProfilePetView_MembersInjector.injectCountry(instance, countryConfiguration());
        ProfilePetView_MembersInjector.injectConfig(instance, config);
        return instance;
    }

    private PromoEntryView injectPromoEntryView(PromoEntryView instance) {
        PromoEntryView_MembersInjector.injectPaymentsDataClient(instance, providesPaymentsDataClientProvider.get());
        PromoEntryView_MembersInjector.injectConfig(instance, config);
        return instance;
    }

    /**
     * Base RoverActivity fields, then the memoised ReactInstanceManager.
     */
    private ReactNativeActivity injectReactNativeActivity(ReactNativeActivity instance) {
        RoverActivity_MembersInjector.injectRoverData(instance, data());
        RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
        RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
        RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
        RoverActivity_MembersInjector.injectClient(instance, client());
        RoverActivity_MembersInjector.injectConfig(instance, config);
        RoverActivity_MembersInjector.injectUiDates(instance, uiDates());
        RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
        RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
        RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
        RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
        RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
        RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
        RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
        RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
        RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
        RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
        RoverActivity_MembersInjector.injectBmLauncher(instance, blockingModalLauncher());
        RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
        ReactNativeActivity_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
        return instance;
    }

    /**
     * HTTP comes from ApiModule directly; the processor is whatever remoteImageProcessor() returns
     * for the current config.
     */
    private RemoteMediaSourceWrangler injectRemoteMediaSourceWrangler(RemoteMediaSourceWrangler instance) {
        RemoteMediaSourceWrangler_MembersInjector.injectApiClient(instance, client());
        RemoteMediaSourceWrangler_MembersInjector.injectHttp(instance, ApiModule_ProvideHttpFactory.provideHttp(apiModule));
        RemoteMediaSourceWrangler_MembersInjector.injectRip(instance, remoteImageProcessor());
        RemoteMediaSourceWrangler_MembersInjector.injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
        return instance;
    }

  /**
   * Creates an empty builder and fills it by member injection; roverNotificationBuilderProvider
   * instead uses the constructor factory.
   */
  private RoverNotificationBuilder roverNotificationBuilder() {
    return injectRoverNotificationBuilder(RoverNotificationBuilder_Factory.newInstance());
  }

  /**
   * Seven fields; the conversations client, login helper, parser and creator are new on each call.
   */
  private RoverNotificationBuilder injectRoverNotificationBuilder(
      RoverNotificationBuilder instance) {
    RoverNotificationBuilder_MembersInjector.injectContext(instance, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
    RoverNotificationBuilder_MembersInjector.injectData(instance, data());
    RoverNotificationBuilder_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
    RoverNotificationBuilder_MembersInjector.injectClient(instance, conversationsClient());
    RoverNotificationBuilder_MembersInjector.injectLoginHelper(instance, loginHelper());
    RoverNotificationBuilder_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
    RoverNotificationBuilder_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
    return instance;
  }

  private LocalBroadcastManagerWrapper localBroadcastManagerWrapper() {
    return new  LocalBroadcastManagerWrapper(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  private WalkTrackingService injectWalkTrackingService(WalkTrackingService instance) {
    WalkTrackingService_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
    return instance;
  }

  /**
   * New manager on each call, over a new NotificationManagerWrapper; the key goes in as a
   * Provider.
   */
  private RoverNotificationManager roverNotificationManager() {
    return new  RoverNotificationManager(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), notificationManagerWrapper(), providesApiKeyProvider, experimentClientProvider.get());
  }

  private NotificationManagerWrapper notificationManagerWrapper() {
    return new  NotificationManagerWrapper(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  private NotificationApi notificationApi() {
    return RetrofitModule_ProvideNotificationApiFactory.provideNotificationApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Hand-built counterpart to messageThreadBroadcastHandlerProvider, used by pushHandler().
   */
  private MessageThreadBroadcastHandler messageThreadBroadcastHandler() {
    return new MessageThreadBroadcastHandler(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), sTCHelperProvider.get(), roverNotificationBuilder());
  }

  /**
   * Recomputed from the context on every call; nothing caches it.
   */
  private NetworkEnvironment networkEnvironment() {
    return ApiModule_ProvideNetworkEnvironmentFactory.provideNetworkEnvironment(apiModule, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  /**
   * Each call builds a fresh UserClient and reads RoverData again.
   */
  private RemoteConfigurationRepository remoteConfigurationRepository() {
    return new  RemoteConfigurationRepository(data(), userClient(), config, experimentClientProvider.get());
  }

  private JobBasedRemoteImageProcessor jobBasedRemoteImageProcessor() {
    return injectJobBasedRemoteImageProcessor(JobBasedRemoteImageProcessor_Factory.newInstance());
  }

  private InquiryFormApi inquiryFormApi() {
    return RetrofitModule_ProvideInquiryFormApiFactory.provideInquiryFormApi(retrofitModule, provideRetrofitProvider.get());
  }

  private InquiryFormClient inquiryFormClient() {
    return new  InquiryFormClient(inquiryFormApi());
  }

  private InquiryFormRepository inquiryFormRepository() {
    return new  InquiryFormRepository(inquiryFormClient());
  }

  /**
   * The chain presenter, repository, client and API is rebuilt on each call; nothing caches any
   * link.
   */
  private InquiryFormPresenter inquiryFormPresenter() {
    return new  InquiryFormPresenter(inquiryFormRepository());
  }

  /**
   * The logger comes straight from LoggerModule as LogManager.RemoteLoggerImpl, not wrapped in
   * SDVLogger.
   */
  private RequestSummaryMapView injectRequestSummaryMapView(RequestSummaryMapView instance) {
    RequestSummaryMapView_MembersInjector.injectLogger(instance, LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule));
    return instance;
  }

  private RequestSummaryView injectRequestSummaryView(RequestSummaryView instance) {
    RequestSummaryView_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
    RequestSummaryView_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RequestSummaryView_MembersInjector.injectStcHelper(instance, sTCHelperProvider.get());
    RequestSummaryView_MembersInjector.injectRoverData(instance, data());
    RequestSummaryView_MembersInjector.injectApiKeyProvider(instance, providesApiKeyProvider);
    return instance;
  }

  private RequestSummaryViewV2 injectRequestSummaryViewV2(RequestSummaryViewV2 instance) {
    RequestSummaryViewV2_MembersInjector.injectConfig(instance, config);
    RequestSummaryViewV2_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RequestSummaryViewV2_MembersInjector.injectStcHelper(instance, sTCHelperProvider.get());
    return instance;
  }

  private SearchApi searchApi() {
    return RetrofitModule_ProvideSearchApiFactory.provideSearchApi(retrofitModule, provideRetrofitProvider.get());
  }

  private SearchClient searchClient() {
    return new  SearchClient(searchApi());
  }

  private MeetAndGreetSurveyApi meetAndGreetSurveyApi() {
    return RetrofitModule_ProvideMeetAndGreetSurveyApiFactory.provideMeetAndGreetSurveyApi(retrofitModule, provideRetrofitProvider.get());
  }

  private MeetAndGreetSurveyClient meetAndGreetSurveyClient() {
    return new  MeetAndGreetSurveyClient(meetAndGreetSurveyApi());
  }

  /**
   * phoneNumberFormatterProvider uses the constructor factory with config and key providers; this
   * path creates an empty formatter and member-injects the same two values.
   */
  private PhoneNumberFormatter phoneNumberFormatter() {
    return injectPhoneNumberFormatter(PhoneNumberFormatter_Factory.newInstance());
  }

  private PhoneVerificationAPI phoneVerificationAPI() {
    return RetrofitModule_ProvidePhoneVerificationAPIFactory.providePhoneVerificationAPI(retrofitModule, provideRetrofitProvider.get());
  }

  private ReferralApi referralApi() {
    return RetrofitModule_ProvideReferralApiFactory.provideReferralApi(retrofitModule, provideRetrofitProvider.get());
  }

  private ReferralClient referralClient() {
    return new  ReferralClient(referralApi());
  }

  private ProfileApi profileApi() {
    return RetrofitModule_ProvideProfileApiFactory.provideProfileApi(retrofitModule, provideRetrofitProvider.get());
  }

  private ProfileClient profileClient() {
    return new  ProfileClient(profileApi());
  }

  private LogglyApi logglyApi() {
    return RetrofitModule_ProvideLogglyApiFactory.provideLogglyApi(retrofitModule, logglyEnvironmentRetrofit());
  }

  /**
   * Gets a Lazy over the memoised default client, so the OkHttp client is only resolved if the
   * module calls get().
   */
  private Retrofit logglyEnvironmentRetrofit() {
    return RetrofitModule_ProvideLogglyRetrofitFactory.provideLogglyRetrofit(retrofitModule, DoubleCheck.lazy(provideDefaultClientProvider));
  }

  /**
   * Hand-built; same two inputs as reportCardNetworkClientProvider, which LoginHelper receives.
   */
  private ReportCardNetworkClient reportCardNetworkClient() {
    return new  ReportCardNetworkClient(reportCardApi(), conversationsClient());
  }

  private ReportCardApi reportCardApi() {
    return RetrofitModule_ProvideReportCardApiFactory.provideReportCardApi(retrofitModule, provideRetrofitProvider.get());
  }

  private RoverPreferences roverPreferences() {
    return new  RoverPreferences(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  private ReportCardDataClient reportCardDataClient() {
    return new  ReportCardDataClient(reportCardNetworkClient(), data(), apiProvider.get());
  }

  private MessagingApi messagingApi() {
    return RetrofitModule_ProvideMessagingApiFactory.provideMessagingApi(retrofitModule, provideRetrofitProvider.get());
  }

  private MessagingClient messagingClient() {
    return new  MessagingClient(messagingApi());
  }

  /**
   * New MessagingRepository on each call over a new client, UIDates and RoverData lookup.
   */
  private MessagingRepository messagingRepository() {
    return new  MessagingRepository(messagingClient(), uiDates(), config, data());
  }

  /**
   * RoverFragment base fields, then report card fields. Country configuration is injected twice:
   * as a Provider into the base class and as a value into the fragment.
   */
  private ReportCardListFragment injectReportCardListFragment(ReportCardListFragment instance) {
    RoverFragment_MembersInjector.injectConfig(instance, config);
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, data());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    ReportCardListFragment_MembersInjector.injectReportCardDataClient(instance, reportCardDataClient());
    ReportCardListFragment_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
    ReportCardListFragment_MembersInjector.injectUtils(instance, providesConversionUtilsProvider.get());
    return instance;
  }

  private ScheduleViewController scheduleViewController() {
    return new  ScheduleViewController(config, uiDates());
  }

  /**
   * Each ScheduleView gets its own controller, built from config and fresh UIDates.
   */
  private ScheduleView injectScheduleView(ScheduleView instance) {
    ScheduleView_MembersInjector.injectController(instance, scheduleViewController());
    return instance;
  }

  private WebFragmentDelegate injectWebFragmentDelegate(WebFragmentDelegate instance) {
    WebFragmentDelegate_MembersInjector.injectDevLogger(instance, developerMetricsLogger);
    return instance;
  }

  /**
   * The slow HTTP client builder comes from ApiModule on each call and goes to the method named
   * injectOnInject.
   */
  private WebTransport injectWebTransport(WebTransport instance) {
    WebTransport_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
    WebTransport_MembersInjector.injectOnInject(instance, ApiModule_ProvideSlowHttpClientBuilderFactory.provideSlowHttpClientBuilder(apiModule));
    return instance;
  }

  private SimpleReferralView injectSimpleReferralView(SimpleReferralView instance) {
    SimpleReferralView_MembersInjector.injectConfig(instance, config);
    SimpleReferralView_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
    SimpleReferralView_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    SimpleReferralView_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
    return instance;
  }

  /**
   * Hand-built over the bound LocationHistory; serviceLocationClientProvider produces the same for
   * factories.
   */
  private ServiceLocationClient serviceLocationClient() {
    return new  ServiceLocationClient(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), locationHistory);
  }

  /**
   * Location manager from ApplicationModule, a fresh SDVLogger and a new BuildWrapper; this
   * matches providesLocationRequesterProvider's wiring.
   */
  private LocationRequester locationRequester() {
    return ApplicationModule_ProvidesLocationRequesterFactory.providesLocationRequester(applicationModule, ApplicationModule_ProvidesLocationManagerFactory.providesLocationManager(applicationModule), logger(), new BuildWrapper());
  }

  private LocationProvider locationProvider() {
    return ApplicationModule_ProvidesLocationProviderFactory.providesLocationProvider(applicationModule, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), data());
  }

  private LocationAutoCompleteFilter locationAutoCompleteFilter() {
    return new  LocationAutoCompleteFilter(googlePlacesWrapper(), locationProvider());
  }

  /**
   * New AndroidPermissionsWrapper on each call, over the shared DeviceHelper.
   */
  private PermissionRequestHandler permissionRequestHandler() {
    return new  PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
  }

  private LocaleChangeRefresher localeChangeRefresher() {
    return new  LocaleChangeRefresher(client(), providesApiKeyProvider, data(), config);
  }

  /**
   * SDVMetrics over a new MetricsTrackingService, which wraps the shared Trackers.
   */
  private SDVMetrics sDVMetrics() {
    return new  SDVMetrics(metricsTrackingService());
  }

  private MetricsTrackingService metricsTrackingService() {
    return new  MetricsTrackingService(providesTrackersProvider.get());
  }

  private MessageSender messageSender() {
    return injectMessageSender(MessageSender_Factory.newInstance());
  }

  /**
   * The outbox is created empty, then member-injected with the data client provider.
   */
  private ServiceDeliveryOutboxService.Outbox outbox() {
    return injectOutbox(ServiceDeliveryOutboxService_Outbox_Factory.newInstance());
  }

  private ServiceDeliveryOutboxService injectServiceDeliveryOutboxService(
      ServiceDeliveryOutboxService instance) {
    ServiceDeliveryOutboxService_MembersInjector.injectOutbox(instance, outbox());
    return instance;
  }

  /**
   * Each call creates a new DeepLinkCreator and DeepLinkLauncher.
   */
  private NavigationPresenter navigationPresenter() {
    return new  NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
  }

  private SearchRepository searchRepository() {
    return new  SearchRepository(searchClient(), data(), roverPreferences(), apiProvider.get(), new RoverSchedulers());
  }

  /**
   * Hand-built PushHandler with new video call and message thread handlers and a new broadcast
   * wrapper, sharing only DeviceHelper. injectSettingsActivity and the nav bar's
   * convPushBroadcastReceiver() use it.
   */
  private PushHandler pushHandler() {
    return new  PushHandler(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), deviceHelperProvider.get(), videoCallPushHandler(), messageThreadBroadcastHandler(), localBroadcastManagerWrapper());
  }

  /**
   * Twelve fields; the PushHandler and the report card data client are new for each activity.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectData(instance, data());
    SettingsActivity_MembersInjector.injectConfig(instance, config);
    SettingsActivity_MembersInjector.injectEmergencyContact(instance, emergencyContact());
    SettingsActivity_MembersInjector.injectApi(instance, apiProvider.get());
    SettingsActivity_MembersInjector.injectClient(instance, baseUrlsClientProvider.get());
    SettingsActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
    SettingsActivity_MembersInjector.injectUiDates(instance, uiDates());
    SettingsActivity_MembersInjector.injectApiKeyProvider(instance, providesApiKeyProvider);
    SettingsActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
    SettingsActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
    SettingsActivity_MembersInjector.injectPushHandler(instance, pushHandler());
    SettingsActivity_MembersInjector.injectReportCardDataClient(instance, reportCardDataClient());
    return instance;
  }

  /**
   * Stores the modules and bound instances into fields first, then runs initialize and initialize2
   * in that order, because initialize2 relies on providers the first one assigns. ThirdPartyModule
   * and PaymentsModule are only passed through to initialize.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      ApiModule apiModuleParam, DatabaseModule databaseModuleParam, ThreadModule threadModuleParam,
      ServiceDeliveryModule serviceDeliveryModuleParam, LoggerModule loggerModuleParam,
      AssignmentModule assignmentModuleParam, ThirdPartyModule thirdPartyModuleParam,
      PaymentsModule paymentsModuleParam, LocaleModule localeModuleParam,
      RetrofitModule retrofitModuleParam, Config configParam,
      RelationshipsDataClient relationshipsDataClientParam, EventStreamHelper aloomaHelperParam,
      DeveloperMetricsLogger developerMetricsLoggerParam, LocationHistory locationHistoryParam,
      RoverDataContainer dataContainerParam) {
    this.apiModule = apiModuleParam;
    this.applicationModule = applicationModuleParam;
    this.retrofitModule = retrofitModuleParam;
    this.config = configParam;
    this.dataContainer = dataContainerParam;
    this.locationHistory = locationHistoryParam;
    this.serviceDeliveryModule = serviceDeliveryModuleParam;
    this.databaseModule = databaseModuleParam;
    this.localeModule = localeModuleParam;
    this.loggerModule = loggerModuleParam;
    this.threadModule = threadModuleParam;
    this.assignmentModule = assignmentModuleParam;
    this.aloomaHelper = aloomaHelperParam;
    this.developerMetricsLogger = developerMetricsLoggerParam;
    this.relationshipsDataClient = relationshipsDataClientParam;
    // Must run before initialize2, which reads providers assigned here.
    initialize(applicationModuleParam, apiModuleParam, databaseModuleParam, threadModuleParam, serviceDeliveryModuleParam, loggerModuleParam, assignmentModuleParam, thirdPartyModuleParam, paymentsModuleParam, localeModuleParam, retrofitModuleParam, configParam, relationshipsDataClientParam, aloomaHelperParam, developerMetricsLoggerParam, locationHistoryParam, dataContainerParam);
    initialize2(applicationModuleParam, apiModuleParam, databaseModuleParam, threadModuleParam, serviceDeliveryModuleParam, loggerModuleParam, assignmentModuleParam, thirdPartyModuleParam, paymentsModuleParam, localeModuleParam, retrofitModuleParam, configParam, relationshipsDataClientParam, aloomaHelperParam, developerMetricsLoggerParam, locationHistoryParam, dataContainerParam);

  }

  /**
   * Not cached; each call asks ApiModule again.
   */
  @Override
  public Call.Factory http() {
    return ApiModule_ProvideHttpFactory.provideHttp(apiModule);
  }

  private SessionApi sessionApi() {
    return RetrofitModule_ProvideSessionApiFactory.provideSessionApi(retrofitModule, provideRetrofitProvider.get());
  }

  private SessionClient sessionClient() {
    return new SessionClient(sessionApi());
  }

  private ShareLinkApi shareLinkApi() {
    return RetrofitModule_ProvideAShareLinkApiFactory.provideAShareLinkApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * SharedPreferences via ApplicationModule from the context, fetched anew on each call.
   */
  private SharedPreferences sharedPreferences() {
    return ApplicationModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(applicationModule, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  private StayActionHandlerApi stayActionHandlerApi() {
    return RetrofitModule_ProvideStayActionHandlerApiFactory.provideStayActionHandlerApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Pending image store from ApplicationModule over the current RoverData.
   */
  private RemoteImageProcessor.Store store() {
    return ApplicationModule_ProvidesPendingImageStoreFactory.providesPendingImageStore(applicationModule, data());
  }

  private ToastWrapper toastWrapper() {
    return new ToastWrapper(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  private TodayDashboardApi todayDashboardApi() {
    return RetrofitModule_ProvideTodayDashboardApiFactory.provideTodayDashboardApi(retrofitModule, provideRetrofitProvider.get());
  }

  private TodayDashboardClient todayDashboardClient() {
    return new TodayDashboardClient(todayDashboardApi());
  }

  /**
   * Hand-built counterpart to todayDashboardRepositoryProvider; eight arguments in the same order.
   */
  private TodayDashboardRepository todayDashboardRepository() {
    return new TodayDashboardRepository(data(), new RoverSchedulers(), todayDashboardClient(), conversationsClient(), todayItemDao(), logger(), sDVMetrics(), uiDates());
  }

  private TodayItemDao todayItemDao() {
    return DatabaseModule_ProvideTodayItemDaoFactory.provideTodayItemDao(databaseModule, provideRoverStorageProvider.get());
  }

  /**
   * Retrofit built on a Lazy over the memoised unauthorized client plus a fresh network
   * environment; this argument order matches RetrofitModule's method.
   */
  private Retrofit unauthorizedRetrofit() {
    return RetrofitModule_ProvideUnauthorizedRetrofitFactory.provideUnauthorizedRetrofit(retrofitModule, DoubleCheck.lazy(provideUnauthorizedClientProvider), networkEnvironment());
  }

  private UserApi userApi() {
    return RetrofitModule_ProvideUserApiFactory.provideUserApi(retrofitModule, provideRetrofitProvider.get());
  }

  private UserClient userClient() {
    return new UserClient(userApi());
  }

  private VideoCallApi videoCallApi() {
    return RetrofitModule_ProvideVideoCallApiFactory.provideVideoCallApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Used only by pushHandler(); builds a new broadcast wrapper each time.
   */
  private VideoCallPushHandler videoCallPushHandler() {
    return new VideoCallPushHandler(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), localBroadcastManagerWrapper(), experimentClientProvider.get());
  }

  /**
   * Returns the single Api held by apiProvider.
   */
  @Override
  public Api api() {
    return apiProvider.get();
  }

  /**
   * Exposes the unscoped key provider itself, so callers can read the current key on demand.
   */
  @Override
  public Provider<ApiKey> apiKeyProvider() {
    return providesApiKeyProvider;
  }

  /**
   * AssignmentModule builds the data client from four Providers, including the shared Api provider
   * and the formatter factory.
   */
  @Override
  public AssignmentDataClient assignmentDataClient() {
    return AssignmentModule_ProvideAssignmentDataClientFactory.provideAssignmentDataClient(assignmentModule, providesStoreProvider, apiProvider, provideAssignmentClientProvider, phoneNumberFormatterProvider);
  }

  /**
   * Not cached: each call builds a Client over the shared Api with a new ApiTracker.
   */
  @Override
  public Client client() {
    return ApiModule_ProvideClientFactory.provideClient(apiModule, apiProvider.get(), provideTaskManagerProvider, provideHttpProvider, apiTracker());
  }

  /**
   * Returns the Config bound at build time.
   */
  @Override
  public Config config() {
    return config;
  }

  /**
   * Asks ApplicationModule for RoverData from the bound container on every call.
   */
  @Override
  public RoverData data() {
    return ApplicationModule_ProvideRoverDataFactory.provideRoverData(applicationModule, dataContainer);
  }

  /**
   * New launcher on each call, over new wrappers and a new parser.
   */
  @Override
  public DeepLinkLauncher deepLinkLauncher() {
    return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
  }

  @Override
  public ExperimentClient experimentClient() {
    return experimentClientProvider.get();
  }

  /**
   * Returns the memoised FileDeleter.
   */
  @Override
  public FileDeleter fileDeleter() {
    return provideFileDeleterProvider.get();
  }

  @Override
  public void inject(ProfileActivityModule profileActivityModule) {
    injectProfileActivityModule(profileActivityModule);
  }

  @Override
  public LocationHistory locationHistory() {
    return locationHistory;
  }

  /**
   * Each call wraps a new remote logger from LoggerModule in a new SDVLogger.
   */
  @Override
  public SDVLogger logger() {
    return new SDVLogger(LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule));
  }

  /**
   * New client on each call over logglyApi(), which in turn builds on logglyEnvironmentRetrofit().
   */
  @Override
  public LogglyClient logglyService() {
    return new LogglyClient(logglyApi());
  }

  /**
   * Builds a new LoginHelper on every call with the same ten inputs as the factory given to
   * loginHelperProvider; this component shares no LoginHelper.
   */
  @Override
  public LoginHelper loginHelper() {
    return new LoginHelper(
                ApplicationModule_ProvideRoverApplicationFactory.provideRoverApplication(applicationModule),
                data(),
                provideRoverStorageProvider.get(),
                config,
                providesApiKeyProvider,
                networkConnectionProvider.get(),
                experimentClientProvider.get(),
                twilioNotifyManagerProvider.get(),
                inboxClient(),
                reportCardNetworkClient());
  }

  @Override
  public NotificationClient notificationClient() {
    return new NotificationClient(notificationApi());
  }

  @Override
  public NotificationPresenter notificationPresenter() {
    return notificationPresenterProvider.get();
  }

  @Override
  public PaymentsDataClient paymentsDataClient() {
    return providesPaymentsDataClientProvider.get();
  }

  /**
   * Rebuilt on each call by ApplicationModule from injectableProvider.
   */
  @Override
  public PendingMessageStateTracker pendingMessageStateTracker() {
    return ApplicationModule_ProvidePendingMessageStateTrackerFactory.providePendingMessageStateTracker(applicationModule, injectableProvider);
  }

  @Override
  public void inject(PetActivityModule petActivityModule) {
    injectPetActivityModule(petActivityModule);
  }

  /**
   * Rejects a null module with NullPointerException and returns a new subcomponent on every call.
   * RoverActivityComponentImpl holds no providers, so it resolves everything through this
   * component's methods.
   */
  @Override
  public RoverActivityComponent plus(RoverActivityModule roverActivityModule) {
    Preconditions.checkNotNull(roverActivityModule);
    return new RoverActivityComponentImpl(roverActivityModule);
  }

  /**
   * New refresher over a fresh Client, the key Provider, RoverData and context.
   */
  @Override
  public MiscRefresher refreshersMisc() {
    return new MiscRefresher(client(), providesApiKeyProvider, data(), ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  /**
   * Same module call as provideRemoteImageProcessorProvider, made directly.
   */
  @Override
  public RemoteImageProcessor remoteImageProcessor() {
    return ApplicationModule_ProvideRemoteImageProcessorFactory.provideRemoteImageProcessor(applicationModule, config, handlerBasedRemoteImageProcessorProvider, jobBasedRemoteImageProcessorProvider);
  }

  /**
   * Builds a new ServiceDeliveryClient with its own activeVisitRepository().
   */
  @Override
  public ServiceDeliveryClient serviceDeliveryClient() {
    return ServiceDeliveryModule_ProvideServiceDeliveryClientFactory.provideServiceDeliveryClient(serviceDeliveryModule, client(), providesApiKeyProvider, provideFileDeleterProvider.get(), remoteImageProcessor(), data(), config, activeVisitRepository());
  }

  /**
   * Ten-argument module call; everything is built fresh except NetworkConnection and the
   * notification manager.
   */
  @Override
  public ServiceDeliveryDataClient serviceDeliveryDataClient() {
    return ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory.provideServiceDeliveryDataClient(serviceDeliveryModule, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), serviceDeliveryClient(), data(), serviceLocationClient(), networkConnectionProvider.get(), activeVisitRepository(), locationRequester(), activeVisitNotificationManagerProvider.get(), todayDashboardRepository());
  }

  @Override
  public void inject(PetEditorActivityModule petModule) {
    injectPetEditorActivityModule(petModule);
  }

  /**
   * New WebViewActivityComponentImpl on each call; its memoised web clients live only as long as
   * that object.
   */
  @Override
  public WebViewActivityComponent plus(WebViewActivityModule module) {
    Preconditions.checkNotNull(module);
    return new WebViewActivityComponentImpl(module);
  }

  @Override
  public void inject(AvailabilityCalendarSettingsDialog availabilityCalendarSettingsFragment) {
    injectAvailabilityCalendarSettingsDialog(availabilityCalendarSettingsFragment);
  }

  @Override
  public void inject(AvailabilityDateRangeEditorDialog availabilityDateRangeEditorFragment) {
    injectAvailabilityDateRangeEditorDialog(availabilityDateRangeEditorFragment);
  }

  /**
   * PetActivityComponentImpl stores the module but wires no providers.
   */
  @Override
  public PetActivityComponent plus(PetActivityModule petActivityModule) {
    Preconditions.checkNotNull(petActivityModule);
    return new PetActivityComponentImpl(petActivityModule);
  }

  @Override
  public void inject(MessageTransitService messageTransitService) {
    injectMessageTransitService(messageTransitService);
  }

  @Override
  public void inject(BackgroundMessageService backgroundMessageService) {
    injectBackgroundMessageService(backgroundMessageService);
  }

  /**
   * Rebuilt from LocaleModule and the context on each call.
   */
  @Override
  public UIDates uiDates() {
    return LocaleModule_ProvidesFactory.provides(localeModule, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  /**
   * Each call builds a new profile subcomponent and wires its providers immediately.
   */
  @Override
  public ProfileActivityComponent plus(ProfileActivityModule profileActivityModule) {
    Preconditions.checkNotNull(profileActivityModule);
    return new ProfileActivityComponentImpl(profileActivityModule);
  }

  @Override
  public void inject(RoverNotificationBuilder roverNotificationBuilder) {
    injectRoverNotificationBuilder(roverNotificationBuilder);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  /**
   * A new ConversationActivityComponentImpl, whose memoised live data and handlers are shared only
   * among objects injected through that instance.
   */
  @Override
  public ConversationActivityComponent plus(ConversationActivityModule conversationActivityModule) {
    Preconditions.checkNotNull(conversationActivityModule);
    return new ConversationActivityComponentImpl(conversationActivityModule);
  }

  @Override
  public void inject(MeetAndGreetActivity meetAndGreetActivity) {
    injectMeetAndGreetActivity(meetAndGreetActivity);
  }

  @Override
  public void inject(ReportCardListFragment reportCardListFragment) {
    injectReportCardListFragment(reportCardListFragment);
  }

  @Override
  public UpdateStayActivityComponent plus(UpdateStayActivityModule module) {
    Preconditions.checkNotNull(module);
    return new UpdateStayActivityComponentImpl(module);
  }

  @Override
  public void inject(NewHomeDialog newHomeDialog) {
    injectNewHomeDialog(newHomeDialog);
  }

  @Override
  public void inject(PetsSelectorView petsSelectorView) {
    injectPetsSelectorView(petsSelectorView);
  }

  /**
   * Each nav bar subcomponent owns its memoised dashboard presenter, assignment unit live data and
   * event list live data.
   */
  @Override
  public NavBarActivityComponent plus(NavBarActivityModuleV1 module) {
    Preconditions.checkNotNull(module);
    return new NavBarActivityComponentImpl(module);
  }

  @Override
  public void inject(RemoteImageSource.ImageListMeta imageListMeta) {
    injectImageListMeta(imageListMeta);
  }

  @Override
  public void inject(ProfilePetView profilePetView) {
    injectProfilePetView(profilePetView);
  }

  /**
   * The message thread subcomponent memoises only its AttachmentsCoordinator.
   */
  @Override
  public MessageThreadActivityComponent plus(MessageThreadActivityModuleV1 module) {
    Preconditions.checkNotNull(module);
    return new MessageThreadActivityComponentImpl(module);
  }

    /**
     * Each inject override from here on forwards to the matching private inject method; these void
     * overrides drop the instance that method returns.
     */
    @Override
    public void inject(WebTransport target) {
        injectWebTransport(target);
    }

    @Override
    public void inject(ServiceDeliveryOutboxService target) {
        injectServiceDeliveryOutboxService(target);
    }

    @Override
    public void inject(CallSettingsView target) {
        injectCallSettingsView(target);
    }

    @Override
    public void inject(PromoEntryView target) {
        injectPromoEntryView(target);
    }

    @Override
    public void inject(InquiryFormPreBookSummaryFragment target) {
        injectInquiryFormPreBookSummaryFragment(target);
    }

    @Override
    public void inject(HandlerBasedRemoteImageProcessor target) {
        injectHandlerBasedRemoteImageProcessor(target);
    }

    @Override
    public void inject(RemoteMediaSourceWrangler target) {
        injectRemoteMediaSourceWrangler(target);
    }

    @Override
    public void inject(InquiryInstructionDialog target) {
        injectInquiryInstructionDialog(target);
    }

    @Override
    public void inject(DateScheduleSelector target) {
        injectDateScheduleSelector(target);
    }

    @Override
    public void inject(InquiryFormDetailsFragment target) {
        injectInquiryFormDetailsFragment(target);
    }

    @Override
    public void inject(AddressEditor target) {
        injectAddressEditor(target);
    }

    @Override
    public void inject(InquiryFormEditLocation target) {
        injectInquiryFormEditLocation(target);
    }

    @Override
    public void inject(InquiryFormEditWalks target) {
        injectInquiryFormEditWalks(target);
    }

    @Override
    public void inject(InquiryFormEditSchedule target) {
        injectInquiryFormEditSchedule(target);
    }

    @Override
    public void inject(ScheduleView target) {
        injectScheduleView(target);
    }

    @Override
    public void inject(ImageJobService target) {
        injectImageJobService(target);
    }

    @Override
    public void inject(PhoneNumberFormatter target) {
        injectPhoneNumberFormatter(target);
    }

    @Override
    public void inject(NotificationCenterFragment target) {
        injectNotificationCenterFragment(target);
    }

    @Override
    public void inject(SimpleReferralView target) {
        injectSimpleReferralView(target);
    }

    @Override
    public void inject(NavigationReferralHeader target) {
        injectNavigationReferralHeader(target);
    }

    @Override
    public void inject(ReactNativeActivity target) {
        injectReactNativeActivity(target);
    }

    @Override
    public void inject(MainDeeplinkLoader target) {
        injectMainDeeplinkLoader(target);
    }

    @Override
    public void inject(CleanUpDBWorker target) {
        injectCleanUpDBWorker(target);
    }

    @Override
    public void inject(OpenNotificationReceiver target) {
        injectOpenNotificationReceiver(target);
    }

    @Override
    public void inject(WebFragmentDelegate target) {
        injectWebFragmentDelegate(target);
    }

    @Override
    public void inject(EventStreamWrapper target) {
        injectEventStreamWrapper(target);
    }

    @Override
    public void inject(WalkTrackingService target) {
        injectWalkTrackingService(target);
    }

    @Override
    public void inject(GeofenceBroadcastReceiver target) {
        injectGeofenceBroadcastReceiver(target);
    }

    @Override
    public void inject(LocationService target) {
        injectLocationService(target);
    }

    @Override
    public void inject(RHorizontalSitterCarousel target) {
        injectRHorizontalSitterCarousel(target);
    }

    @Override
    public void inject(RequestSummaryView target) {
        injectRequestSummaryView(target);
    }

    @Override
    public void inject(RequestSummaryViewV2 target) {
        injectRequestSummaryViewV2(target);
    }

    @Override
    public void inject(RequestSummaryMapView target) {
        injectRequestSummaryMapView(target);
    }

    @Override
    public void inject(PendingScheduleDialog target) {
        injectPendingScheduleDialog(target);
    }

    @Override
    public void inject(AvailCalAdapter target) {
        injectAvailCalAdapter(target);
    }

    @Override
    public void inject(LocationTrackingEventReceiver target) {
        injectLocationTrackingEventReceiver(target);
    }

    // The following targets have no members to inject.
    @Override
    public void inject(GoogleTagManagerWrapper target) {}

    @Override
    public void inject(Trackers target) {}

    @Override
    public void inject(ConversationActivityModule target) {}

    @Override
    public void inject(ParallaxHeader target) {}

    @Override
    public void inject(MediaSourceWrangler target) {}

    @Override
    public void inject(PetPhotoCard target) {}

    @Override
    public void inject(VisitPopupDialog target) {}

    /**
     * Subcomponent for the message thread screen. Its only provider is a memoised
     * AttachmentsCoordinator, so the fragment and its presenter share one coordinator; everything
     * else is built on each call, reading the outer component's fields through the implicit outer
     * reference.
     */
    private final class MessageThreadActivityComponentImpl extends MessageThreadActivityComponent {

        private final MessageThreadActivityModuleV1 messageThreadActivityModuleV1;

        private Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider;

        /**
         * Assigns the module before initialize so the methods called later can read it.
         */
        private MessageThreadActivityComponentImpl(MessageThreadActivityModuleV1 messageThreadActivityModuleV1Param) {
            this.messageThreadActivityModuleV1 = messageThreadActivityModuleV1Param;
            initialize(messageThreadActivityModuleV1Param);
        }

        /**
         * The media source wrangler, activity and resources all come from the module; the
         * coordinator is the memoised one, so it matches the fragment's.
         */
        private AttachmentsPresenter attachmentsPresenter() {
            return MessageThreadActivityModuleV1_ProvidesAttachmentsPresenterFactory.providesAttachmentsPresenter(messageThreadActivityModuleV1, imageSelectionRepository(), MessageThreadActivityModuleV1_ProvidesMediaSourceWranglerFactory.providesMediaSourceWrangler(messageThreadActivityModuleV1), pickMediaSourceDialog(), mediaUploadLoggerProvider.get(), attachmentsCoordinatorProvider.get());
        }

        private FileProviderWrapper fileProviderWrapper() {
            return new FileProviderWrapper(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
        }

        /**
         * Each call builds new file, permission and activity result helpers around the module's
         * activity and resources.
         */
        private ImageSelectionRepository imageSelectionRepository() {
            return new ImageSelectionRepository(fileProviderWrapper(), rxPermissionRequester(), rxActivityResult(), MessageThreadActivityModuleV1_ProvidesResourcesFactory.providesResources(messageThreadActivityModuleV1));
        }

        /**
         * Reuses the outer FileDeleter and remote image processor providers.
         */
        private void initialize(final MessageThreadActivityModuleV1 messageThreadActivityModuleV1Param) {
            this.attachmentsCoordinatorProvider = DoubleCheck.provider(AttachmentsCoordinator_Factory.create(provideFileDeleterProvider, provideRemoteImageProcessorProvider));
        }

        /**
         * Coordinator first, then a presenter that holds the same coordinator.
         */
        private AttachmentsFragment injectAttachmentsFragment(AttachmentsFragment instance) {
            AttachmentsFragment_MembersInjector.injectCoordinator(instance, attachmentsCoordinatorProvider.get());
            AttachmentsFragment_MembersInjector.injectPresenter(instance, attachmentsPresenter());
            return instance;
        }

        private ReportConfirmationDialog injectReportConfirmationDialog(
                ReportConfirmationDialog instance) {
            ReportConfirmationDialog_MembersInjector.injectReportConfirmationPresenter(instance, reportConfirmationPresenter());
            ReportConfirmationDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
            ReportConfirmationDialog_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
            return instance;
        }

        private ReportConversationDialog injectReportConversationDialog(
                ReportConversationDialog instance) {
            ReportConversationDialog_MembersInjector.injectReportConversationPresenter(instance, reportConversationPresenter());
            ReportConversationDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
            ReportConversationDialog_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
            ReportConversationDialog_MembersInjector.injectTrackers(instance, providesTrackersProvider.get());
            return instance;
        }

        /**
         * The dialog factory receives the FragmentActivity from the module on each call.
         */
        private PickMediaSourceDialog pickMediaSourceDialog() {
            return MessageThreadActivityModuleV1_ProvidesPickMediaSourceDialogFactory.providesPickMediaSourceDialog(messageThreadActivityModuleV1, MessageThreadActivityModuleV1_ProvidesFragmentActivityFactory.providesFragmentActivity(messageThreadActivityModuleV1));
        }

        private ReportConfirmationPresenter reportConfirmationPresenter() {
            return new ReportConfirmationPresenter(reportConfirmationRepository(), providesTrackersProvider.get());
        }

        private ReportConfirmationRepository reportConfirmationRepository() {
            return new ReportConfirmationRepository(baseUrlsClientProvider.get(), countryConfiguration(), new RoverSchedulers());
        }

        private ReportConversationPresenter reportConversationPresenter() {
            return new ReportConversationPresenter(config, reportConversationRepository());
        }

        private ReportConversationRepository reportConversationRepository() {
            return new ReportConversationRepository(conversationsClient(), new RoverSchedulers());
        }

        private RxActivityResult rxActivityResult() {
            return new RxActivityResult(MessageThreadActivityModuleV1_ProvidesFragmentActivityFactory.providesFragmentActivity(messageThreadActivityModuleV1));
        }

        private RxPermissionRequester rxPermissionRequester() {
            return new RxPermissionRequester(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
        }

        @Override
        public void inject(ReportConversationDialog target) {
            injectReportConversationDialog(target);
        }

        @Override
        public void inject(AttachmentsFragment target) {
            injectAttachmentsFragment(target);
        }

        @Override
        public void inject(ReportConfirmationDialog target) {
            injectReportConfirmationDialog(target);
        }
    }

    /**
     * Subcomponent for the nav bar activity. initialize wires activity-scoped providers, of which
     * the dashboard presenter, assignment unit live data and event list live data are memoised;
     * the remaining private methods build new objects on each call and reach the outer graph
     * through DaggerApplicationComponent.this.
     */
    private final class NavBarActivityComponentImpl extends NavBarActivityComponent {

        private final NavBarActivityModuleV1 navBarActivityModuleV1;

        private Provider<AppCompatActivity> providesAppCompatActivityProvider;

        /**
         * Same type as the assignment unit argument below; the two differ only in which module
         * method they call.
         */
        private Provider<String> providesConversationUrlArgumentProvider;

        private Provider<String> providesAssignmentUnitUrlArgumentProvider;

        private Provider<EventListLiveData> eventListLiveDataProvider;

        /**
         * Not wrapped in DoubleCheck here, so each get() yields a new ConversationLiveData; the
         * conversation subcomponent memoises its counterpart.
         */
        private Provider<ConversationLiveData> providesConversationLDProvider;

        private Provider<AssignmentUnitLiveData> providesAssignmentUnitLDProvider;

        private Provider<ConvPushBroadcastReceiver> convPushBroadcastReceiverProvider;

        private Provider<FragmentActivity> providesFragmentActivityProvider;

        private Provider<RxActivityNavigation> rxActivityNavigationProvider;

        /**
         * Separate LoggerModule factory for this subcomponent; it feeds only the notification
         * checker.
         */
        private Provider<LogManager.RemoteLoggerImpl> providesRemoteLoggerProvider;

        private Provider<DashboardRepository> providesDashboardRepositoryProvider;

        private Provider<TodayDashboardPresenter> providesTodayDashboardPresenterProvider;

        private Provider<DashboardAnalytics> dashboardAnalyticsProvider;

        private Provider<ImageUploadRepository> imageUploadRepositoryProvider;

        private Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider;

        private Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider;

        private Provider<MessageInTransitStatusReceiverWrapper> messageInTransitStatusReceiverWrapperProvider;

        private Provider<StartVisitConfirmationDialog> startVisitConfirmationDialogProvider;

        private ArchiveReasonClient archiveReasonClient() {
            return new ArchiveReasonClient(archiveReasonApi());
        }

        private ArchiveReasonPresenter archiveReasonPresenter() {
            return new ArchiveReasonPresenter(archiveReasonRepository());
        }

        /**
         * Archive reason repository over new archive reason and conversations clients.
         */
        private ArchiveReasonRepository archiveReasonRepository() {
            return new ArchiveReasonRepository(archiveReasonClient(), conversationsClient());
        }

        /**
         * Calendar loader over a fresh repository; the key goes in as a Provider.
         */
        private AvailCalLoader availCalLoader() {
            return new AvailCalLoader(availabilityCalendarRepository(), providesApiKeyProvider, config, new RoverSchedulers());
        }

        private AvailabilityCalendarAnalytics availabilityCalendarAnalytics() {
            return new AvailabilityCalendarAnalytics(providesTrackersProvider.get());
        }

        /**
         * Seven inputs: context, repository, analytics, data, config, key Provider and loader,
         * each built anew except config and the key provider.
         */
        private AvailabilityCalendarPresenter availabilityCalendarPresenter() {
            return new AvailabilityCalendarPresenter(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), availabilityCalendarRepository(), availabilityCalendarAnalytics(), data(), config, providesApiKeyProvider, availCalLoader());
        }

        /**
         * Cancel controller bound to the module's AppCompatActivity.
         */
        private CancelInquiryEntryUIController cancelInquiryEntryUIController() {
            return new CancelInquiryEntryUIController(NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.providesAppCompatActivity(navBarActivityModuleV1), data());
        }

    /**
     * Adapter over a new presenter and the outer shared ExperimentClient.
     */
    private ConsolidatedServiceSelectionAdapter consolidatedServiceSelectionAdapter() {
      return new ConsolidatedServiceSelectionAdapter(consolidatedServicesPresenter(),
          DaggerApplicationComponent.this.experimentClientProvider.get());
    }

    private ConsolidatedServicesClient consolidatedServicesClient() {
      return new ConsolidatedServicesClient(DaggerApplicationComponent.this.consolidatedServicesApi());
    }

    /**
     * Five inputs, including the module's FragmentActivity and a new repository.
     */
    private ConsolidatedServicesPresenter consolidatedServicesPresenter() {
      return new ConsolidatedServicesPresenter(DaggerApplicationComponent.this.data(),
          DaggerApplicationComponent.this.config, new RoverSchedulers(),
          NavBarActivityModuleV1_ProvidesFragmentActivityFactory.providesFragmentActivity(navBarActivityModuleV1),
          consolidatedServicesRepository());
    }

    private ConsolidatedServicesRepository consolidatedServicesRepository() {
      return new ConsolidatedServicesRepository(consolidatedServicesClient(),
          DaggerApplicationComponent.this.config);
    }

    /**
     * Calls the module's URL argument methods directly; convPushBroadcastReceiverProvider gets the
     * same values through factories.
     */
    private ConvPushBroadcastReceiver convPushBroadcastReceiver() {
      return new ConvPushBroadcastReceiver(
          ApplicationModule_ProvidesContextFactory.providesContext(DaggerApplicationComponent.this.applicationModule),
          DaggerApplicationComponent.this.pushHandler(),
          navBarActivityModuleV1.providesConversationUrlArgument(),
          navBarActivityModuleV1.providesAssignmentUnitUrlArgument());
    }

    /**
     * Mixes a new ConversationLiveData with the memoised assignment unit and event list live data.
     */
    private ConversationDataHelper conversationDataHelper() {
      return NavBarActivityModuleV1_ProvidesConversationDataHelperFactory.providesConversationDataHelper(navBarActivityModuleV1,
          conversationLiveData(), providesAssignmentUnitLDProvider.get(), eventListLiveDataProvider.get(),
          DaggerApplicationComponent.this.providesApiKeyProvider,
          NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.providesAppCompatActivity(navBarActivityModuleV1));
    }

    /**
     * Five inputs; each call builds a new receiver and live data.
     */
    private ConversationLiveData conversationLiveData() {
      return NavBarActivityModuleV1_ProvidesConversationLDFactory.providesConversationLD(navBarActivityModuleV1,
          navBarActivityModuleV1.providesConversationUrlArgument(), DaggerApplicationComponent.this.data(),
          DaggerApplicationComponent.this.conversationsClient(), convPushBroadcastReceiver(),
          DaggerApplicationComponent.this.networkConnectionProvider.get());
    }

    private DetailsDialogPresenter detailsDialogPresenter() {
      return new DetailsDialogPresenter(DaggerApplicationComponent.this.uiDates(), detailsDialogRepository());
    }

    private DetailsDialogRepository detailsDialogRepository() {
      return new DetailsDialogRepository(DaggerApplicationComponent.this.config,
          DaggerApplicationComponent.this.data(),
          DaggerApplicationComponent.this.baseUrlsClientProvider.get());
    }

    /**
     * Created empty, then member-injected.
     */
    private StayActionHandlerImpl.ExternalCalls externalCalls() {
      return injectExternalCalls(StayActionHandlerImpl_ExternalCalls_Factory.newInstance());
    }

    private StayDetailsDialog.Holder holder() {
      return injectHolder(StayDetailsDialog_Holder_Factory.newInstance());
    }

    // Wires the providers scoped to the nav bar activity; several are memoised with DoubleCheck.
    private void initialize(final NavBarActivityModuleV1 module) {
      // The activity provider is set first because the confirmation dialog on the next line
      // depends on it.
      providesAppCompatActivityProvider = NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.create(module);
      startVisitConfirmationDialogProvider = StartVisitConfirmationDialog_Factory.create(providesAppCompatActivityProvider);
      // Image upload repository over the outer data, upload client and SDVLogger providers.
      imageUploadRepositoryProvider = ImageUploadRepository_Factory.create(DaggerApplicationComponent.this.provideRoverDataProvider,
          DaggerApplicationComponent.this.imageUploadClientProvider,
          DaggerApplicationComponent.this.sDVLoggerProvider);
      activeVisitImageChecksProvider = ActiveVisitImageChecks_Factory.create(DaggerApplicationComponent.this.activeVisitRepositoryProvider,
          imageUploadRepositoryProvider, DaggerApplicationComponent.this.sDVLoggerProvider);
      // Dashboard repository from the module over the RoverData and UIDates providers.
      providesDashboardRepositoryProvider = NavBarActivityModuleV1_ProvidesDashboardRepositoryFactory.create(module,
          DaggerApplicationComponent.this.provideRoverDataProvider,
          DaggerApplicationComponent.this.providesProvider);
      providesFragmentActivityProvider = NavBarActivityModuleV1_ProvidesFragmentActivityFactory.create(module);
      rxActivityNavigationProvider = RxActivityNavigation_Factory.create(providesFragmentActivityProvider,
          DaggerApplicationComponent.this.providesApiKeyProvider,
          DaggerApplicationComponent.this.configProvider,
          DaggerApplicationComponent.this.experimentClientProvider);
      providesRemoteLoggerProvider = LoggerModule_ProvidesRemoteLoggerFactory.create(DaggerApplicationComponent.this.loggerModule);
      // The notification checker gets the outer DAO and notification manager plus this
      // subcomponent's logger and activity.
      activeVisitNotificationCheckerProvider = ActiveVisitNotificationChecker_Factory.create(DaggerApplicationComponent.this.provideActiveVisitDaoProvider,
          DaggerApplicationComponent.this.provideRoverDataProvider, RoverSchedulers_Factory.create(),
          providesRemoteLoggerProvider, providesFragmentActivityProvider,
          DaggerApplicationComponent.this.activeVisitNotificationManagerProvider);
      dashboardAnalyticsProvider = DashboardAnalytics_Factory.create(DaggerApplicationComponent.this.providesTrackersProvider);
      // Memoised presenter built from the module plus fifteen providers, resolved when
      // DashboardFragment first asks. Every dashboard fragment injected through this subcomponent
      // shares it.
      providesTodayDashboardPresenterProvider = DoubleCheck.provider(NavBarActivityModuleV1_ProvidesTodayDashboardPresenterFactory.create(module,
          providesAppCompatActivityProvider, DaggerApplicationComponent.this.configProvider,
          DaggerApplicationComponent.this.loginHelperProvider, RoverSchedulers_Factory.create(),
          startVisitConfirmationDialogProvider,
          DaggerApplicationComponent.this.todayDashboardRepositoryProvider,
          DaggerApplicationComponent.this.activeVisitRepositoryProvider, activeVisitImageChecksProvider,
          DaggerApplicationComponent.this.sDVLoggerProvider, providesDashboardRepositoryProvider,
          DaggerApplicationComponent.this.provideNotificationRepositoryProvider, rxActivityNavigationProvider,
          DaggerApplicationComponent.this.providesLocationRequesterProvider,
          activeVisitNotificationCheckerProvider, dashboardAnalyticsProvider));
      // Both URL argument providers are set before the receiver factory, which needs them.
      providesAssignmentUnitUrlArgumentProvider = NavBarActivityModuleV1_ProvidesAssignmentUnitUrlArgumentFactory.create(module);
      providesConversationUrlArgumentProvider = NavBarActivityModuleV1_ProvidesConversationUrlArgumentFactory.create(module);
      // Receiver factory over the outer pushHandlerProvider, which initialize2 assigned.
      convPushBroadcastReceiverProvider = ConvPushBroadcastReceiver_Factory.create(DaggerApplicationComponent.this.providesContextProvider,
          DaggerApplicationComponent.this.pushHandlerProvider, providesConversationUrlArgumentProvider,
          providesAssignmentUnitUrlArgumentProvider);
      // Memoised; needs the URL argument and receiver providers set just above.
      providesAssignmentUnitLDProvider = DoubleCheck.provider(NavBarActivityModuleV1_ProvidesAssignmentUnitLDFactory.create(module,
          providesAssignmentUnitUrlArgumentProvider, DaggerApplicationComponent.this.provideRoverDataProvider,
          DaggerApplicationComponent.this.provideAssignmentClientProvider, convPushBroadcastReceiverProvider));
      providesConversationLDProvider = NavBarActivityModuleV1_ProvidesConversationLDFactory.create(module,
          providesConversationUrlArgumentProvider, DaggerApplicationComponent.this.provideRoverDataProvider,
          DaggerApplicationComponent.this.conversationsClientProvider, convPushBroadcastReceiverProvider,
          DaggerApplicationComponent.this.networkConnectionProvider);
      messageInTransitStatusReceiverWrapperProvider = MessageInTransitStatusReceiverWrapper_Factory.create(DaggerApplicationComponent.this.providesContextProvider);
      // Memoised event list live data; it takes the unscoped conversation live data provider from
      // above.
      eventListLiveDataProvider = DoubleCheck.provider(EventListLiveData_Factory.create(providesConversationLDProvider,
          DaggerApplicationComponent.this.provideRoverDataProvider,
          DaggerApplicationComponent.this.conversationsClientProvider,
          DaggerApplicationComponent.this.sTCHelperProvider,
          DaggerApplicationComponent.this.providesApiKeyProvider,
          messageInTransitStatusReceiverWrapperProvider,
          DaggerApplicationComponent.this.providePendingMessageStateTrackerProvider,
          DaggerApplicationComponent.this.networkConnectionProvider, convPushBroadcastReceiverProvider));
    }

    /**
     * BaseRoverFragment fields, then a fresh calendar presenter and config.
     */
    private AvailabilityCalendarFragment injectAvailabilityCalendarFragment(AvailabilityCalendarFragment instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      AvailabilityCalendarFragment_MembersInjector.injectAvailabilityCalendarPresenter(instance,
          availabilityCalendarPresenter());
      AvailabilityCalendarFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      return instance;
    }

    /**
     * The presenter is the memoised dashboard presenter and the notification presenter is the
     * outer memoised one; the inflater comes from the module.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DashboardFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      DashboardFragment_MembersInjector.injectTodayDashboardPresenter(instance,
          providesTodayDashboardPresenterProvider.get());
      DashboardFragment_MembersInjector.injectNotificationPresenter(instance,
          DaggerApplicationComponent.this.notificationPresenterProvider.get());
      DashboardFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      DashboardFragment_MembersInjector.injectCountryConfiguration(instance,
          DaggerApplicationComponent.this.countryConfiguration());
      DashboardFragment_MembersInjector.injectInjectInflater(instance,
          NavBarActivityModuleV1_ProvideLayoutInflaterFactory.provideLayoutInflater(navBarActivityModuleV1));
      return instance;
    }

    /**
     * Eight fields; the activity comes from the module, and the WebViewLauncher is built by this
     * subcomponent's webViewLauncher().
     */
    private StayActionHandlerImpl.ExternalCalls injectExternalCalls(StayActionHandlerImpl.ExternalCalls instance) {
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectActivity(instance,
          NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.providesAppCompatActivity(navBarActivityModuleV1));
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectLoginHelper(instance,
          DaggerApplicationComponent.this.loginHelper());
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectDeepLinkLauncher(instance,
          DaggerApplicationComponent.this.deepLinkLauncher());
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectNetworkConnection(instance,
          DaggerApplicationComponent.this.networkConnectionProvider.get());
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectConfig(instance,
          DaggerApplicationComponent.this.config);
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectExperimentClient(instance,
          DaggerApplicationComponent.this.experimentClientProvider.get());
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectStcHelper(instance,
          DaggerApplicationComponent.this.sTCHelperProvider.get());
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
      return instance;
    }

    /**
     * Stores the module before initialize.
     */
    private NavBarActivityComponentImpl(NavBarActivityModuleV1 navBarActivityModuleV1Param) {
      this.navBarActivityModuleV1 = navBarActivityModuleV1Param;
      initialize(navBarActivityModuleV1Param);
    }

    @Override
    public void inject(DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    @Override
    public void inject(PetEventEditCard petEventEditCardV2) {
      injectPetEventEditCard(petEventEditCardV2);
    }

    @Override
    public void inject(StayDetailsDialog stayDetailsDialog) {
      injectStayDetailsDialog(stayDetailsDialog);
    }

    @Override
    public void inject(ModifyBookingActionSheet modifyBookingActionSheet) {
      injectModifyBookingActionSheet(modifyBookingActionSheet);
    }

    @Override
    public void inject(SendCardDialogFragmentV2 sendCardDialogFragmentV2) {
      injectSendCardDialogFragmentV2(sendCardDialogFragmentV2);
    }

    @Override
    public void inject(InquiryDetailsDialog inquiryDetailsDialog) {
      injectInquiryDetailsDialog(inquiryDetailsDialog);
    }

    @Override
    public void inject(ServiceSelectionFragment serviceSelectionFragment) {
      injectServiceSelectionFragment(serviceSelectionFragment);
    }

    @Override
    public void inject(AvailabilityCalendarFragment availabilityCalendarFragment) {
      injectAvailabilityCalendarFragment(availabilityCalendarFragment);
    }

    @Override
    public void inject(SurveyDialogFragment surveyDialogFragment) {
      injectSurveyDialogFragment(surveyDialogFragment);
    }

    /**
     * Module factory with fifteen collaborators built for this call; the handler, its data helper
     * and its live data are not shared with any other handler.
     */
    private StayActionHandler stayActionHandler() {
      return NavBarActivityModuleV1_ProvidesStayActionHandlerFactory.providesStayActionHandler(navBarActivityModuleV1, conversationDataHelper(), conversationLiveData(), NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.providesAppCompatActivity(navBarActivityModuleV1), DaggerApplicationComponent.this.data(), DaggerApplicationComponent.this.client(), externalCalls(), DaggerApplicationComponent.this.config, DaggerApplicationComponent.this.uiDates(), experimentClientProvider.get(), sTCHelperProvider.get(), baseUrlsClientProvider.get(), DaggerApplicationComponent.this.todayDashboardRepository(), stayActionHandlerRepository(), new RoverSchedulers(), archiveReasonPresenter());
    }

    private PetEventEditCard injectPetEventEditCard(PetEventEditCard instance) {
      PetEventEditCard_MembersInjector.injectLayoutInflater(instance, NavBarActivityModuleV1_ProvideLayoutInflaterFactory.provideLayoutInflater(navBarActivityModuleV1));
      return instance;
    }

    /**
     * The holder is built and member-injected for each dialog; the emergency contact comes from
     * the outer component.
     */
    private StayDetailsDialog injectStayDetailsDialog(StayDetailsDialog instance) {
      StayDetailsDialog_MembersInjector.injectHolder(instance, holder());
      StayDetailsDialog_MembersInjector.injectEmergencyContact(instance, DaggerApplicationComponent.this.emergencyContact());
      return instance;
    }

    /**
     * Eighteen fields, among them a new stay action handler and a new service delivery data
     * client.
     */
    private StayDetailsDialog.Holder injectHolder(StayDetailsDialog.Holder instance) {
      StayDetailsDialog_Holder_MembersInjector.injectConversationLiveData(instance, conversationLiveData());
      StayDetailsDialog_Holder_MembersInjector.injectStayActionHandler(instance, stayActionHandler());
      StayDetailsDialog_Holder_MembersInjector.injectSddc(instance, DaggerApplicationComponent.this.serviceDeliveryDataClient());
      StayDetailsDialog_Holder_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectData(instance, DaggerApplicationComponent.this.data());
      StayDetailsDialog_Holder_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      StayDetailsDialog_Holder_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      StayDetailsDialog_Holder_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectStcHelper(instance, sTCHelperProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
      StayDetailsDialog_Holder_MembersInjector.injectEmergencyContact(instance, DaggerApplicationComponent.this.emergencyContact());
      StayDetailsDialog_Holder_MembersInjector.injectActivity(instance, NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.providesAppCompatActivity(navBarActivityModuleV1));
      StayDetailsDialog_Holder_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      StayDetailsDialog_Holder_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
      StayDetailsDialog_Holder_MembersInjector.injectConversationsClient(instance, DaggerApplicationComponent.this.conversationsClient());
      StayDetailsDialog_Holder_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      StayDetailsDialog_Holder_MembersInjector.injectPresenter(instance, detailsDialogPresenter());
      StayDetailsDialog_Holder_MembersInjector.injectSnackbarWrapper(instance, new SnackbarWrapper());
      return instance;
    }

    private StayActionHandlerClient stayActionHandlerClient() {
      return new StayActionHandlerClient(DaggerApplicationComponent.this.stayActionHandlerApi());
    }

    private StayActionHandlerRepository stayActionHandlerRepository() {
      return new StayActionHandlerRepository(stayActionHandlerClient());
    }

    /**
     * Each action sheet gets its own stay action handler.
     */
    private ModifyBookingActionSheet injectModifyBookingActionSheet(
        ModifyBookingActionSheet instance) {
      ModifyBookingActionSheet_MembersInjector.injectStayActionHandler(instance, stayActionHandler());
      return instance;
    }

    /**
     * Built from the module's activity, the key Provider and config.
     */
    private WebViewLauncher webViewLauncher() {
      return NavBarActivityModuleV1_ProvidesWebViewLauncherFactory.providesWebViewLauncher(navBarActivityModuleV1, NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.providesAppCompatActivity(navBarActivityModuleV1), providesApiKeyProvider, config);
    }

    private SendCardDialogFragmentV2 injectSendCardDialogFragmentV2(
        SendCardDialogFragmentV2 instance) {
      SendCardDialogFragmentV2_MembersInjector.injectNetwork(instance, networkConnectionProvider.get());
      SendCardDialogFragmentV2_MembersInjector.injectRepository(instance, DaggerApplicationComponent.this.activeVisitRepository());
      return instance;
    }

    /**
     * Ten fields; the cancel controller and the presenter are built by this subcomponent.
     */
    private InquiryDetailsDialog injectInquiryDetailsDialog(InquiryDetailsDialog instance) {
      InquiryDetailsDialog_MembersInjector.injectAssignmentDataClient(instance, DaggerApplicationComponent.this.assignmentDataClient());
      InquiryDetailsDialog_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
      InquiryDetailsDialog_MembersInjector.injectEmergencyContact(instance, DaggerApplicationComponent.this.emergencyContact());
      InquiryDetailsDialog_MembersInjector.injectCancelUI(instance, cancelInquiryEntryUIController());
      InquiryDetailsDialog_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      InquiryDetailsDialog_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      InquiryDetailsDialog_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      InquiryDetailsDialog_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      InquiryDetailsDialog_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      InquiryDetailsDialog_MembersInjector.injectPresenter(instance, detailsDialogPresenter());
      return instance;
    }

    private ServiceSelectionFragment injectServiceSelectionFragment(
        ServiceSelectionFragment instance) {
      ServiceSelectionFragment_MembersInjector.injectData(instance, DaggerApplicationComponent.this.data());
      ServiceSelectionFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      ServiceSelectionFragment_MembersInjector.injectPaymentsDataClient(instance, providesPaymentsDataClientProvider.get());
      ServiceSelectionFragment_MembersInjector.injectAssignmentDataClient(instance, DaggerApplicationComponent.this.assignmentDataClient());
      ServiceSelectionFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      ServiceSelectionFragment_MembersInjector.injectAdapter(instance, consolidatedServiceSelectionAdapter());
      ServiceSelectionFragment_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      return instance;
    }

    private SurveyDialogFragment injectSurveyDialogFragment(SurveyDialogFragment instance) {
      SurveyDialogFragment_MembersInjector.injectAvailabilityCalendarPresenter(instance, availabilityCalendarPresenter());
      SurveyDialogFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }
    }

  /**
   * Subcomponent for UpdateStayActivity. initialize wires three unscoped providers that feed
   * StayDataClient.Impl, and the activity otherwise draws on outer methods.
   */
  private final class UpdateStayActivityComponentImpl extends UpdateStayActivityComponent {
    private final UpdateStayActivityModule updateStayActivityModule;

    private Provider<Activity> providesActivityProvider;

    private Provider<Intent> provideIntentProvider;

    private Provider<StayDataClient.Impl> implProvider;

    private UpdateStayActivityComponentImpl(
        UpdateStayActivityModule updateStayActivityModuleParam) {
      this.updateStayActivityModule = updateStayActivityModuleParam;
      initialize(updateStayActivityModuleParam);
    }

    /**
     * The activity and intent providers come before the Impl factory that needs them, along with
     * the outer Client, key and RoverData providers.
     */
    private void initialize(final UpdateStayActivityModule updateStayActivityModuleParam) {
      this.providesActivityProvider = UpdateStayActivityModule_ProvidesActivityFactory.create(updateStayActivityModuleParam);
      this.provideIntentProvider = UpdateStayActivityModule_ProvideIntentFactory.create(updateStayActivityModuleParam);
      this.implProvider = StayDataClient_Impl_Factory.create(providesActivityProvider, provideClientProvider, providesApiKeyProvider, provideIntentProvider, provideRoverDataProvider);
    }

    @Override
    public void inject(UpdateStayActivity activity) {
      injectUpdateStayActivity(activity);
    }

    private PhoneVerificationClient phoneVerificationClient() {
      return new PhoneVerificationClient(DaggerApplicationComponent.this.phoneVerificationAPI()
      );
    }

    /**
     * The module receives the Impl provider and returns the StayDataClient.
     */
    private StayDataClient stayDataClient() {
      return UpdateStayActivityModule_ProvidesEditStayDataClientFactory.providesEditStayDataClient(updateStayActivityModule, implProvider);
    }

    /**
     * Announcement factory from context, SharedPreferences, RoverData and the shared Trackers.
     */
    private CatAnnouncementFactory catAnnouncementFactory() {
      return new CatAnnouncementFactory(ApplicationModule_ProvidesContextFactory.providesContext(DaggerApplicationComponent.this.applicationModule), DaggerApplicationComponent.this.sharedPreferences(), DaggerApplicationComponent.this.data(), providesTrackersProvider.get());
    }

    /**
     * Built from two empty maps, so the injector holds no injector factories for any class.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Nineteen RoverActivity fields, then fifteen of its own. client(), data(), config and
     * countryConfiguration() are supplied separately to base and subclass, so the two Client
     * objects differ.
     */
    private UpdateStayActivity injectUpdateStayActivity(UpdateStayActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      RoverActivity_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, DaggerApplicationComponent.this.deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, DaggerApplicationComponent.this.permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, DaggerApplicationComponent.this.meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, DaggerApplicationComponent.this.navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      UpdateStayActivity_MembersInjector.injectPhoneFormatter(instance, DaggerApplicationComponent.this.phoneNumberFormatter());
      UpdateStayActivity_MembersInjector.injectActivity(instance, UpdateStayActivityModule_ProvidesActivityFactory.providesActivity(updateStayActivityModule));
      UpdateStayActivity_MembersInjector.injectData(instance, DaggerApplicationComponent.this.data());
      UpdateStayActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      UpdateStayActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      UpdateStayActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      UpdateStayActivity_MembersInjector.injectPhoneVerificationClient(instance, phoneVerificationClient());
      UpdateStayActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      UpdateStayActivity_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
      UpdateStayActivity_MembersInjector.injectDataClient(instance, stayDataClient());
      UpdateStayActivity_MembersInjector.injectRelationshipsDataClient(instance, DaggerApplicationComponent.this.relationshipsDataClient);
      UpdateStayActivity_MembersInjector.injectTaskDialogWrapper(instance, ApplicationModule_ProvidesTaskDialogModuleFactory.providesTaskDialogModule(DaggerApplicationComponent.this.applicationModule));
      UpdateStayActivity_MembersInjector.injectCatAnnouncementFactory(instance, catAnnouncementFactory());
      UpdateStayActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      UpdateStayActivity_MembersInjector.injectUiExecutor(instance, Executor_ThreadModule_ProvideExecutorFactory.provideExecutor(threadModule));
      return instance;
    }
  }

  /**
   * Subcomponent for the conversation screen. It memoises the conversation and assignment unit
   * live data, the event list, data helper, stay action handler, attachment pieces, rating
   * presenter, error snackbar and both recycler adapters, so every object injected through one
   * instance shares them.
   */
  private final class ConversationActivityComponentImpl extends ConversationActivityComponent {
    private final ConversationActivityModule conversationActivityModule;

    private Provider<String> providesConversationUrlArgumentProvider;

    private Provider<String> providesAssignmentUnitUrlArgumentProvider;

    private Provider<ConvPushBroadcastReceiver> convPushBroadcastReceiverProvider;

    private Provider<ConversationLiveData> providesConversationLDProvider;

    private Provider<AssignmentUnitLiveData> providesAssignmentUnitLDProvider;

    private Provider<MessageInTransitStatusReceiverWrapper> providesMessageInTransitStatusReceiverWrapperProvider;

    private Provider<EventListLiveData> eventListLiveDataProvider;

    /**
     * The activity-typed providers below all come from RoverActivityModule factories applied to
     * this module.
     */
    private Provider<RoverActivity> providesRoverActivityProvider;

    private Provider<ConversationDataHelper> providesConversationDataHelperProvider;

    private Provider<AppCompatActivity> providesAppCompatActivityProvider;

    private Provider<Activity> providesActivityProvider;

    private Provider<WebViewLauncher> webViewLauncherProvider;

    private Provider<StayActionHandlerImpl.ExternalCalls> externalCallsProvider;

    private Provider<StayActionHandlerClient> stayActionHandlerClientProvider;

    private Provider<StayActionHandlerRepository> stayActionHandlerRepositoryProvider;

    private Provider<ArchiveReasonClient> archiveReasonClientProvider;

    private Provider<ArchiveReasonRepository> archiveReasonRepositoryProvider;

    private Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider;

    private Provider<StayActionHandler> providesStayActionHandlerProvider;

    private Provider<FileProviderWrapper> fileProviderWrapperProvider;

    private Provider<RxPermissionRequester> rxPermissionRequesterProvider;

    private Provider<FragmentActivity> providesFragmentActivityProvider;

    private Provider<RxActivityResult> rxActivityResultProvider;

    private Provider<Resources> providesResourcesProvider;

    private Provider<ImageSelectionRepository> imageSelectionRepositoryProvider;

    private Provider<MediaSourceWrangler> providesMediaSourceWranglerProvider;

    private Provider<PickMediaSourceDialog> providesPickMediaSourceDialogProvider;

    private Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider;

    private Provider<AttachmentsPresenter> attachmentsPresenterProvider;

    private Provider<AppRatingPrePromptDialog> appRatingPrePromptDialogProvider;

    private Provider<AppRatingPresenter> appRatingPresenterProvider;

    private Provider<BlockErrorSnackbar> blockErrorSnackbarProvider;

    private Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider;

    private Provider<EventRecyclerAdapter> eventRecyclerAdapterProvider;

    /**
     * Twelve inputs; the assignment settings manager, repository and navigation are built on each
     * call.
     */
    private AssignmentRequestListPresenter assignmentRequestListPresenter() {
      return new AssignmentRequestListPresenter(DaggerApplicationComponent.this.data(), assignmentSettingsManager(), DaggerApplicationComponent.this.networkEnvironment(), DaggerApplicationComponent.this.uiDates(), DaggerApplicationComponent.this.experimentClientProvider.get(), new RoverSchedulers(), DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.config, DaggerApplicationComponent.this.providesCountryConfigurationProvider, assignmentRequestRepository(), rxActivityNavigation(), ApplicationModule_ProvidesContextFactory.providesContext(DaggerApplicationComponent.this.applicationModule));
    }

    private AssignmentRequestRepository assignmentRequestRepository() {
      return new AssignmentRequestRepository(DaggerApplicationComponent.this.assignmentRetrofitClient());
    }

    private AssignmentSettingsManager assignmentSettingsManager() {
      return new AssignmentSettingsManager(assignmentSettingsClient(), DaggerApplicationComponent.this.data());
    }

    private AssignmentSettingsClient assignmentSettingsClient() {
      return new AssignmentSettingsClient(DaggerApplicationComponent.this.assignmentSettingsApi());
    }

    private CancelInquiryEntryUIController cancelInquiryEntryUIController() {
      return new CancelInquiryEntryUIController(RoverActivityModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(conversationActivityModule), DaggerApplicationComponent.this.data());
    }

    private DetailsDialogPresenter detailsDialogPresenter() {
      return new DetailsDialogPresenter(DaggerApplicationComponent.this.uiDates(), detailsDialogRepository());
    }

    private DetailsDialogRepository detailsDialogRepository() {
      return new DetailsDialogRepository(DaggerApplicationComponent.this.config, DaggerApplicationComponent.this.data(), DaggerApplicationComponent.this.baseUrlsClientProvider.get());
    }

    /**
     * holder() in this class returns ConversationActivity.Holder, so this method supplies the
     * dialog holder instead.
     */
    private StayDetailsDialog.Holder holder2() {
      return injectHolder(StayDetailsDialog_Holder_Factory.newInstance());
    }

    /**
     * Order matters: each line uses providers from earlier lines, so the URL arguments come first,
     * then the receiver, the live data, the data helper and finally the stay action handler and
     * adapters that consume them.
     */
    private void initialize(final ConversationActivityModule conversationActivityModuleParam) {
      this.providesConversationUrlArgumentProvider = ConversationActivityModule_ProvidesConversationUrlArgumentFactory.create(conversationActivityModuleParam);
      this.providesAssignmentUnitUrlArgumentProvider = ConversationActivityModule_ProvidesAssignmentUnitUrlArgumentFactory.create(conversationActivityModuleParam);
      // Receiver factory over the outer pushHandlerProvider, assigned in initialize2.
      this.convPushBroadcastReceiverProvider = ConvPushBroadcastReceiver_Factory.create(DaggerApplicationComponent.this.providesContextProvider, DaggerApplicationComponent.this.pushHandlerProvider, providesConversationUrlArgumentProvider, providesAssignmentUnitUrlArgumentProvider);
      // Memoised: one ConversationLiveData per subcomponent, shared by the data helper, the stay
      // action handler, the event adapter and every holder.
      this.providesConversationLDProvider = DoubleCheck.provider(ConversationActivityModule_ProvidesConversationLDFactory.create(conversationActivityModuleParam, providesConversationUrlArgumentProvider, DaggerApplicationComponent.this.provideRoverDataProvider, DaggerApplicationComponent.this.conversationsClientProvider, convPushBroadcastReceiverProvider, DaggerApplicationComponent.this.networkConnectionProvider));
      this.providesAssignmentUnitLDProvider = DoubleCheck.provider(ConversationActivityModule_ProvidesAssignmentUnitLDFactory.create(conversationActivityModuleParam, providesAssignmentUnitUrlArgumentProvider, DaggerApplicationComponent.this.provideRoverDataProvider, DaggerApplicationComponent.this.provideAssignmentClientProvider, convPushBroadcastReceiverProvider));
      this.providesMessageInTransitStatusReceiverWrapperProvider = ConversationActivityModule_ProvidesMessageInTransitStatusReceiverWrapperFactory.create(conversationActivityModuleParam, DaggerApplicationComponent.this.providesContextProvider);
      // Memoised event list over the memoised conversation live data, so both see the same
      // conversation.
      this.eventListLiveDataProvider = DoubleCheck.provider(EventListLiveData_Factory.create(providesConversationLDProvider, DaggerApplicationComponent.this.provideRoverDataProvider, DaggerApplicationComponent.this.conversationsClientProvider, DaggerApplicationComponent.this.sTCHelperProvider, DaggerApplicationComponent.this.providesApiKeyProvider, providesMessageInTransitStatusReceiverWrapperProvider, DaggerApplicationComponent.this.providePendingMessageStateTrackerProvider, DaggerApplicationComponent.this.networkConnectionProvider, convPushBroadcastReceiverProvider));
      this.providesRoverActivityProvider = RoverActivityModule_ProvidesRoverActivityFactory.create(conversationActivityModuleParam);
      // Memoised data helper combining the three memoised live data objects with the key and the
      // module's RoverActivity.
      this.providesConversationDataHelperProvider = DoubleCheck.provider(ConversationActivityModule_ProvidesConversationDataHelperFactory.create(conversationActivityModuleParam, providesConversationLDProvider, providesAssignmentUnitLDProvider, eventListLiveDataProvider, DaggerApplicationComponent.this.providesApiKeyProvider, providesRoverActivityProvider));
      this.providesAppCompatActivityProvider = RoverActivityModule_ProvidesAppCompatActivityFactory.create(conversationActivityModuleParam);
      this.providesActivityProvider = RoverActivityModule_ProvidesActivityFactory.create(conversationActivityModuleParam);
      this.webViewLauncherProvider = WebViewLauncher_Factory.create(providesActivityProvider, DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.configProvider);
      // Factory for ExternalCalls over the activity, the outer login, launcher, network, config,
      // experiment and STC providers, and the launcher factory above.
      this.externalCallsProvider = StayActionHandlerImpl_ExternalCalls_Factory.create(providesAppCompatActivityProvider, DaggerApplicationComponent.this.loginHelperProvider, DaggerApplicationComponent.this.deepLinkLauncherProvider, DaggerApplicationComponent.this.networkConnectionProvider, DaggerApplicationComponent.this.configProvider, DaggerApplicationComponent.this.experimentClientProvider, DaggerApplicationComponent.this.sTCHelperProvider, webViewLauncherProvider);
      this.stayActionHandlerClientProvider = StayActionHandlerClient_Factory.create(DaggerApplicationComponent.this.provideStayActionHandlerApiProvider);
      this.stayActionHandlerRepositoryProvider = StayActionHandlerRepository_Factory.create(stayActionHandlerClientProvider);
      this.archiveReasonClientProvider = ArchiveReasonClient_Factory.create(DaggerApplicationComponent.this.provideArchiveReasonApiProvider);
      this.archiveReasonRepositoryProvider = ArchiveReasonRepository_Factory.create(archiveReasonClientProvider, DaggerApplicationComponent.this.conversationsClientProvider);
      this.archiveReasonPresenterProvider = ArchiveReasonPresenter_Factory.create(archiveReasonRepositoryProvider);
      // Memoised stay action handler with fourteen providers; ConversationActivity, its holder,
      // the dialogs and the event adapter all receive this one instance.
      this.providesStayActionHandlerProvider = DoubleCheck.provider(ConversationActivityModule_ProvidesStayActionHandlerFactory.create(conversationActivityModuleParam, providesConversationDataHelperProvider, providesConversationLDProvider, providesRoverActivityProvider, DaggerApplicationComponent.this.provideRoverDataProvider, DaggerApplicationComponent.this.provideClientProvider, externalCallsProvider, DaggerApplicationComponent.this.configProvider, DaggerApplicationComponent.this.providesProvider, DaggerApplicationComponent.this.experimentClientProvider, DaggerApplicationComponent.this.sTCHelperProvider, DaggerApplicationComponent.this.todayDashboardRepositoryProvider, stayActionHandlerRepositoryProvider, RoverSchedulers_Factory.create(), archiveReasonPresenterProvider));
      this.fileProviderWrapperProvider = FileProviderWrapper_Factory.create(DaggerApplicationComponent.this.providesContextProvider);
      this.rxPermissionRequesterProvider = RxPermissionRequester_Factory.create(DaggerApplicationComponent.this.providesContextProvider);
      this.providesFragmentActivityProvider = RoverActivityModule_ProvidesFragmentActivityFactory.create(conversationActivityModuleParam);
      this.rxActivityResultProvider = RxActivityResult_Factory.create(providesFragmentActivityProvider);
      this.providesResourcesProvider = ConversationActivityModule_ProvidesResourcesFactory.create(conversationActivityModuleParam);
      this.imageSelectionRepositoryProvider = ImageSelectionRepository_Factory.create(fileProviderWrapperProvider, rxPermissionRequesterProvider, rxActivityResultProvider, providesResourcesProvider);
      this.providesMediaSourceWranglerProvider = RoverActivityModule_ProvidesMediaSourceWranglerFactory.create(conversationActivityModuleParam);
      this.providesPickMediaSourceDialogProvider = ConversationActivityModule_ProvidesPickMediaSourceDialogFactory.create(conversationActivityModuleParam, providesFragmentActivityProvider);
      // Memoised coordinator; the presenter and the attachment adapter below take this same
      // provider.
      this.attachmentsCoordinatorProvider = DoubleCheck.provider(AttachmentsCoordinator_Factory.create(DaggerApplicationComponent.this.provideFileDeleterProvider, DaggerApplicationComponent.this.provideRemoteImageProcessorProvider));
      this.attachmentsPresenterProvider = DoubleCheck.provider(AttachmentsPresenter_Factory.create(imageSelectionRepositoryProvider, providesMediaSourceWranglerProvider, providesPickMediaSourceDialogProvider, DaggerApplicationComponent.this.mediaUploadLoggerProvider, attachmentsCoordinatorProvider));
      this.appRatingPrePromptDialogProvider = AppRatingPrePromptDialog_Factory.create(providesAppCompatActivityProvider);
      // Memoised rating presenter with the pre-prompt dialog factory from the previous line.
      this.appRatingPresenterProvider = DoubleCheck.provider(AppRatingPresenter_Factory.create(providesAppCompatActivityProvider, DaggerApplicationComponent.this.configProvider, DaggerApplicationComponent.this.providesApiKeyProvider, webViewLauncherProvider, appRatingPrePromptDialogProvider));
      this.blockErrorSnackbarProvider = DoubleCheck.provider(BlockErrorSnackbar_Factory.create(providesActivityProvider));
      this.attachmentRecyclerAdapterProvider = DoubleCheck.provider(AttachmentRecyclerAdapter_Factory.create(attachmentsCoordinatorProvider, DaggerApplicationComponent.this.mediaUploadLoggerProvider));
      // Memoised event adapter with twelve inputs, including the memoised live data and stay
      // action handler.
      this.eventRecyclerAdapterProvider = DoubleCheck.provider(EventRecyclerAdapter_Factory.create(providesRoverActivityProvider, DaggerApplicationComponent.this.provideRoverDataProvider, VideoCallStarter_Factory.create(), DaggerApplicationComponent.this.providesApiKeyProvider, providesConversationLDProvider, eventListLiveDataProvider, providesStayActionHandlerProvider, DaggerApplicationComponent.this.configProvider, DaggerApplicationComponent.this.deepLinkLauncherProvider, DaggerApplicationComponent.this.phoneNumberFormatterProvider, DaggerApplicationComponent.this.experimentClientProvider, DaggerApplicationComponent.this.mediaUploadLoggerProvider));
    }

    /**
     * Nine fields; the data and key go in as Providers and the stay action handler is the memoised
     * one.
     */
    private ConversationHelpActionSheet injectConversationHelpActionSheet(
        ConversationHelpActionSheet instance) {
      ConversationHelpActionSheet_MembersInjector.injectCancelUI(instance, cancelInquiryEntryUIController());
      ConversationHelpActionSheet_MembersInjector.injectStayActionHandler(instance, providesStayActionHandlerProvider.get());
      ConversationHelpActionSheet_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      ConversationHelpActionSheet_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      ConversationHelpActionSheet_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
      ConversationHelpActionSheet_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      ConversationHelpActionSheet_MembersInjector.injectDataProvider(instance, provideRoverDataProvider);
      ConversationHelpActionSheet_MembersInjector.injectVideoCallStarter(instance, new VideoCallStarter());
      ConversationHelpActionSheet_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      return instance;
    }

    /**
     * Dialog holder with the memoised live data and stay action handler, but a new service
     * delivery data client from this subcomponent's serviceDeliveryDataClient().
     */
    private StayDetailsDialog.Holder injectHolder(StayDetailsDialog.Holder instance) {
      StayDetailsDialog_Holder_MembersInjector.injectConversationLiveData(instance, providesConversationLDProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectStayActionHandler(instance, providesStayActionHandlerProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectSddc(instance, serviceDeliveryDataClient());
      StayDetailsDialog_Holder_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectData(instance, data());
      StayDetailsDialog_Holder_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      StayDetailsDialog_Holder_MembersInjector.injectUiDates(instance, uiDates());
      StayDetailsDialog_Holder_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectStcHelper(instance, DaggerApplicationComponent.this.sTCHelperProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      StayDetailsDialog_Holder_MembersInjector.injectEmergencyContact(instance, emergencyContact());
      StayDetailsDialog_Holder_MembersInjector.injectActivity(instance, RoverActivityModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(conversationActivityModule));
      StayDetailsDialog_Holder_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      StayDetailsDialog_Holder_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
      StayDetailsDialog_Holder_MembersInjector.injectConversationsClient(instance, conversationsClient());
      StayDetailsDialog_Holder_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      StayDetailsDialog_Holder_MembersInjector.injectPresenter(instance, detailsDialogPresenter());
      StayDetailsDialog_Holder_MembersInjector.injectSnackbarWrapper(instance, new SnackbarWrapper());
      return instance;
    }

    /**
     * Fourteen fields, seven of them memoised in this subcomponent, so the holder and
     * ConversationActivity work on the same live data, presenter and adapters.
     */
    private ConversationActivity.Holder injectHolder2(ConversationActivity.Holder instance) {
      ConversationActivity_Holder_MembersInjector.injectStayActionHandlerImpl(instance, providesStayActionHandlerProvider.get());
      ConversationActivity_Holder_MembersInjector.injectConversationLiveData(instance, providesConversationLDProvider.get());
      ConversationActivity_Holder_MembersInjector.injectAssignmentUnitLiveData(instance, providesAssignmentUnitLDProvider.get());
      ConversationActivity_Holder_MembersInjector.injectEventListLd(instance, eventListLiveDataProvider.get());
      ConversationActivity_Holder_MembersInjector.injectAttachmentsPresenter(instance, attachmentsPresenterProvider.get());
      ConversationActivity_Holder_MembersInjector.injectAttachmentRecyclerAdapter(instance, attachmentRecyclerAdapterProvider.get());
      ConversationActivity_Holder_MembersInjector.injectEventRecyclerAdapter(instance, eventRecyclerAdapterProvider.get());
      ConversationActivity_Holder_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      ConversationActivity_Holder_MembersInjector.injectData(instance, data());
      ConversationActivity_Holder_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      ConversationActivity_Holder_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      ConversationActivity_Holder_MembersInjector.injectStcHelper(instance, DaggerApplicationComponent.this.sTCHelperProvider.get());
      ConversationActivity_Holder_MembersInjector.injectActivity(instance, RoverActivityModule_ProvidesRoverActivityFactory.providesRoverActivity(conversationActivityModule));
      ConversationActivity_Holder_MembersInjector.injectUiDates(instance, uiDates());
      return instance;
    }

    private AttachmentsFragment injectAttachmentsFragment(AttachmentsFragment instance) {
      AttachmentsFragment_MembersInjector.injectCoordinator(instance, attachmentsCoordinatorProvider.get());
      AttachmentsFragment_MembersInjector.injectPresenter(instance, attachmentsPresenterProvider.get());
      return instance;
    }

    /**
     * Base fields plus a fresh AssignmentDataClient and the shared ExperimentClient.
     */
    private AssignmentConfirmationActivity injectAssignmentConfirmationActivity(
        AssignmentConfirmationActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, DaggerApplicationComponent.this.deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      AssignmentConfirmationActivity_MembersInjector.injectDataClient(instance, assignmentDataClient());
      AssignmentConfirmationActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      return instance;
    }

    private ConsolidatedOfferingFragment injectConsolidatedOfferingFragment(
        ConsolidatedOfferingFragment instance) {
      RoverFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
      RoverFragment_MembersInjector.injectRoverData(instance, data());
      RoverFragment_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
      RoverFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverFragment_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
      ConsolidatedOfferingFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      ConsolidatedOfferingFragment_MembersInjector.injectAnalytics(instance, new ConsolidatedOfferingAnalytics());
      ConsolidatedOfferingFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      return instance;
    }

    /**
     * Nineteen base fields plus fifteen activity fields. client() is called twice, so base and
     * subclass hold different Client objects.
     */
    private ConversationActivity injectConversationActivity(ConversationActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, DaggerApplicationComponent.this.deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      ConversationActivity_MembersInjector.injectConversationLiveData(instance, providesConversationLDProvider.get());
      ConversationActivity_MembersInjector.injectAssignmentUnitLiveData(instance, providesAssignmentUnitLDProvider.get());
      ConversationActivity_MembersInjector.injectConversationDataHelper(instance, providesConversationDataHelperProvider.get());
      ConversationActivity_MembersInjector.injectStayActionHandlerImpl(instance, providesStayActionHandlerProvider.get());
      ConversationActivity_MembersInjector.injectConversationClient(instance, conversationsClient());
      ConversationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
      ConversationActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      ConversationActivity_MembersInjector.injectMeetAndGreetSurveyService(instance, meetAndGreetSurveyService());
      ConversationActivity_MembersInjector.injectMediaUploadLogger(instance, DaggerApplicationComponent.this.mediaUploadLoggerProvider.get());
      ConversationActivity_MembersInjector.injectAttachmentsPresenter(instance, attachmentsPresenterProvider.get());
      ConversationActivity_MembersInjector.injectAppRatingPresenter(instance, appRatingPresenterProvider.get());
      ConversationActivity_MembersInjector.injectClient(instance, client());
      ConversationActivity_MembersInjector.injectNotificationManager(instance, roverNotificationManager());
      ConversationActivity_MembersInjector.injectBlockErrorSnackbar(instance, blockErrorSnackbarProvider.get());
      ConversationActivity_MembersInjector.injectVideoCallClient(instance, videoCallClient());
      return instance;
    }

    private AssignmentRequestListFragmentV2 injectAssignmentRequestListFragmentV2(
        AssignmentRequestListFragmentV2 instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
      AssignmentRequestListFragmentV2_MembersInjector.injectPresenter(instance, assignmentRequestListPresenter());
      return instance;
    }

    private InquiryDetailsDialog injectInquiryDetailsDialog(InquiryDetailsDialog instance) {
      InquiryDetailsDialog_MembersInjector.injectAssignmentDataClient(instance, DaggerApplicationComponent.this.assignmentDataClient());
      InquiryDetailsDialog_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
      InquiryDetailsDialog_MembersInjector.injectEmergencyContact(instance, DaggerApplicationComponent.this.emergencyContact());
      InquiryDetailsDialog_MembersInjector.injectCancelUI(instance, cancelInquiryEntryUIController());
      InquiryDetailsDialog_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      InquiryDetailsDialog_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      InquiryDetailsDialog_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      InquiryDetailsDialog_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      InquiryDetailsDialog_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      InquiryDetailsDialog_MembersInjector.injectPresenter(instance, detailsDialogPresenter());
      return instance;
    }

    private RoverFragment injectRoverFragment(RoverFragment instance) {
      RoverFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverFragment_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.providesCountryConfigurationProvider);
      RoverFragment_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      RoverFragment_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverFragment_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverFragment_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
      return instance;
    }

    private StayDetailsDialog injectStayDetailsDialog(StayDetailsDialog instance) {
      StayDetailsDialog_MembersInjector.injectHolder(instance, holder2());
      StayDetailsDialog_MembersInjector.injectEmergencyContact(instance, DaggerApplicationComponent.this.emergencyContact());
      return instance;
    }

    private ModifyBookingActionSheet injectModifyBookingActionSheet(ModifyBookingActionSheet instance) {
      ModifyBookingActionSheet_MembersInjector.injectStayActionHandler(instance, providesStayActionHandlerProvider.get());
      return instance;
    }

    private ReportConversationDialog injectReportConversationDialog(ReportConversationDialog instance) {
      ReportConversationDialog_MembersInjector.injectReportConversationPresenter(instance, reportConversationPresenter());
      ReportConversationDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      ReportConversationDialog_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      ReportConversationDialog_MembersInjector.injectTrackers(instance, DaggerApplicationComponent.this.providesTrackersProvider.get());
      return instance;
    }

    /**
     * The filter is built by the outer component over a new places wrapper and location provider.
     */
    private LocationSelectionDialog injectLocationSelectionDialog(LocationSelectionDialog instance) {
      LocationSelectionDialog_MembersInjector.injectLocationFilter(instance, DaggerApplicationComponent.this.locationAutoCompleteFilter());
      LocationSelectionDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private ReportConfirmationDialog injectReportConfirmationDialog(ReportConfirmationDialog instance) {
      ReportConfirmationDialog_MembersInjector.injectReportConfirmationPresenter(instance, reportConfirmationPresenter());
      ReportConfirmationDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      ReportConfirmationDialog_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      return instance;
    }

    private RoverActivity injectRoverActivity(RoverActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      RoverActivity_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, DaggerApplicationComponent.this.deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, DaggerApplicationComponent.this.apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, DaggerApplicationComponent.this.permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, DaggerApplicationComponent.this.meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, DaggerApplicationComponent.this.deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, DaggerApplicationComponent.this.navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      return instance;
    }

    /**
     * Built from the module's Activity; webViewLauncherProvider creates equivalent objects for the
     * factories.
     */
    @Override
    public WebViewLauncher webViewLauncher() {
      return new WebViewLauncher(RoverActivityModule_ProvidesActivityFactory.providesActivity(conversationActivityModule), DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.config);
    }

    @Override
    public EmergencyContact emergencyContact() {
      return DaggerApplicationComponent.this.emergencyContact();
    }

    /**
     * Fresh holder on each call, filled by injectHolder2 with this subcomponent's memoised
     * objects.
     */
    @Override
    public ConversationActivity.Holder holder() {
      return injectHolder2(ConversationActivity_Holder_Factory.newInstance());
    }

    private MeetAndGreetSurveyService meetAndGreetSurveyService() {
      return new MeetAndGreetSurveyService(DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.meetAndGreetSurveyClient());
    }

    /**
     * Ten-argument module call identical to the outer serviceDeliveryDataClient(); it shadows that
     * method inside this class.
     */
    private ServiceDeliveryDataClient serviceDeliveryDataClient() {
      return ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory.provideServiceDeliveryDataClient(DaggerApplicationComponent.this.serviceDeliveryModule, ApplicationModule_ProvidesContextFactory.providesContext(DaggerApplicationComponent.this.applicationModule), serviceDeliveryClient(), DaggerApplicationComponent.this.data(), DaggerApplicationComponent.this.serviceLocationClient(), DaggerApplicationComponent.this.networkConnectionProvider.get(), DaggerApplicationComponent.this.activeVisitRepository(), DaggerApplicationComponent.this.locationRequester(), DaggerApplicationComponent.this.activeVisitNotificationManagerProvider.get(), DaggerApplicationComponent.this.todayDashboardRepository());
    }

    private ServiceDeliveryClient serviceDeliveryClient() {
      return ServiceDeliveryModule_ProvideServiceDeliveryClientFactory.provideServiceDeliveryClient(DaggerApplicationComponent.this.serviceDeliveryModule, DaggerApplicationComponent.this.client(), DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.provideFileDeleterProvider.get(), DaggerApplicationComponent.this.remoteImageProcessor(), DaggerApplicationComponent.this.data(), DaggerApplicationComponent.this.config, DaggerApplicationComponent.this.activeVisitRepository());
    }

    private VideoCallClient videoCallClient() {
      return new VideoCallClient(DaggerApplicationComponent.this.videoCallApi());
    }

    private RxActivityNavigation rxActivityNavigation() {
      return new RxActivityNavigation(RoverActivityModule_ProvidesFragmentActivityFactory.providesFragmentActivity(conversationActivityModule), DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.config, DaggerApplicationComponent.this.experimentClientProvider.get());
    }

    @Override
    public MediaSourceWrangler mediaSourceWrangler() {
      return RoverActivityModule_ProvidesMediaSourceWranglerFactory.providesMediaSourceWrangler(conversationActivityModule);
    }

    private ReportConversationPresenter reportConversationPresenter() {
      return new ReportConversationPresenter(DaggerApplicationComponent.this.config, reportConversationRepository());
    }

    private ReportConfirmationPresenter reportConfirmationPresenter() {
      return new ReportConfirmationPresenter(reportConfirmationRepository(), DaggerApplicationComponent.this.providesTrackersProvider.get());
    }

    private ReportConversationRepository reportConversationRepository() {
      return new ReportConversationRepository(DaggerApplicationComponent.this.conversationsClient(), new RoverSchedulers());
    }

    private ReportConfirmationRepository reportConfirmationRepository() {
      return new ReportConfirmationRepository(DaggerApplicationComponent.this.baseUrlsClientProvider.get(), DaggerApplicationComponent.this.countryConfiguration(), new RoverSchedulers());
    }

    /**
     * Stores the module before initialize, so methods called later can read it.
     */
    private ConversationActivityComponentImpl(
        ConversationActivityModule conversationActivityModuleParam) {
      this.conversationActivityModule = conversationActivityModuleParam;
      initialize(conversationActivityModuleParam);
    }

    @Override
    public void inject(RoverActivity roverActivity) {
      injectRoverActivity(roverActivity);
    }

    @Override
    public void inject(RoverFragment roverFragment) {
      injectRoverFragment(roverFragment);
    }

    @Override
    public void inject(LocationSelectionDialog fragment) {
      injectLocationSelectionDialog(fragment);
    }

    @Override
    public void inject(ConsolidatedOfferingFragment fragment) {
      injectConsolidatedOfferingFragment(fragment);
    }

    @Override
    public void inject(AssignmentConfirmationActivity activity) {
      injectAssignmentConfirmationActivity(activity);
    }

    @Override
    public void inject(AssignmentRequestListFragmentV2 fragment) {
      injectAssignmentRequestListFragmentV2(fragment);
    }

    @Override
    public void inject(ConversationActivity activity) {
      injectConversationActivity(activity);
    }

    @Override
    public void inject(AttachmentsFragment attachmentsFragment) {
      injectAttachmentsFragment(attachmentsFragment);
    }

    @Override
    public void inject(StayDetailsDialog stayDetailsDialogFragment) {
      injectStayDetailsDialog(stayDetailsDialogFragment);
    }

    @Override
    public void inject(InquiryDetailsDialog dialog) {
      injectInquiryDetailsDialog(dialog);
    }

    @Override
    public void inject(ConversationHelpActionSheet dialog) {
      injectConversationHelpActionSheet(dialog);
    }

    @Override
    public void inject(ModifyBookingActionSheet dialog) {
      injectModifyBookingActionSheet(dialog);
    }

    @Override
    public void inject(ReportConversationDialog reportConversationFragment) {
      injectReportConversationDialog(reportConversationFragment);
    }

    @Override
    public void inject(ReportConfirmationDialog reportConfirmationDialog) {
      injectReportConfirmationDialog(reportConfirmationDialog);
    }

    @Override
    public void inject(InAppBrowserLinkMovementMethod inAppBrowserLinkMovementMethod) {
    }

    @Override
    public void inject(EmergencyCardView emergencyCardView) {
    }
  }

  /**
   * Subcomponent for the profile screen. It memoises nothing; initialize wires factories that
   * receive this component through an InstanceFactory, and the private methods rebuild builders
   * and variants on each call, all reading person, pets and activity from the module.
   */
  private final class ProfileActivityComponentImpl extends ProfileActivityComponent {
    private Provider<ReviewCardBuilder> reviewCardBuilderProvider;

    private Provider<Handler> providesHandlerProvider;

    private Provider<Optional<PersonSummary>> providePersonProvider;

    private Provider<FragmentManager> provideSupportFragmentManagerProvider;

    private Provider<com.eltatra.android.utils.Executor> executorProvider;

    private Provider<InfoTabView> infoTabViewProvider;

    private Provider<CalendarBuilder> calendarBuilderProvider;

    private Provider<Task<AvailabilityCalendar>> providesAvailableDaysProvider;

    private Provider<ProviderHomeCardBuilder> providerHomeCardBuilderProvider;

    private Provider<AssignmentAboutCardBuilder> assignmentAboutCardBuilderProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<Location> provideServiceLocationProvider;

    private Provider<ServiceMeta> provideServiceMetaProvider;

    private Provider<OwnerHomeCardBuilder> ownerHomeCardBuilderProvider;

    private Provider<List<Pet>> providePetsProvider;

    private Provider<PetCardBuilder> petCardBuilderProvider;

    private Provider<List<AddOn>> provideFutureServicesProvider;

    private Provider<RoverActivity> provideRoverActivityProvider;

    private Provider<ProfileActivity> provideProfileActivityProvider;

    private Provider<CertificationsCardBuilder> certificationsCardBuilderProvider;

    private Provider<LocationCardBuilder> locationCardBuilderProvider;

    private Provider<ReviewsPresenter> reviewsPresenterProvider;

    private Provider<ReviewsMeta> reviewsMetaProvider;

    private Provider<PersonProviderProfile> providePersonProviderProfileProvider;

    private Provider<PagedRecyclerViewAdapterBase> providesReviewAdapterProvider;

    private Provider<DeleteReplyDialog> deleteReplyDialogProvider;

    private Provider<AboutCardBuilder> aboutCardBuilderProvider;

    private Provider<ProfileVariant> profileVariantProvider;

    /**
     * Bound to this subcomponent itself in initialize, so the tab view factories can hand the
     * component to the views.
     */
    private Provider<ProfileActivityComponent> profileActivityComponentProvider;

    private final ProfileActivityModule profileActivityModule;

    private Provider<SkillsCardBuilder> skillsCardBuilderProvider;

    private Provider<ReviewsRepository> reviewsRepositoryProvider;

    private Provider<ReviewsTabView> reviewsTabViewProvider;

    private Provider<ServiceCardBuilder> serviceCardBuilderProvider;

    private Provider<ServicesTabView> servicesTabViewProvider;

    /**
     * New utils Executor around the module's Handler on each call.
     */
    private com.eltatra.android.utils.Executor executor() {
      return new com.eltatra.android.utils.Executor(ProfileActivityModule_ProvidesHandlerFactory.providesHandler(profileActivityModule));
    }

    /**
     * Contacter built with the module's Activity, then member-injected.
     */
    private Contacter contacter() {
      return injectContacter(Contacter_Factory.newInstance(ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule)));
    }

    private InfoTabView infoTabView() {
      return injectInfoTabView(InfoTabView_Factory.newInstance(ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule)));
    }

    private CertificationsCardBuilder certificationsCardBuilder() {
      return injectCertificationsCardBuilder(CertificationsCardBuilder_Factory.newInstance());
    }

    /**
     * Order matters: the person and activity providers come first, the variant before the card
     * builders that read it, and the tab view factories last.
     */
    private void initialize(final ProfileActivityModule profileActivityModuleParam) {
      this.provideActivityProvider = ProfileActivityModule_ProvideActivityFactory.create(profileActivityModuleParam);
      // InstanceFactory over this, so the tab views receive the component that created them.
      this.profileActivityComponentProvider = InstanceFactory.create(this);
      this.provideProfileActivityProvider = ProfileActivityModule_ProvideProfileActivityFactory.create(profileActivityModuleParam);
      this.providePersonProvider = ProfileActivityModule_ProvidePersonFactory.create(profileActivityModuleParam);
      // ProfileVariant from the profile activity and person providers; most card builders below
      // depend on it.
      this.profileVariantProvider = ProfileVariant_Factory.create(provideProfileActivityProvider, providePersonProvider);
      this.certificationsCardBuilderProvider = CertificationsCardBuilder_Factory.create(this.provideProfileActivityProvider, profileVariantProvider);
      this.providePersonProviderProfileProvider = ProfileActivityModule_ProvidePersonProviderProfileFactory.create(profileActivityModuleParam, providePersonProvider);
      this.skillsCardBuilderProvider = SkillsCardBuilder_Factory.create(providePersonProviderProfileProvider, provideActivityProvider, providePersonProvider);
      this.providerHomeCardBuilderProvider = ProviderHomeCardBuilder_Factory.create(providePersonProviderProfileProvider, provideActivityProvider, profileVariantProvider, providePersonProvider);
      this.ownerHomeCardBuilderProvider = OwnerHomeCardBuilder_Factory.create(providePersonProviderProfileProvider, provideActivityProvider, profileVariantProvider);
      this.aboutCardBuilderProvider = AboutCardBuilder_Factory.create(providePersonProviderProfileProvider, providePersonProvider, provideActivityProvider, profileVariantProvider, configProvider);
      this.assignmentAboutCardBuilderProvider = AssignmentAboutCardBuilder_Factory.create(providePersonProvider, providePersonProviderProfileProvider, provideActivityProvider, profileVariantProvider);
      // Service meta from the person; the service location on the next line is derived from that
      // meta.
      this.provideServiceMetaProvider = ProfileActivityModule_ProvideServiceMetaFactory.create(profileActivityModuleParam, providePersonProvider);
      this.provideServiceLocationProvider = ProfileActivityModule_ProvideServiceLocationFactory.create(profileActivityModuleParam, provideServiceMetaProvider);
      this.locationCardBuilderProvider = LocationCardBuilder_Factory.create(provideServiceLocationProvider, provideActivityProvider, configProvider, providesApiKeyProvider);
      this.providePetsProvider = ProfileActivityModule_ProvidePetsFactory.create(profileActivityModuleParam);
      this.petCardBuilderProvider = PetCardBuilder_Factory.create(configProvider, providePersonProvider, providePetsProvider, provideProfileActivityProvider, profileVariantProvider, experimentClientProvider);
      // InfoTabView factory with ten inputs, the eight card builder factories among them.
      this.infoTabViewProvider = InfoTabView_Factory.create(provideActivityProvider, profileActivityComponentProvider, certificationsCardBuilderProvider, skillsCardBuilderProvider, providerHomeCardBuilderProvider, ownerHomeCardBuilderProvider, aboutCardBuilderProvider, assignmentAboutCardBuilderProvider, locationCardBuilderProvider, petCardBuilderProvider);
      this.provideRoverActivityProvider = ProfileActivityModule_ProvideRoverActivityFactory.create(profileActivityModuleParam);
      this.deleteReplyDialogProvider = DeleteReplyDialog_Factory.create(provideRoverActivityProvider);
      this.reviewsRepositoryProvider = ReviewsRepository_Factory.create(conversationsClientProvider);
      this.reviewsPresenterProvider = ReviewsPresenter_Factory.create(reviewsRepositoryProvider);
      // Review card builder over the task dialog provider that the outer initialize2 assigned.
      this.reviewCardBuilderProvider = ReviewCardBuilder_Factory.create(provideRoverActivityProvider, providesProvider, configProvider, provideRoverDataProvider, deleteReplyDialogProvider, reviewsPresenterProvider, RoverSchedulers_Factory.create(), providesTaskDialogModuleProvider);
      // ReviewsMeta over the outer Client and Executor providers plus the review card builder.
      this.reviewsMetaProvider = ReviewsMeta_Factory.create(providesApiKeyProvider, provideClientProvider, provideExecutorProvider, providePersonProvider, reviewCardBuilderProvider, configProvider);
      this.providesReviewAdapterProvider = ProfileActivityModule_ProvidesReviewAdapterFactory.create(profileActivityModuleParam, reviewsMetaProvider);
      this.reviewsTabViewProvider = ReviewsTabView_Factory.create(provideActivityProvider, profileActivityComponentProvider, providesReviewAdapterProvider);
      this.provideSupportFragmentManagerProvider = ProfileActivityModule_ProvideSupportFragmentManagerFactory.create(profileActivityModuleParam);
      // Service card builder using the outer relationships data client provider.
      this.serviceCardBuilderProvider = ServiceCardBuilder_Factory.create(provideActivityProvider, provideSupportFragmentManagerProvider, providePersonProvider, providePersonProviderProfileProvider, configProvider, providesApiKeyProvider, relationshipsDataClientProvider);
      this.provideFutureServicesProvider = ProfileActivityModule_ProvideFutureServicesFactory.create(profileActivityModuleParam, providePersonProvider);
      // Available days from the outer availability adapter provider.
      this.providesAvailableDaysProvider = ProfileActivityModule_ProvidesAvailableDaysFactory.create(profileActivityModuleParam, providesApiKeyProvider, providesAvailabilityClientAdapterProvider, providePersonProvider);
      this.providesHandlerProvider = ProfileActivityModule_ProvidesHandlerFactory.create(profileActivityModuleParam);
      // The executor wraps the handler provider from the line above. This is the
      // com.eltatra.android.utils Executor, not the imported API one.
      this.executorProvider = Executor_Factory.create(providesHandlerProvider);
      this.calendarBuilderProvider = CalendarBuilder_Factory.create(providesAvailableDaysProvider, executorProvider, providePersonProvider, provideSupportFragmentManagerProvider, provideActivityProvider);
      this.servicesTabViewProvider = ServicesTabView_Factory.create(provideActivityProvider, profileActivityComponentProvider, serviceCardBuilderProvider, provideFutureServicesProvider, calendarBuilderProvider, providePersonProvider);
    }

    /**
     * Each builder gets a new available-days task and executor, and the person, fragment manager
     * and activity from the module.
     */
    private CalendarBuilder injectCalendarBuilder(CalendarBuilder instance) {
      CalendarBuilder_MembersInjector.injectData(instance, taskOfAvailabilityCalendar());
      CalendarBuilder_MembersInjector.injectExecutor(instance, executor());
      CalendarBuilder_MembersInjector.injectPerson(instance, ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      CalendarBuilder_MembersInjector.injectFragmentManager(instance, ProfileActivityModule_ProvideSupportFragmentManagerFactory.provideSupportFragmentManager(profileActivityModule));
      CalendarBuilder_MembersInjector.injectContext(instance, ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule));
      return instance;
    }

    private CertificationsCardBuilder injectCertificationsCardBuilder(CertificationsCardBuilder instance) {
      CertificationsCardBuilder_MembersInjector.injectActivity(instance, ProfileActivityModule_ProvideProfileActivityFactory.provideProfileActivity(profileActivityModule));
      CertificationsCardBuilder_MembersInjector.injectVariant(instance, profileVariant());
      return instance;
    }

    private AboutCardBuilder injectAboutCardBuilder(AboutCardBuilder instance) {
      AboutCardBuilder_MembersInjector.injectProviderProfile(instance, personProviderProfile());
      AboutCardBuilder_MembersInjector.injectPerson(instance, ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      AboutCardBuilder_MembersInjector.injectContext(instance, ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule));
      AboutCardBuilder_MembersInjector.injectVariant(instance, profileVariant());
      AboutCardBuilder_MembersInjector.injectConfig(instance, config);
      return instance;
    }

    private AssignmentAboutCardBuilder injectAssignmentAboutCardBuilder(AssignmentAboutCardBuilder instance) {
      AssignmentAboutCardBuilder_MembersInjector.injectPerson(instance, ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      AssignmentAboutCardBuilder_MembersInjector.injectProviderProfile(instance, personProviderProfile());
      AssignmentAboutCardBuilder_MembersInjector.injectContext(instance, ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule));
      AssignmentAboutCardBuilder_MembersInjector.injectVariant(instance, profileVariant());
      return instance;
    }

    /**
     * Calendar loader over a fresh repository and the key Provider.
     */
    private AvailCalLoader availCalLoader() {
      return new AvailCalLoader(availabilityCalendarRepository(), providesApiKeyProvider, config, new RoverSchedulers());
    }

    private AvailabilityCalendarAnalytics availabilityCalendarAnalytics() {
      return new AvailabilityCalendarAnalytics(providesTrackersProvider.get());
    }

    private AvailabilityCalendarPresenter availabilityCalendarPresenter() {
      return new AvailabilityCalendarPresenter(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), availabilityCalendarRepository(), availabilityCalendarAnalytics(), data(), config, providesApiKeyProvider, availCalLoader());
    }

    private AvailabilityCalendarFragment injectAvailabilityCalendarFragment(AvailabilityCalendarFragment instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      AvailabilityCalendarFragment_MembersInjector.injectAvailabilityCalendarPresenter(instance, availabilityCalendarPresenter());
      AvailabilityCalendarFragment_MembersInjector.injectConfig(instance, config);
      return instance;
    }

    /**
     * Created empty and member-injected; calendarBuilderProvider uses the constructor factory
     * instead.
     */
    private CalendarBuilder calendarBuilder() {
      return injectCalendarBuilder(CalendarBuilder_Factory.newInstance());
    }

    /**
     * Injects this subcomponent first, then eight freshly built card builders; SkillsCardBuilder()
     * and ProviderHomeCardBuilder() are the interface methods with capitalised names.
     */
    private InfoTabView injectInfoTabView(InfoTabView instance) {
      ProfileTabView_MembersInjector.injectComponent(instance, this);
      InfoTabView_MembersInjector.injectCertifications(instance, certificationsCardBuilder());
      InfoTabView_MembersInjector.injectSkills(instance, SkillsCardBuilder());
      InfoTabView_MembersInjector.injectProviderHome(instance, ProviderHomeCardBuilder());
      InfoTabView_MembersInjector.injectOwnerHome(instance, ownerHomeCardBuilder());
      InfoTabView_MembersInjector.injectAbout(instance, aboutCardBuilder());
      InfoTabView_MembersInjector.injectAssignmentAboutCardBuilder(instance,
          assignmentAboutCardBuilder());
      InfoTabView_MembersInjector.injectLocation(instance, locationCardBuilder());
      InfoTabView_MembersInjector.injectPets(instance, petCardBuilder());
      return instance;
    }

    /**
     * The location comes from namedLocation(), which derives it from the person's service meta.
     */
    private LocationCardBuilder injectLocationCardBuilder(LocationCardBuilder instance) {
      LocationCardBuilder_MembersInjector.injectProviderLocation(instance, namedLocation());
      LocationCardBuilder_MembersInjector.injectActivity(instance,
          ProfileActivityModule_ProvideActivityFactory
              .provideActivity(profileActivityModule));
      LocationCardBuilder_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      LocationCardBuilder_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      return instance;
    }

    /**
     * Fills the AttributeCardBuilderBase fields before the LocationSummaryCardBuilderBase variant.
     */
    private OwnerHomeCardBuilder injectOwnerHomeCardBuilder(OwnerHomeCardBuilder instance) {
      AttributeCardBuilderBase_MembersInjector
          .injectProviderProfile(instance, personProviderProfile());
      AttributeCardBuilderBase_MembersInjector
          .injectContext(instance, ProfileActivityModule_ProvideActivityFactory
              .provideActivity(profileActivityModule));
      LocationSummaryCardBuilderBase_MembersInjector
          .injectVariant(instance, profileVariant());
      return instance;
    }

    private PetCardBuilder injectPetCardBuilder(PetCardBuilder instance) {
      PetCardBuilder_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      PetCardBuilder_MembersInjector.injectPerson(instance,
          ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      PetCardBuilder_MembersInjector.injectPets(instance,
          ProfileActivityModule_ProvidePetsFactory.providePets(profileActivityModule));
      PetCardBuilder_MembersInjector.injectContext(instance,
          ProfileActivityModule_ProvideProfileActivityFactory.provideProfileActivity(profileActivityModule));
      PetCardBuilder_MembersInjector.injectVariant(instance, profileVariant());
      PetCardBuilder_MembersInjector.injectExperimentClient(instance,
          DaggerApplicationComponent.this.experimentClientProvider.get());
      return instance;
    }

    private ProfilePetView injectProfilePetView(ProfilePetView instance) {
      ProfilePetView_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      ProfilePetView_MembersInjector.injectExperimentClient(instance,
          DaggerApplicationComponent.this.experimentClientProvider.get());
      ProfilePetView_MembersInjector.injectCountry(instance,
          DaggerApplicationComponent.this.countryConfiguration());
      ProfilePetView_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      return instance;
    }

    /**
     * Only the person is member-injected; the activity was already given to the factory's
     * newInstance.
     */
    private ProfileVariant injectProfileVariant(ProfileVariant instance) {
      ProfileVariant_MembersInjector
          .injectPerson(instance, ProfileActivityModule_ProvidePersonFactory
              .providePerson(profileActivityModule));
      return instance;
    }

    private ProviderHomeCardBuilder injectProviderHomeCardBuilder(
        ProviderHomeCardBuilder instance) {
      AttributeCardBuilderBase_MembersInjector
          .injectProviderProfile(instance, personProviderProfile());
      AttributeCardBuilderBase_MembersInjector
          .injectContext(instance, ProfileActivityModule_ProvideActivityFactory
              .provideActivity(profileActivityModule));
      LocationSummaryCardBuilderBase_MembersInjector
          .injectVariant(instance, profileVariant());
      ProviderHomeCardBuilder_MembersInjector.injectPerson(instance,
          ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      return instance;
    }

    /**
     * The adapter is built with a Lazy over reviewsMetaProvider, so ReviewsMeta is only created
     * when the adapter first asks.
     */
    private ReviewsTabView injectReviewsTabView(ReviewsTabView instance) {
      ProfileTabView_MembersInjector.injectComponent(instance, this);
      ReviewsTabView_MembersInjector.injectAdapter(instance, pagedRecyclerViewAdapterBase());
      return instance;
    }

    /**
     * Cards go in as the unscoped factory Provider, so each get() yields a new ServiceCardBuilder.
     */
    private ServicesTabView injectServicesTabView(ServicesTabView instance) {
      ProfileTabView_MembersInjector.injectComponent(instance, this);
      ServicesTabView_MembersInjector.injectCards(instance, serviceCardBuilderProvider);
      ServicesTabView_MembersInjector.injectFuturesServices(instance, listOfAddOn());
      ServicesTabView_MembersInjector.injectCalendarBuilder(instance, calendarBuilder());
      ServicesTabView_MembersInjector
          .injectPerson(instance, ProfileActivityModule_ProvidePersonFactory
              .providePerson(profileActivityModule));
      return instance;
    }

    /**
     * Typed as Object and filled through ProfileActivity_SitterPagerAdapter_MembersInjector. Each
     * tab view is wrapped in its own Lazy, so a tab is constructed only when the adapter first
     * calls get() on it, and then kept.
     */
    private Object injectSitterPagerAdapter(Object instance) {
      ProfileActivity_SitterPagerAdapter_MembersInjector.injectInfo(instance,
          DoubleCheck.lazy(infoTabViewProvider));
      ProfileActivity_SitterPagerAdapter_MembersInjector.injectReviews(instance,
          DoubleCheck.lazy(reviewsTabViewProvider));
      ProfileActivity_SitterPagerAdapter_MembersInjector.injectServices(instance,
          DoubleCheck.lazy(servicesTabViewProvider));
      ProfileActivity_SitterPagerAdapter_MembersInjector.injectVariant(instance, profileVariant());
      return instance;
    }

    private SkillsCardBuilder injectSkillsCardBuilder(SkillsCardBuilder instance) {
      AttributeCardBuilderBase_MembersInjector
          .injectProviderProfile(instance, personProviderProfile());
      AttributeCardBuilderBase_MembersInjector
          .injectContext(instance, ProfileActivityModule_ProvideActivityFactory
              .provideActivity(profileActivityModule));
      SkillsCardBuilder_MembersInjector.injectPerson(instance,
          ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      return instance;
    }

    private SurveyDialogFragment injectSurveyDialogFragment(SurveyDialogFragment instance) {
      SurveyDialogFragment_MembersInjector
          .injectAvailabilityCalendarPresenter(instance, availabilityCalendarPresenter());
      SurveyDialogFragment_MembersInjector.injectSchedulers(instance,
          new RoverSchedulers());
      return instance;
    }

    private Contacter injectContacter(Contacter instance) {
      Contacter_MembersInjector.injectPerson(instance,
          ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      Contacter_MembersInjector.injectContext(instance,
          ProfileActivityModule_ProvideActivityFactory
              .provideActivity(profileActivityModule));
      Contacter_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      Contacter_MembersInjector.injectVariant(instance, profileVariant());
      Contacter_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      Contacter_MembersInjector.injectExperimentClient(instance,
          DaggerApplicationComponent.this.experimentClientProvider.get());
      return instance;
    }

    /**
     * Person, location, pager adapter, info tab and variant are all freshly built;
     * injectInitializeSelf then receives the profile activity, RoverData and person.
     */
    private ProfileActivity.ViewHolder injectViewHolder(ProfileActivity.ViewHolder instance) {
      ProfileActivity_ViewHolder_MembersInjector.injectPerson(instance,
          ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      ProfileActivity_ViewHolder_MembersInjector.injectGeoLocation(instance, namedLocation());
      ProfileActivity_ViewHolder_MembersInjector.injectSitterPagerAdapter(instance,
          sitterPagerAdapter());
      ProfileActivity_ViewHolder_MembersInjector.injectInfoTabView(instance, infoTabView());
      ProfileActivity_ViewHolder_MembersInjector.injectVariant(instance, profileVariant());
      ProfileActivity_ViewHolder_MembersInjector.injectInitializeSelf(instance,
          ProfileActivityModule_ProvideProfileActivityFactory.provideProfileActivity(profileActivityModule),
          DaggerApplicationComponent.this.data(),
          ProfileActivityModule_ProvidePersonFactory.providePerson(profileActivityModule));
      return instance;
    }

    /**
     * Nineteen base fields, then the view holder, contacter, data, experiment client and
     * presenter.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance,
          DaggerApplicationComponent.this.deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance,
          DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance,
          DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance,
          DaggerApplicationComponent.this.deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance,
          new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector
          .injectPermissionRequestHandler(instance,
              DaggerApplicationComponent.this.permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance,
          DaggerApplicationComponent.this.meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance,
          DaggerApplicationComponent.this.navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance,
          DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance,
          DaggerApplicationComponent.this.countryConfiguration());
      ProfileActivity_MembersInjector.injectViewHolder(instance, viewHolder());
      ProfileActivity_MembersInjector.injectContacter(instance, contacter());
      ProfileActivity_MembersInjector.injectData(instance, DaggerApplicationComponent.this.data());
      ProfileActivity_MembersInjector.injectExperimentClient(instance,
          DaggerApplicationComponent.this.experimentClientProvider.get());
      ProfileActivity_MembersInjector.injectProfilePresenter(instance, profilePresenter());
      return instance;
    }

    private List<AddOn> listOfAddOn() {
      return ProfileActivityModule_ProvideFutureServicesFactory
          .provideFutureServices(profileActivityModule,
              ProfileActivityModule_ProvidePersonFactory
                  .providePerson(profileActivityModule));
    }

    private LocationCardBuilder locationCardBuilder() {
      return injectLocationCardBuilder(LocationCardBuilder_Factory.newInstance());
    }

    /**
     * Derives the service location from serviceMeta(), which is derived from the person; both
     * steps call the module anew.
     */
    private Location namedLocation() {
      return ProfileActivityModule_ProvideServiceLocationFactory
          .provideServiceLocation(profileActivityModule, serviceMeta());
    }

    /**
     * Gives the module a Lazy over reviewsMetaProvider, so ReviewsMeta is built on first use.
     */
    private PagedRecyclerViewAdapterBase pagedRecyclerViewAdapterBase() {
      return ProfileActivityModule_ProvidesReviewAdapterFactory
          .providesReviewAdapter(profileActivityModule,
              DoubleCheck.lazy(reviewsMetaProvider));
    }

    private PersonProviderProfile personProviderProfile() {
      return ProfileActivityModule_ProvidePersonProviderProfileFactory
          .providePersonProviderProfile(profileActivityModule,
              ProfileActivityModule_ProvidePersonFactory
                  .providePerson(profileActivityModule));
    }

    private PetCardBuilder petCardBuilder() {
      return injectPetCardBuilder(PetCardBuilder_Factory.newInstance());
    }

    private ProfileAnalytics profileAnalytics() {
      return new ProfileAnalytics(DaggerApplicationComponent.this.providesTrackersProvider.get());
    }

    /**
     * Seven inputs: share link repository, config, web launcher, activity, profile repository,
     * analytics and RoverData.
     */
    private ProfilePresenter profilePresenter() {
      return new ProfilePresenter(shareLinkRepository(),
          DaggerApplicationComponent.this.config, webViewLauncher(),
          ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule),
          profileRepository(), profileAnalytics(), DaggerApplicationComponent.this.data());
    }

    private ProfileRepository profileRepository() {
      return new ProfileRepository(DaggerApplicationComponent.this.profileClient(),
          DaggerApplicationComponent.this.userClient(), DaggerApplicationComponent.this.data(),
          new RoverSchedulers());
    }

    /**
     * Variant built from the profile activity, then member-injected with the person; every builder
     * gets its own variant.
     */
    private ProfileVariant profileVariant() {
      return injectProfileVariant(ProfileVariant_Factory
          .newInstance(ProfileActivityModule_ProvideProfileActivityFactory.provideProfileActivity(profileActivityModule)));
    }

    private ServiceMeta serviceMeta() {
      return ProfileActivityModule_ProvideServiceMetaFactory
          .provideServiceMeta(profileActivityModule,
              ProfileActivityModule_ProvidePersonFactory
                  .providePerson(profileActivityModule));
    }

    @Override
    public ProviderHomeCardBuilder ProviderHomeCardBuilder() {
      return injectProviderHomeCardBuilder(ProviderHomeCardBuilder_Factory.newInstance());
    }

    private ShareLinkClient shareLinkClient() {
      return new ShareLinkClient(DaggerApplicationComponent.this.shareLinkApi());
    }

    private ShareLinkRepository shareLinkRepository() {
      return new ShareLinkRepository(shareLinkClient());
    }

    private Object sitterPagerAdapter() {
      return injectSitterPagerAdapter(ProfileActivity_SitterPagerAdapter_Factory.newInstance());
    }

    /**
     * Available-days task built from a one-off ApiKey value rather than the provider, a fresh
     * availability adapter and the person.
     */
    private Task<AvailabilityCalendar> taskOfAvailabilityCalendar() {
      return ProfileActivityModule_ProvidesAvailableDaysFactory
          .providesAvailableDays(profileActivityModule, DaggerApplicationComponent.this.apiKey(),
              DaggerApplicationComponent.this.availabilityDataClient(),
              ProfileActivityModule_ProvidePersonFactory
                  .providePerson(profileActivityModule));
    }

    private ProfileActivity.ViewHolder viewHolder() {
      return injectViewHolder(ProfileActivity_ViewHolder_Factory.newInstance());
    }

    private WebViewLauncher webViewLauncher() {
      return new WebViewLauncher(ProfileActivityModule_ProvideActivityFactory.provideActivity(profileActivityModule),
          providesApiKeyProvider, DaggerApplicationComponent.this.config);
    }

    /**
     * Stores the module before initialize wires the providers.
     */
    private ProfileActivityComponentImpl(ProfileActivityModule profileActivityModule) {
      this.profileActivityModule = profileActivityModule;
      initialize(profileActivityModule);
    }

    @Override
    public void inject(InfoTabView infoTabView) {
      injectInfoTabView(infoTabView);
    }

    @Override
    public void inject(ProfilePetView profilePetView) {
      injectProfilePetView(profilePetView);
    }

    @Override
    public void inject(ReviewsTabView reviewsTabView) {
      injectReviewsTabView(reviewsTabView);
    }

    @Override
    public void inject(ServicesTabView servicesTabView) {
      injectServicesTabView(servicesTabView);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(AvailabilityCalendarFragment availabilityCalendarFragment) {
      injectAvailabilityCalendarFragment(availabilityCalendarFragment);
    }

    @Override
    public void inject(SurveyDialogFragment surveyDialogFragment) {
      injectSurveyDialogFragment(surveyDialogFragment);
    }

    @Override
    public AboutCardBuilder aboutCardBuilder() {
      return injectAboutCardBuilder(AboutCardBuilder_Factory.newInstance());
    }

    @Override
    public AssignmentAboutCardBuilder assignmentAboutCardBuilder() {
      return injectAssignmentAboutCardBuilder(AssignmentAboutCardBuilder_Factory.newInstance());
    }

    @Override
    public OwnerHomeCardBuilder ownerHomeCardBuilder() {
      return injectOwnerHomeCardBuilder(OwnerHomeCardBuilder_Factory.newInstance());
    }

    @Override
    public SkillsCardBuilder SkillsCardBuilder() {
      return injectSkillsCardBuilder(SkillsCardBuilder_Factory.newInstance());
    }
  }

  /**
   * Subcomponent for WebViewActivity. It memoises the RWebChromeClient and RWebViewClient, so one
   * activity's chrome client and view client stay fixed for the life of this object; the remaining
   * objects and the RoverActivity fields come from outer methods.
   */
  private final class WebViewActivityComponentImpl implements WebViewActivityComponent {
    private Provider<RoverActivity> providesRoverActivityProvider;

    private Provider<RWebChromeClient> rWebChromeClientProvider;

    private Provider<AssetManager> providesAssetManagerProvider;

    private Provider<LocalAssetLoader> localAssetLoaderProvider;

    private Provider<CookieManager> providesCookieMonsterProvider;

    private Provider<CordovaBridge> cordovaBridgeProvider;

    private Provider<RWebTransport> rWebTransportProvider;

    private Provider<RWebViewClient> rWebViewClientProvider;

    private final WebViewActivityModule webViewActivityModule;

    private WebViewActivityComponentImpl(WebViewActivityModule webViewActivityModule) {
      this.webViewActivityModule = webViewActivityModule;
      this.initialize(webViewActivityModule);
    }

    /**
     * New CordovaBridge around the module's RoverActivity. injectWebViewActivity uses it, so the
     * activity's bridge is a different object from the ones cordovaBridgeProvider gives the chrome
     * client and the transport.
     */
    private CordovaBridge cordovaBridge() {
      return new CordovaBridge(
        RoverActivityModule_ProvidesRoverActivityFactory
          .providesRoverActivity(webViewActivityModule));
    }

    /**
     * The activity and bridge providers are assigned first because the chrome client, asset loader
     * and transport all take them.
     */
    private void initialize(final WebViewActivityModule webViewActivityModule) {
      this.providesRoverActivityProvider =
          RoverActivityModule_ProvidesRoverActivityFactory.create(webViewActivityModule);
      this.cordovaBridgeProvider = CordovaBridge_Factory.create(providesRoverActivityProvider);
      // Memoised chrome client over the activity, bridge and the bound DeveloperMetricsLogger.
      this.rWebChromeClientProvider =
          DoubleCheck.provider(
              RWebChromeClient_Factory.create(
                  providesRoverActivityProvider,
                  cordovaBridgeProvider,
                  DaggerApplicationComponent.this.developerMetricsLoggerProvider));
      this.providesAssetManagerProvider =
          WebViewActivityModule_ProvidesAssetManagerFactory.create(
              webViewActivityModule, providesRoverActivityProvider);
      this.localAssetLoaderProvider =
          LocalAssetLoader_Factory.create(providesAssetManagerProvider);
      this.providesCookieMonsterProvider =
          WebViewActivityModule_ProvidesCookieMonsterFactory.create(webViewActivityModule);
      // Transport built from seven providers, including the outer slow HTTP builder and
      // CloudflareSharedPreferences; it is unscoped.
      this.rWebTransportProvider =
          RWebTransport_Factory.create(
              provideSlowHttpClientBuilderProvider,
              localAssetLoaderProvider,
              providesCookieMonsterProvider,
              providesApiKeyProvider,
              cordovaBridgeProvider,
              DaggerApplicationComponent.this.configProvider,
              DaggerApplicationComponent.this.cloudflareSharedPreferencesProvider);
      // Memoised view client; the chrome client provider it receives is itself memoised, so any
      // chrome client it obtains is the same one WebViewActivity receives.
      this.rWebViewClientProvider =
          DoubleCheck.provider(
              RWebViewClient_Factory.create(
                  rWebChromeClientProvider,
                  rWebTransportProvider,
                  providesRoverActivityProvider,
                  DaggerApplicationComponent.this.deepLinkLauncherProvider));
    }

    private AssignmentSettingsClient assignmentSettingsClient() {
      return new AssignmentSettingsClient(DaggerApplicationComponent.this.assignmentSettingsApi());
    }

    private AssignmentSettingsManager assignmentSettingsManager() {
      return new AssignmentSettingsManager(
        assignmentSettingsClient(),
        DaggerApplicationComponent.this.data());
    }

    private AssignmentRequestRepository assignmentRequestRepository() {
      return new AssignmentRequestRepository(DaggerApplicationComponent.this.assignmentRetrofitClient());
    }

    private AssignmentRequestListPresenter assignmentRequestListPresenter() {
      return new AssignmentRequestListPresenter(
        DaggerApplicationComponent.this.data(),
        assignmentSettingsManager(),
        DaggerApplicationComponent.this.networkEnvironment(),
        DaggerApplicationComponent.this.uiDates(),
        experimentClientProvider.get(),
        new RoverSchedulers(),
        providesApiKeyProvider,
        config,
        providesCountryConfigurationProvider,
        assignmentRequestRepository(),
        rxActivityNavigation(),
        ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
    }

    private AssignmentConfirmationActivity injectAssignmentConfirmationActivity(AssignmentConfirmationActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, DaggerApplicationComponent.this.deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, DaggerApplicationComponent.this.apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
      AssignmentConfirmationActivity_MembersInjector.injectDataClient(instance, assignmentDataClient());
      AssignmentConfirmationActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      return instance;
    }

    private AssignmentRequestListFragmentV2 injectAssignmentRequestListFragmentV2(AssignmentRequestListFragmentV2 instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      AssignmentRequestListFragmentV2_MembersInjector.injectPresenter(instance, assignmentRequestListPresenter());
      return instance;
    }

    private RxActivityNavigation rxActivityNavigation() {
      return new RxActivityNavigation(RoverActivityModule_ProvidesFragmentActivityFactory.providesFragmentActivity(webViewActivityModule), providesApiKeyProvider, config, experimentClientProvider.get());
    }

    /**
     * Web bridge over the module's activity, a fresh CountryConfiguration and fresh
     * CloudflareSharedPreferences.
     */
    private RoverWebBridge roverWebBridge() {
      return new RoverWebBridge(RoverActivityModule_ProvidesRoverActivityFactory.providesRoverActivity(webViewActivityModule), DaggerApplicationComponent.this.countryConfiguration(), cloudflareSharedPreferences());
    }

    @Override
    public MediaSourceWrangler mediaSourceWrangler() {
      return RoverActivityModule_ProvidesMediaSourceWranglerFactory.providesMediaSourceWrangler(webViewActivityModule);
    }

    @Override
    public EmergencyContact emergencyContact() {
      return DaggerApplicationComponent.this.emergencyContact();
    }

    // Nothing to inject into the link movement method.
    @Override
    public void inject(InAppBrowserLinkMovementMethod inAppBrowserLinkMovementMethod) {
    }

    private RoverActivity injectRoverActivity(RoverActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, DaggerApplicationComponent.this.deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, DaggerApplicationComponent.this.permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, DaggerApplicationComponent.this.meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, DaggerApplicationComponent.this.navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      return instance;
    }

    @Override
    public WebViewLauncher webViewLauncher() {
      return new WebViewLauncher(RoverActivityModule_ProvidesActivityFactory.providesActivity(webViewActivityModule), providesApiKeyProvider, config);
    }

    /**
     * Base fields, then the two memoised web clients and two bridges built on this call.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, DaggerApplicationComponent.this.deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, DaggerApplicationComponent.this.permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, DaggerApplicationComponent.this.meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, DaggerApplicationComponent.this.navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      WebViewActivity_MembersInjector.injectWebChromeClient(instance, rWebChromeClientProvider.get());
      WebViewActivity_MembersInjector.injectWebViewClient(instance, rWebViewClientProvider.get());
      WebViewActivity_MembersInjector.injectCordovaBridge(instance, cordovaBridge());
      WebViewActivity_MembersInjector.injectRoverWebBridge(instance, roverWebBridge());
      return instance;
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      injectWebViewActivity(webViewActivity);
    }

    private RoverFragment injectRoverFragment(RoverFragment instance) {
      RoverFragment_MembersInjector.injectConfig(instance, config);
      RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
      RoverFragment_MembersInjector.injectRoverData(instance, data());
      RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
      RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      return instance;
    }

    @Override
    public void inject(RoverActivity roverActivity) {
      injectRoverActivity(roverActivity);
    }

    @Override
    public void inject(RoverFragment roverFragment) {
      injectRoverFragment(roverFragment);
    }

    /**
     * Returns the given inflater unchanged.
     */
    @Override
    public LayoutInflater extend(LayoutInflater inflater) {
      return inflater;
    }

    private LocationSelectionDialog injectLocationSelectionDialog(
        LocationSelectionDialog instance) {
      LocationSelectionDialog_MembersInjector.injectLocationFilter(instance, locationAutoCompleteFilter());
      LocationSelectionDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private ConsolidatedOfferingFragment injectConsolidatedOfferingFragment(
        ConsolidatedOfferingFragment instance) {
      RoverFragment_MembersInjector.injectConfig(instance, config);
      RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
      RoverFragment_MembersInjector.injectRoverData(instance, data());
      RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
      RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      ConsolidatedOfferingFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      ConsolidatedOfferingFragment_MembersInjector.injectAnalytics(instance, new ConsolidatedOfferingAnalytics());
      ConsolidatedOfferingFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      return instance;
    }

    @Override
    public void inject(LocationSelectionDialog fragment) {
      injectLocationSelectionDialog(fragment);
    }

    @Override
    public void inject(ConsolidatedOfferingFragment fragment) {
      injectConsolidatedOfferingFragment(fragment);
    }

    @Override
    public void inject(AssignmentConfirmationActivity activity) {
      injectAssignmentConfirmationActivity(activity);
    }

    @Override
    public void inject(AssignmentRequestListFragmentV2 fragment) {
      injectAssignmentRequestListFragmentV2(fragment);
    }
  }

  /**
   * Subcomponent for PetActivity with no providers; each card builder is created empty and
   * member-injected with the pet and context from the module on each call.
   */
  private final class PetActivityComponentImpl extends PetActivityComponent {
    private final PetActivityModule petActivityModule;

    /**
     * No initialize step, since nothing is wired ahead of time.
     */
    private PetActivityComponentImpl(PetActivityModule petActivityModule) {
      this.petActivityModule = petActivityModule;
    }

    @Override
    public void inject(PetActivity petActivity) {
      injectPetActivity(petActivity);
    }

    @Override
    public InfoCardBuilder infoCardBuilder() {
      return injectInfoCardBuilder(InfoCardBuilder_Factory.newInstance());
    }

    @Override
    public DescriptionCardBuilder descriptionCardBuilder() {
      return injectDescriptionCardBuilder(DescriptionCardBuilder_Factory.newInstance());
    }

    @Override
    public DetailsCardBuilder detailsCardBuilder() {
      return injectDetailsCardBuilder(DetailsCardBuilder_Factory.newInstance());
    }

    @Override
    public CareInstructionsCardBuilder careInstructionsCardBuilder() {
      return injectCareInstructionsCardBuilder(CareInstructionsCardBuilder_Factory.newInstance());
    }

    /**
     * The info card also gets a fresh CountryConfiguration.
     */
    private InfoCardBuilder injectInfoCardBuilder(InfoCardBuilder instance) {
      InfoCardBuilder_MembersInjector.injectPet(instance, PetActivityModule_GetPetFactory.getPet(petActivityModule));
      InfoCardBuilder_MembersInjector.injectContext(instance, PetActivityModule_ProvideContextFactory.provideContext(petActivityModule));
      InfoCardBuilder_MembersInjector.injectCountry(instance, countryConfiguration());
      return instance;
    }

    private DescriptionCardBuilder injectDescriptionCardBuilder(DescriptionCardBuilder instance) {
      DescriptionCardBuilder_MembersInjector.injectPet(instance, PetActivityModule_GetPetFactory.getPet(petActivityModule));
      DescriptionCardBuilder_MembersInjector.injectContext(instance, PetActivityModule_ProvideContextFactory.provideContext(petActivityModule));
      return instance;
    }

    /**
     * The details card also gets the pet attributes from the module.
     */
    private DetailsCardBuilder injectDetailsCardBuilder(DetailsCardBuilder instance) {
      DetailsCardBuilder_MembersInjector.injectPet(instance, PetActivityModule_GetPetFactory.getPet(petActivityModule));
      DetailsCardBuilder_MembersInjector.injectContext(instance, PetActivityModule_ProvideContextFactory.provideContext(petActivityModule));
      DetailsCardBuilder_MembersInjector.injectAttributes(instance, PetActivityModule_ProvidePetAttributesFactory.providePetAttributes(petActivityModule));
      return instance;
    }

    private CareInstructionsCardBuilder injectCareInstructionsCardBuilder(CareInstructionsCardBuilder instance) {
      CareInstructionsCardBuilder_MembersInjector.injectPet(instance, PetActivityModule_GetPetFactory.getPet(petActivityModule));
      CareInstructionsCardBuilder_MembersInjector.injectContext(instance, PetActivityModule_ProvideContextFactory.provideContext(petActivityModule));
      return instance;
    }

    /**
     * Base fields, then the pet, the shared FileDeleter and four new card builders.
     */
    private PetActivity injectPetActivity(PetActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, DaggerApplicationComponent.this.deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, DaggerApplicationComponent.this.apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, DaggerApplicationComponent.this.deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
      PetActivity_MembersInjector.injectPet(instance, PetActivityModule_GetPetFactory.getPet(petActivityModule));
      PetActivity_MembersInjector.injectDeleter(instance, provideFileDeleterProvider.get());
      PetActivity_MembersInjector.injectInfo(instance, infoCardBuilder());
      PetActivity_MembersInjector.injectDescription(instance, descriptionCardBuilder());
      PetActivity_MembersInjector.injectDetails(instance, detailsCardBuilder());
      PetActivity_MembersInjector.injectCare(instance, careInstructionsCardBuilder());
      return instance;
    }
  }

  /**
   * Generic activity subcomponent with no providers: every inject method resolves through outer
   * methods, and the module is only read for activity-typed values.
   */
  private final class RoverActivityComponentImpl implements RoverActivityComponent {
    private final RoverActivityModule roverActivityModule;

    private AssignmentSettingsClient assignmentSettingsClient() {
      return new AssignmentSettingsClient(assignmentSettingsApi());
    }

    private AssignmentRequestRepository assignmentRequestRepository() {
      return new AssignmentRequestRepository(assignmentRetrofitClient());
    }

    private AssignmentSettingsManager assignmentSettingsManager() {
      return new AssignmentSettingsManager(assignmentSettingsClient(), data());
    }

    /**
     * Twelve inputs: the settings manager, repository and navigation are built here, the rest come
     * from the outer component.
     */
    private AssignmentRequestListPresenter assignmentRequestListPresenter() {
      return new AssignmentRequestListPresenter(data(), assignmentSettingsManager(), networkEnvironment(), uiDates(), experimentClientProvider.get(), new RoverSchedulers(), providesApiKeyProvider, config, providesCountryConfigurationProvider, assignmentRequestRepository(), rxActivityNavigation(), ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
    }

    private AssignmentConfirmationActivity injectAssignmentConfirmationActivity(
        AssignmentConfirmationActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, client());
      RoverActivity_MembersInjector.injectConfig(instance, config);
      RoverActivity_MembersInjector.injectUiDates(instance, uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
      AssignmentConfirmationActivity_MembersInjector.injectDataClient(instance, assignmentDataClient());
      AssignmentConfirmationActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      return instance;
    }

    private AssignmentRequestListFragmentV2 injectAssignmentRequestListFragmentV2(
        AssignmentRequestListFragmentV2 instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
      AssignmentRequestListFragmentV2_MembersInjector.injectPresenter(instance, assignmentRequestListPresenter());
      return instance;
    }

    private ConsolidatedOfferingFragment injectConsolidatedOfferingFragment(
        ConsolidatedOfferingFragment instance) {
      RoverFragment_MembersInjector.injectConfig(instance, config);
      RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
      RoverFragment_MembersInjector.injectRoverData(instance, data());
      RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
      RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
      ConsolidatedOfferingFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      ConsolidatedOfferingFragment_MembersInjector.injectAnalytics(instance, new ConsolidatedOfferingAnalytics());
      ConsolidatedOfferingFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      return instance;
    }

    private LocationSelectionDialog injectLocationSelectionDialog(
        LocationSelectionDialog instance) {
      LocationSelectionDialog_MembersInjector.injectLocationFilter(instance, locationAutoCompleteFilter());
      LocationSelectionDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      return instance;
    }

        @Override
        public final EmergencyContact emergencyContact() {
            return DaggerApplicationComponent.this.emergencyContact();
        }

        @Override
        public final MediaSourceWrangler mediaSourceWrangler() {
            return RoverActivityModule_ProvidesMediaSourceWranglerFactory.providesMediaSourceWrangler(roverActivityModule);
        }

        /**
         * WebViewLauncher from the module's Activity, the key Provider and config.
         */
        @Override
        public final WebViewLauncher webViewLauncher() {
            return new WebViewLauncher(RoverActivityModule_ProvidesActivityFactory.providesActivity(roverActivityModule), providesApiKeyProvider, config);
        }

        private RxActivityNavigation rxActivityNavigation() {
            return new RxActivityNavigation(RoverActivityModule_ProvidesFragmentActivityFactory.providesFragmentActivity(roverActivityModule), DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.config, experimentClientProvider.get());
        }

        /**
         * Stores the module; nothing is wired in advance.
         */
        private RoverActivityComponentImpl(RoverActivityModule roverActivityModuleParam) {
            this.roverActivityModule = roverActivityModuleParam;
        }

        @Override
        public void inject(RoverActivity roverActivity) {
            injectRoverActivity(roverActivity);
        }

        @Override
        public void inject(RoverFragment roverFragment) {
            injectRoverFragment(roverFragment);
        }

        @Override
        public void inject(LocationSelectionDialog locationSelectionDialog) {
            injectLocationSelectionDialog(locationSelectionDialog);
        }

        @Override
        public void inject(ConsolidatedOfferingFragment consolidatedOfferingFragment) {
            injectConsolidatedOfferingFragment(consolidatedOfferingFragment);
        }

        @Override
        public void inject(AssignmentConfirmationActivity assignmentConfirmationActivity) {
            injectAssignmentConfirmationActivity(assignmentConfirmationActivity);
        }

        @Override
        public void inject(AssignmentRequestListFragmentV2 assignmentRequestListFragmentV2) {
            injectAssignmentRequestListFragmentV2(assignmentRequestListFragmentV2);
        }

        @Override
        public LayoutInflater extend(LayoutInflater inflater) {
            return inflater;
        }

        @Override
        public void inject(InAppBrowserLinkMovementMethod inAppBrowserLinkMovementMethod) {
        }

        private RoverActivity injectRoverActivity(RoverActivity instance) {
            RoverActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
            RoverActivity_MembersInjector.injectApiKey(instance, DaggerApplicationComponent.this.providesApiKeyProvider);
            RoverActivity_MembersInjector.injectDeeplinkParser(instance, DaggerApplicationComponent.this.deeplinkParser());
            RoverActivity_MembersInjector.injectApi(instance, DaggerApplicationComponent.this.apiProvider.get());
            RoverActivity_MembersInjector.injectClient(instance, DaggerApplicationComponent.this.client());
            RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
            RoverActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
            RoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
            RoverActivity_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
            RoverActivity_MembersInjector.injectDeepLinkCreator(instance, DaggerApplicationComponent.this.deepLinkCreator());
            RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, DaggerApplicationComponent.this.deepLinkLauncher());
            RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
            RoverActivity_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
            RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, DaggerApplicationComponent.this.permissionRequestHandler());
            RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, DaggerApplicationComponent.this.meetAndGreetSurveyClient());
            RoverActivity_MembersInjector.injectDeviceHelper(instance, DaggerApplicationComponent.this.deviceHelperProvider.get());
            RoverActivity_MembersInjector.injectNavigationPresenter(instance, DaggerApplicationComponent.this.navigationPresenter());
            RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
            RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
            return instance;
        }

        private RoverFragment injectRoverFragment(RoverFragment instance) {
            RoverFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
            RoverFragment_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.providesCountryConfigurationProvider);
            RoverFragment_MembersInjector.injectRoverData(instance, DaggerApplicationComponent.this.data());
            RoverFragment_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
            RoverFragment_MembersInjector.injectUiDates(instance, DaggerApplicationComponent.this.uiDates());
            RoverFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
            RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
            RoverFragment_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
            return instance;
        }
  }

    /**
     * Collects the inputs for the component. Setters reject null at once and return this so calls
     * chain; build() checks that the eight required values were set and fills in defaults for the
     * five optional modules.
     */
    private static final class Builder implements ApplicationComponent.Builder {
        private PaymentsModule paymentsModule;

        private ApiModule apiModule;

        private ApplicationModule applicationModule;

        private AssignmentModule assignmentModule;

        private ThirdPartyModule thirdPartyModule;

        private Config config;

        private RelationshipsDataClient relationshipsDataClient;

        private EventStreamHelper aloomaHelper;

        private DeveloperMetricsLogger developerMetricsLogger;

        private LocationHistory locationHistory;

        private RoverDataContainer dataContainer;

        private ServiceDeliveryModule serviceDeliveryModule;

        private com.eltatra.android.utils.Executor.ThreadModule threadModule;

        /**
         * Calling a setter again replaces the earlier value; a null argument throws
         * NullPointerException here rather than at build().
         */
        @Override
        public DaggerApplicationComponent.Builder config(Config config) {
            this.config = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder relationshipsDataClient(RelationshipsDataClient config) {
            this.relationshipsDataClient = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder aloomaHelper(EventStreamHelper eventStreamHelper) {
            this.aloomaHelper = Preconditions.checkNotNull(eventStreamHelper);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder developerMetricsLogger(DeveloperMetricsLogger developerMetricsLogger) {
            this.developerMetricsLogger = Preconditions.checkNotNull(developerMetricsLogger);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder locationHistory(LocationHistory locationHistory) {
            this.locationHistory = Preconditions.checkNotNull(locationHistory);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder dataContainer(RoverDataContainer dataContainer) {
            this.dataContainer = Preconditions.checkNotNull(dataContainer);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder threadModule(com.eltatra.android.utils.Executor.ThreadModule threadModule) {
            this.threadModule = Preconditions.checkNotNull(threadModule);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder serviceDeliveryModule(ServiceDeliveryModule serviceDeliveryModule) {
            this.serviceDeliveryModule = Preconditions.checkNotNull(serviceDeliveryModule);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder paymentsModule(PaymentsModule paymentsModule) {
            this.paymentsModule = Preconditions.checkNotNull(paymentsModule);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder assignmentModule(AssignmentModule assignmentModule) {
            this.assignmentModule = Preconditions.checkNotNull(assignmentModule);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * Checks the module for null and then discards it; no field keeps it and build() never
         * reads it.
         */
        @Override
        @Deprecated
        public DaggerApplicationComponent.Builder relationshipModule(RelationshipModule relationshipModule) {
            Preconditions.checkNotNull(relationshipModule);
            return this;
        }

        @Override
        public DaggerApplicationComponent.Builder thirdPartyModule(ThirdPartyModule thirdPartyModule) {
            this.thirdPartyModule = Preconditions.checkNotNull(thirdPartyModule);
            return this;
        }

        /**
         * Required values are checked first; a missing one throws IllegalStateException naming its
         * class.
         */
        @Override
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(config, Config.class);
            Preconditions.checkBuilderRequirement(relationshipsDataClient, RelationshipsDataClient.class);
            Preconditions.checkBuilderRequirement(aloomaHelper, EventStreamHelper.class);
            Preconditions.checkBuilderRequirement(developerMetricsLogger, DeveloperMetricsLogger.class);
            Preconditions.checkBuilderRequirement(locationHistory, LocationHistory.class);
            Preconditions.checkBuilderRequirement(dataContainer, RoverDataContainer.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // Defaults are written back into the builder, so a second build() on the same builder
            // reuses these module objects. For example, building with only the eight required
            // values creates one PaymentsModule here and passes it on.
            if (paymentsModule == null) {
                this.paymentsModule = new PaymentsModule();
            }
            if (thirdPartyModule == null) {
                this.thirdPartyModule = new ThirdPartyModule();
            }
            if (threadModule == null) {
                this.threadModule = new com.eltatra.android.utils.Executor.ThreadModule();
            }
            if (serviceDeliveryModule == null) {
                this.serviceDeliveryModule = new ServiceDeliveryModule();
            }
            if (assignmentModule == null) {
                this.assignmentModule = new AssignmentModule();
            }
            // DatabaseModule, LoggerModule, LocaleModule and RetrofitModule have no setters and
            // are created new on every build(); the argument order must match the private
            // constructor.
            return new DaggerApplicationComponent(applicationModule, apiModule, new DatabaseModule(), threadModule, serviceDeliveryModule, new LoggerModule(), assignmentModule, thirdPartyModule, paymentsModule, new LocaleModule(), new RetrofitModule(), config, relationshipsDataClient, aloomaHelper, developerMetricsLogger, locationHistory, dataContainer);
        }
    }
}
