package com.eltatra.android.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.LocationManager;

import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import com.facebook.react.ReactInstanceManager;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.ConfigStorage;
import com.eltatra.android.config.StorageWrapper;
import com.eltatra.android.gcm.BranchioHelper;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.FirebaseHelper;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.JobBasedRemoteImageProcessor;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.images.repository.GlideBitmapLoader;
import com.eltatra.android.images.repository.ImageUploadRepository;
import com.eltatra.android.location.CleanUpDBWorker_AssistedFactory;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.lockrates.LockRatesRepository;
import com.eltatra.android.lockrates.LockRatesViewModel;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.reactNative.ReactNativeDataManager;
import com.eltatra.android.requesteditor.RequestEditorRepository;
import com.eltatra.android.requesteditor.RequestEditorViewModel;
import com.eltatra.android.requesteditor.utils.DateMessageFormatter;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.storage.room.ActiveVisitDao;
import com.eltatra.android.storage.room.RoverStorage;
import com.eltatra.android.tracking.ApiTrackerImpl;
import com.eltatra.android.tracking.BranchWrapper;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.EventStreamNetworkTracker;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.pet.editor.PetEditorRepository;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.ui.servicedelivery.EndVisitWorker_AssistedFactory;
import com.eltatra.android.ui.views.CatAnnouncementFactory;
import com.eltatra.android.utils.CloudflareSharedPreferences;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.wrappers.AudioManagerWrapper;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper;
import com.eltatra.android.wrappers.NotificationManagerWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.ApiTracker;
import com.eltatra.api.LockRatesApi;
import com.eltatra.api.LockRatesClient;
import com.eltatra.api.LogManager;
import com.eltatra.api.NetworkEnvironment;
import com.eltatra.api.assignment.AssignmentApi;
import com.eltatra.api.assignment.dashboard.ActiveVisitApi;
import com.eltatra.api.assignment.dashboard.ActiveVisitClient;
import com.eltatra.api.cancellation.CancellationApi;
import com.eltatra.api.conversation.ConversationsApi;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.dates.LongDateProvider;
import com.eltatra.api.devices.DevicesApi;
import com.eltatra.api.devices.DevicesClient;
import com.eltatra.api.images.ImageUploadApi;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.images.ImagesApi;
import com.eltatra.api.inbox.InboxApi;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.interceptors.AuthenticationInterceptor;
import com.eltatra.api.interceptors.NetworkConnectionInterceptor;
import com.eltatra.api.interceptors.NetworkStatus;
import com.eltatra.api.messaging.MessagingApi;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.notifications.NotificationApi;
import com.eltatra.api.notifications.NotificationClient;
import com.eltatra.api.peteditor.PetEditorApi;
import com.eltatra.api.peteditor.PetEditorClient;
import com.eltatra.api.profile.UserApi;
import com.eltatra.api.requesteditor.PhoneVerificationAPI;
import com.eltatra.api.requesteditor.PhoneVerificationClient;
import com.eltatra.api.requesteditor.RelationshipsApi;
import com.eltatra.api.requesteditor.RelationshipsClient;
import com.eltatra.api.requesteditor.RequestEditorApi;
import com.eltatra.api.requesteditor.RequestEditorClient;
import com.eltatra.api.search.SearchApi;
import com.eltatra.api.servicedelivery.ReportCardApi;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient;
import com.eltatra.api.tracking.ExperimentApi;
import com.eltatra.api.urls.BaseUrlsApi;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.api.videocall.TwilioNotifyApi;
import com.eltatra.api.videocall.VideoCallApi;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import android.view.LayoutInflater;
import androidx.work.ListenableWorker;
import com.eltatra.android.LocaleModule;
import com.eltatra.android.LocaleModule_ProvidesFactory;
import com.eltatra.android.MainActivity;
import com.eltatra.android.MainActivityPresenter;
import com.eltatra.android.MainActivity_MembersInjector;
import com.eltatra.android.RoverApplication_MembersInjector;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity_MembersInjector;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationAnalytics;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationAnalytics_Factory;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationPresenter;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationPresenterModule;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationPresenterModule_ProvideAssignmentConfirmationPresenterFactory;
import com.eltatra.android.assignment.confirmation.GroomingBookDialog;
import com.eltatra.android.assignment.confirmation.GroomingBookDialog_Factory;
import com.eltatra.android.assignment.confirmation.GroomingConfirmationPresenter;
import com.eltatra.android.assignment.confirmation.GroomingConfirmationPresenter_Factory;
import com.eltatra.android.assignment.confirmation.GroomingDeclineDialog;
import com.eltatra.android.assignment.confirmation.GroomingDeclineDialog_Factory;
import com.eltatra.android.assignment.confirmation.RoverNowBookDialog;
import com.eltatra.android.assignment.confirmation.RoverNowBookDialog_Factory;
import com.eltatra.android.assignment.confirmation.RoverNowConfirmationPresenter;
import com.eltatra.android.assignment.confirmation.RoverNowConfirmationPresenter_Factory;
import com.eltatra.android.assignment.confirmation.RoverNowDeclineDialog;
import com.eltatra.android.assignment.confirmation.RoverNowDeclineDialog_Factory;
import com.eltatra.android.assignment.confirmation.TimeSelectorBookDialog;
import com.eltatra.android.assignment.confirmation.TimeSelectorBookDialog_Factory;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity_MembersInjector;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsPresenter;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsRepository;
import com.eltatra.android.config.ConfigStorage_Factory;
import com.eltatra.android.config.Config_Factory;
import com.eltatra.android.config.StorageWrapper_Factory;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkCreator_Factory;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeepLinkLauncher_Factory;
import com.eltatra.android.deeplink.DeepLinkReceiverActivity;
import com.eltatra.android.deeplink.DeepLinkReceiverActivity_MembersInjector;
import com.eltatra.android.deeplink.DeepLinkWithSplashActivity;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.deeplink.DeeplinkParser_Factory;
import com.eltatra.android.deeplink.StartupChecker;
import com.eltatra.android.deeplink.StartupChecker_Factory;
import com.eltatra.android.dialogs.GlobalNotificationDialog;
import com.eltatra.android.gcm.BranchioHelper_Factory;
import com.eltatra.android.gcm.DeviceHelper_Factory;
import com.eltatra.android.gcm.FirebaseHelper_Factory;
import com.eltatra.android.gcm.MessageThreadBroadcastHandler;
import com.eltatra.android.gcm.PushHandler;
import com.eltatra.android.gcm.RoverFirebaseMessagingService;
import com.eltatra.android.gcm.RoverFirebaseMessagingService_MembersInjector;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.gcm.RoverNotificationBuilder_Factory;
import com.eltatra.android.gcm.RoverNotificationBuilder_MembersInjector;
import com.eltatra.android.gcm.RoverNotificationManager_Factory;
import com.eltatra.android.gcm.VideoCallPushHandler;
import com.eltatra.android.gcm.model.EventStreamHelper_Factory;
import com.eltatra.android.images.FileProviderWrapper;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor_Factory;
import com.eltatra.android.images.ImageAnalyzer;
import com.eltatra.android.images.JobBasedRemoteImageProcessor_Factory;
import com.eltatra.android.images.repository.GlideBitmapLoader_Factory;
import com.eltatra.android.images.repository.ImageSelectionRepository;
import com.eltatra.android.images.repository.ImageUploadRepository_Factory;
import com.eltatra.android.location.CleanUpDBWorker;
import com.eltatra.android.location.CleanUpDBWorker_AssistedFactory_Factory;
import com.eltatra.android.location.LocationAutoCompleteFilter;
import com.eltatra.android.location.LocationModel;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.location.LocationProvider_Factory;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.location.LocationSelectionDialog;
import com.eltatra.android.location.LocationSelectionDialog_MembersInjector;
import com.eltatra.android.lockrates.LockRatesActivity;
import com.eltatra.android.lockrates.LockRatesActivity_MembersInjector;
import com.eltatra.android.lockrates.LockRatesRepository_Factory;
import com.eltatra.android.lockrates.LockRatesViewModel_Factory;
import com.eltatra.android.meetandgreet.MeetAndGreetSurveyService;
import com.eltatra.android.messaging.STCHelper_Factory;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker_Factory;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker_MembersInjector;
import com.eltatra.android.messaging.pending.PendingMessagesActivity;
import com.eltatra.android.messaging.pending.PendingMessagesActivity_MembersInjector;
import com.eltatra.android.messaging.thread.IntermediateHelpActionSheet;
import com.eltatra.android.messaging.thread.MessageHelpActionSheet;
import com.eltatra.android.messaging.thread.MessageThreadActivity;
import com.eltatra.android.messaging.thread.MessageThreadActivity_MembersInjector;
import com.eltatra.android.messaging.thread.MessageThreadPresenter;
import com.eltatra.android.messaging.thread.MessageThreadPresenter_Factory;
import com.eltatra.android.messaging.thread.MessagingRepository;
import com.eltatra.android.messaging.thread.MessagingRepository_Factory;
import com.eltatra.android.messaging.thread.RebookingHelpActionSheet;
import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.notifications.NotificationRepository_Factory;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.permissions.RxPermissionRequester;
import com.eltatra.android.rating.AppRatingPrePromptDialog;
import com.eltatra.android.rating.AppRatingPrePromptDialog_Factory;
import com.eltatra.android.rating.AppRatingPresenter;
import com.eltatra.android.rating.AppRatingPresenter_Factory;
import com.eltatra.android.reactNative.ReactNativeDataManager_Factory;
import com.eltatra.android.reactNative.ReactNativeFragment;
import com.eltatra.android.reactNative.ReactNativeFragment_MembersInjector;
import com.eltatra.android.reactive.RxActivityResult;
import com.eltatra.android.rebook.RebookAdapter;
import com.eltatra.android.rebook.RebookAnalytics;
import com.eltatra.android.rebook.RebookContainerFragment;
import com.eltatra.android.rebook.RebookContainerFragment_MembersInjector;
import com.eltatra.android.rebook.RebookContainerPresenter;
import com.eltatra.android.rebook.RebookContainerRepository;
import com.eltatra.android.rebook.RebookFragment;
import com.eltatra.android.rebook.RebookFragment_MembersInjector;
import com.eltatra.android.rebook.RebookPresenter;
import com.eltatra.android.rebook.RebookRepository;
import com.eltatra.android.requesteditor.RequestEditorActivity;
import com.eltatra.android.requesteditor.RequestEditorActivityModule;
import com.eltatra.android.requesteditor.RequestEditorActivityModule_ProvidesWebViewLauncherFactory;
import com.eltatra.android.requesteditor.RequestEditorActivity_MembersInjector;
import com.eltatra.android.requesteditor.RequestEditorRepository_Factory;
import com.eltatra.android.requesteditor.RequestEditorViewModel_Factory;
import com.eltatra.android.requesteditor.utils.DateMessageFormatter_Factory;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.search.SearchRepository_Factory;
import com.eltatra.android.search.presearch.PreSearchActivity;
import com.eltatra.android.search.presearch.PreSearchActivity_MembersInjector;
import com.eltatra.android.search.presearch.PreSearchPetQuestionFragment;
import com.eltatra.android.search.presearch.PreSearchPetQuestionFragment_MembersInjector;
import com.eltatra.android.search.presearch.PreSearchTimePlaceFragment;
import com.eltatra.android.search.presearch.PreSearchTimePlaceFragment_MembersInjector;
import com.eltatra.android.search.presearch.PreSearchViewModel;
import com.eltatra.android.search.results.SearchResultsAdapter;
import com.eltatra.android.search.views.QueryDialog;
import com.eltatra.android.search.views.QueryDialog_MembersInjector;
import com.eltatra.android.settings.StyleGuideDesignSystem;
import com.eltatra.android.settings.StyleGuideHomeActivity;
import com.eltatra.android.settings.StyleGuideRDrawerActivity;
import com.eltatra.android.storage.RoverPreferences_Factory;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.storage.room.DatabaseModule_ProvideActiveVisitDaoFactory;
import com.eltatra.android.storage.room.DatabaseModule_ProvideRoverStorageFactory;
import com.eltatra.android.storage.room.DatabaseModule_ProvideTodayItemDaoFactory;
import com.eltatra.android.storage.room.TodayItemDao;
import com.eltatra.android.tracking.ApiTrackerImpl_Factory;
import com.eltatra.android.tracking.BranchWrapper_Factory;
import com.eltatra.android.tracking.DeveloperMetricsLogger_Factory;
import com.eltatra.android.tracking.EventStreamNetworkTracker_Factory;
import com.eltatra.android.tracking.ExperimentClient_Factory;
import com.eltatra.android.tracking.MediaUploadLogger_Factory;
import com.eltatra.android.tracking.MetricsTrackingService;
import com.eltatra.android.ui.BlockErrorSnackbar;
import com.eltatra.android.ui.BlockErrorSnackbar_Factory;
import com.eltatra.android.ui.app.BadgeInfoStyledDialog;
import com.eltatra.android.ui.app.BadgeInfoStyledDialog_Factory;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.assignment.cancel.CancelConfirmationFragment;
import com.eltatra.android.ui.assignment.cancel.CancelConfirmationFragment_MembersInjector;
import com.eltatra.android.ui.assignment.cancel.CancelReasonFragment;
import com.eltatra.android.ui.assignment.cancel.CancelReasonFragment_MembersInjector;
import com.eltatra.android.ui.assignment.cancel.CancelWalkListFragment;
import com.eltatra.android.ui.assignment.cancel.CancelWalkListFragment_MembersInjector;
import com.eltatra.android.ui.assignment.cancel.CancellationActivity;
import com.eltatra.android.ui.assignment.cancel.CancellationActivity_MembersInjector;
import com.eltatra.android.ui.assignment.cancel.CancellationLiveData;
import com.eltatra.android.ui.assignment.cancel.CancellationLiveData_Factory;
import com.eltatra.android.ui.assignment.cancel.CancellationManager;
import com.eltatra.android.ui.assignment.cancel.CancellationManager_Factory;
import com.eltatra.android.ui.assignment.cancel.CancellationReasonsLiveData;
import com.eltatra.android.ui.assignment.cancel.CancellationReasonsLiveData_Factory;
import com.eltatra.android.ui.assignment.cancel.CancellationSummaryFactory;
import com.eltatra.android.ui.assignment.cancel.SelectedReasonLiveData;
import com.eltatra.android.ui.assignment.cancel.SelectedReasonLiveData_Factory;
import com.eltatra.android.ui.assignment.cancel.SelectedRecurringWalksLiveData;
import com.eltatra.android.ui.assignment.cancel.SelectedRecurringWalksLiveData_Factory;
import com.eltatra.android.ui.assignment.cancel.SelectedScheduledWalksLiveData;
import com.eltatra.android.ui.assignment.cancel.SelectedScheduledWalksLiveData_Factory;
import com.eltatra.android.ui.assignment.cancel.UserEnteredTextLiveData;
import com.eltatra.android.ui.assignment.cancel.UserEnteredTextLiveData_Factory;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule_ProvideCancellableUrlFactory;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule_ProvideInquiryUrlFactory;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule_ProvideServiceTypeFactory;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationFragmentModule_ContributeConfirmationFragment;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationFragmentModule_ContributeReasonFragment;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationFragmentModule_ContributeWalkListFragment;
import com.eltatra.android.ui.assignment.settings.AssignmentSettingsManager;
import com.eltatra.android.ui.assignment.sitter.GroomingBookedConfirmationActivity;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2_MembersInjector;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListPresenter;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository_Factory;
import com.eltatra.android.ui.auth.AuthPresenter;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.auth.AuthenticationActivityModule_LoginFragment;
import com.eltatra.android.ui.auth.AuthenticationActivityModule_SignupFragment;
import com.eltatra.android.ui.auth.AuthenticationActivityModule_WelcomeFragment;
import com.eltatra.android.ui.auth.AuthenticationActivity_MembersInjector;
import com.eltatra.android.ui.auth.BaseAuthFragment_MembersInjector;
import com.eltatra.android.ui.auth.LoginFragment;
import com.eltatra.android.ui.auth.LoginFragment_MembersInjector;
import com.eltatra.android.ui.auth.LoginWebViewActivity;
import com.eltatra.android.ui.auth.SignupFragment;
import com.eltatra.android.ui.auth.SignupFragment_MembersInjector;
import com.eltatra.android.ui.auth.WelcomeFragment;
import com.eltatra.android.ui.auth.WelcomeFragment_MembersInjector;
import com.eltatra.android.ui.calendar.avail.AvailCalLoader;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarAnalytics;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment_MembersInjector;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarPresenter;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarRepository;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment_MembersInjector;
import com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter;
import com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter_Factory;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator_Factory;
import com.eltatra.android.ui.conversation.ConversationActivityModuleV2;
import com.eltatra.android.ui.conversation.ConversationActivityV2;
import com.eltatra.android.ui.conversation.ConversationActivityV2_MembersInjector;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonDialogFragment;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonDialogFragment_MembersInjector;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonRepository;
import com.eltatra.android.ui.conversation.archive.RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment;
import com.eltatra.android.ui.conversation.archive.RoverDialogFragmentActivityModule_StartRoverDialogFragment;
import com.eltatra.android.ui.dashboard.PrecommitEditorEndVisitDialog;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivityModule_ActiveVisitFragment;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivityModule_PrecommitFragmentV3;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivityModule_SendCardDialogFragmentV3;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitCompletedWalksAdapter;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitFragment;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitFragment_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivity;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivity_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitPhotoPresenter;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitPresenter;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository_Factory;
import com.eltatra.android.ui.dashboard.v2.CareInfoActivity;
import com.eltatra.android.ui.dashboard.v2.FileWriter;
import com.eltatra.android.ui.dashboard.v2.FileWriter_Factory;
import com.eltatra.android.ui.dashboard.v2.PetPhotoAdapter;
import com.eltatra.android.ui.dashboard.v2.SDVLogger_Factory;
import com.eltatra.android.ui.dashboard.v2.SDVMetrics;
import com.eltatra.android.ui.dashboard.v2.SendCardDialogFragmentV3;
import com.eltatra.android.ui.dashboard.v2.SendCardDialogFragmentV3_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.SendCardDialogPresenter;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivity;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivityModule_StartAdhocVisitFragment;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitFragment;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitFragment_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitPresenter;
import com.eltatra.android.ui.dashboard.v2.dialog.DupePetsDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.NeedPhotosDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.PaymentIssueDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.PetSelectorDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.VisitTooShortDialog;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks_Factory;
import com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2;
import com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorPresenter;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity_MembersInjector;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingPresenter;
import com.eltatra.android.ui.home.FinishedRoverCardDialog;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.home.NavBarActivityModule_AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.home.NavBarActivityModule_InboxFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_InboxPageFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_MoreMenuFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_NavBarPetFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_ReactNativeFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_RebookContainerFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_RebookFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_ServiceSelectionFragment;
import com.eltatra.android.ui.home.NavBarActivity_MembersInjector;
import com.eltatra.android.ui.home.NavBarAnalytics;
import com.eltatra.android.ui.home.NavBarViewModel;
import com.eltatra.android.ui.home.inbox.InboxAnalytics;
import com.eltatra.android.ui.home.inbox.InboxFragment;
import com.eltatra.android.ui.home.inbox.InboxFragment_MembersInjector;
import com.eltatra.android.ui.home.inbox.InboxPageFragment;
import com.eltatra.android.ui.home.inbox.InboxPageFragment_MembersInjector;
import com.eltatra.android.ui.home.inbox.InboxPagePresenter;
import com.eltatra.android.ui.home.inbox.InboxPageRepository;
import com.eltatra.android.ui.home.inbox.InboxPresenter;
import com.eltatra.android.ui.home.inbox.InboxRepository;
import com.eltatra.android.ui.home.inbox.InboxStateManager;
import com.eltatra.android.ui.home.inbox.InboxStateManager_Factory;
import com.eltatra.android.ui.home.more.EmergencyCallDialog;
import com.eltatra.android.ui.home.more.MoreMenuAnalytics;
import com.eltatra.android.ui.home.more.MoreMenuFragment;
import com.eltatra.android.ui.home.more.MoreMenuFragment_MembersInjector;
import com.eltatra.android.ui.home.more.MoreMenuPresenter;
import com.eltatra.android.ui.home.more.MoreMenuRepository;
import com.eltatra.android.ui.home.navbarpets.MyPetsActivity;
import com.eltatra.android.ui.home.navbarpets.MyPetsActivityModule_NavBarPetFragment;
import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment;
import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment_MembersInjector;
import com.eltatra.android.ui.home.navbarpets.NavBarPetPresenter;
import com.eltatra.android.ui.home.navbarpets.NavBarPetPresenter_Factory;
import com.eltatra.android.ui.home.navbarpets.NavBarPetPresenter_MembersInjector;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.images.ImageListActivity_MembersInjector;
import com.eltatra.android.ui.messaging.MessageThreadAdapter;
import com.eltatra.android.ui.nav.CommonNavigation;
import com.eltatra.android.ui.nav.DrawerActivity_MembersInjector;
import com.eltatra.android.ui.notification.NotificationPresenter_Factory;
import com.eltatra.android.ui.onboarding.OnboardingActivity;
import com.eltatra.android.ui.onboarding.OnboardingActivity_MembersInjector;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.payments.PromoActivity;
import com.eltatra.android.ui.payments.PromoActivity_MembersInjector;
import com.eltatra.android.ui.pet.editor.PetEditorActivity;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModuleV2;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModuleV2_ProvidesPetDataFactory;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModuleV2_ProvidesPetEditorPresenterFactory;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModuleV2_ProvidesPetFactory;
import com.eltatra.android.ui.pet.editor.PetEditorActivity_MembersInjector;
import com.eltatra.android.ui.pet.editor.PetEditorPresenter;
import com.eltatra.android.ui.pet.editor.PetEditorRepository_Factory;
import com.eltatra.android.ui.search.SearchActivity;
import com.eltatra.android.ui.search.SearchActivityModule_QueryDialog;
import com.eltatra.android.ui.search.SearchActivityModule_SearchFragment;
import com.eltatra.android.ui.search.SearchActivity_MembersInjector;
import com.eltatra.android.ui.search.SearchAnalytics;
import com.eltatra.android.ui.search.SearchAnalytics_Factory;
import com.eltatra.android.ui.search.SearchFragment;
import com.eltatra.android.ui.search.SearchFragment_MembersInjector;
import com.eltatra.android.ui.search.SearchPresenter;
import com.eltatra.android.ui.search.SearchPresenter_Factory;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager_Factory;
import com.eltatra.android.ui.servicedelivery.EndVisitWorker;
import com.eltatra.android.ui.servicedelivery.EndVisitWorker_AssistedFactory_Factory;
import com.eltatra.android.ui.servicedelivery.ReportCardActivity;
import com.eltatra.android.ui.servicedelivery.ReportCardActivity_MembersInjector;
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient;
import com.eltatra.android.ui.serviceselection.AddressRepository;
import com.eltatra.android.ui.serviceselection.AskForZipActivity;
import com.eltatra.android.ui.serviceselection.AskForZipActivity_MembersInjector;
import com.eltatra.android.ui.serviceselection.AskForZipPresenter;
import com.eltatra.android.ui.serviceselection.ConsolidatedServiceSelectionAdapter;
import com.eltatra.android.ui.serviceselection.ConsolidatedServicesPresenter;
import com.eltatra.android.ui.serviceselection.ConsolidatedServicesRepository;
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment;
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment_MembersInjector;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivityModule_ServiceSelectionFragment;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity_MembersInjector;
import com.eltatra.android.ui.settings.RemoteConfigurationRepository;
import com.eltatra.android.ui.settings.RemoteConfigurationRepository_Factory;
import com.eltatra.android.ui.today.PermissionActivity;
import com.eltatra.android.ui.today.SdvOnboardingActivity;
import com.eltatra.android.ui.today.SdvOnboardingActivity_MembersInjector;
import com.eltatra.android.ui.video.VideoRecordFragment;
import com.eltatra.android.ui.videocall.VideoCallOnboardingActivity;
import com.eltatra.android.ui.videocall.VideoCallOnboardingActivity_MembersInjector;
import com.eltatra.android.ui.videocall.VideoCallPresenter;
import com.eltatra.android.ui.videocall.VideoCallReceiverActivity;
import com.eltatra.android.ui.videocall.VideoCallReceiverActivity_MembersInjector;
import com.eltatra.android.ui.videocall.VideoCallStarter_Factory;
import com.eltatra.android.ui.videocall.VideoInCallActivity;
import com.eltatra.android.ui.videocall.VideoInCallActivity_MembersInjector;
import com.eltatra.android.ui.videocall.twilio.TwilioWrapper;
import com.eltatra.android.ui.views.CatAnnouncementFactory_Factory;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.ui.web.WebViewLauncher_Factory;
import com.eltatra.android.utils.CacheRepository;
import com.eltatra.android.utils.CloudflareSharedPreferences_Factory;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.ConversionUtils_Factory;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.EmergencyContact_Factory;
import com.eltatra.android.utils.EmergencyContact_MembersInjector;
import com.eltatra.android.utils.LoginHelper_Factory;
import com.eltatra.android.utils.NetworkConnection_Factory;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.PhoneNumberFormatter_Factory;
import com.eltatra.android.utils.PhoneNumberFormatter_MembersInjector;
import com.eltatra.android.utils.ThirdPartyModule;
import com.eltatra.android.utils.ThirdPartyModule_ProvideFirebaseInstanceIdFactory;
import com.eltatra.android.utils.ThirdPartyModule_ProvideReactInstanceManagerFactory;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.utils.rx.RoverSchedulers_Factory;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.android.videocalls.TwilioNotifyManager_Factory;
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver;
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver_MembersInjector;
import com.eltatra.android.videocalls.VideoCallConnectionService;
import com.eltatra.android.videocalls.VideoCallConnectionService_MembersInjector;
import com.eltatra.android.videocalls.VideoCallManager;
import com.eltatra.android.videocalls.VideoCallManager_Factory;
import com.eltatra.android.wrappers.AudioManagerWrapper_Factory;
import com.eltatra.android.wrappers.BuildWrapper;
import com.eltatra.android.wrappers.BuildWrapper_Factory;
import com.eltatra.android.wrappers.ButtonMerchantWrapper_Factory;
import com.eltatra.android.wrappers.ClientHelperWrapper_Factory;
import com.eltatra.android.wrappers.DbOpenHelperWrapper_Factory;
import com.eltatra.android.wrappers.FacebookLoginButtonWrapper;
import com.eltatra.android.wrappers.GoogleApiAvailabilityWrapper_Factory;
import com.eltatra.android.wrappers.GooglePlacesWrapper;
import com.eltatra.android.wrappers.HandlerWrapper;
import com.eltatra.android.wrappers.HandlerWrapper_Factory;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.IntentWrapper_Factory;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper_Factory;
import com.eltatra.android.wrappers.LooperWrapper;
import com.eltatra.android.wrappers.LooperWrapper_Factory;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper_Factory;
import com.eltatra.android.wrappers.NotificationManagerWrapper_Factory;
import com.eltatra.android.wrappers.SystemWrapper_Factory;
import com.eltatra.android.wrappers.TelecomManagerWrapper;
import com.eltatra.android.wrappers.TelecomManagerWrapper_Factory;
import com.eltatra.android.wrappers.ToastWrapper;
import com.eltatra.android.wrappers.ToastWrapper_Factory;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.UriWrapper_Factory;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper_Factory;
import com.eltatra.api.Api_Factory;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.LockRatesClient_Factory;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.RetrofitModule_ProvideActiveVisitApiFactory;
import com.eltatra.api.RetrofitModule_ProvideArchiveReasonApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAssignmentApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAssignmentSettingsApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAuthApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAvailabilityCalendarApiFactory;
import com.eltatra.api.RetrofitModule_ProvideBaseUrlsFactory;
import com.eltatra.api.RetrofitModule_ProvideCancellationApiFactory;
import com.eltatra.api.RetrofitModule_ProvideConsolidatedServicesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideConversationsApiFactory;
import com.eltatra.api.RetrofitModule_ProvideDevicesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideDogBuddyApiFactory;
import com.eltatra.api.RetrofitModule_ProvideExperimentApiFactory;
import com.eltatra.api.RetrofitModule_ProvideImageUploadApiFactory;
import com.eltatra.api.RetrofitModule_ProvideImagesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideInboxApiFactory;
import com.eltatra.api.RetrofitModule_ProvideLockRatesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideMeetAndGreetSurveyApiFactory;
import com.eltatra.api.RetrofitModule_ProvideMessagingApiFactory;
import com.eltatra.api.RetrofitModule_ProvideNotificationApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePaymentApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePetEditorApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePhoneVerificationAPIFactory;
import com.eltatra.api.RetrofitModule_ProvideProfileApiFactory;
import com.eltatra.api.RetrofitModule_ProvideRebookApiFactory;
import com.eltatra.api.RetrofitModule_ProvideReferralApiFactory;
import com.eltatra.api.RetrofitModule_ProvideRelationshipsApiFactory;
import com.eltatra.api.RetrofitModule_ProvideReportCardApiFactory;
import com.eltatra.api.RetrofitModule_ProvideRequestEditorApiFactory;
import com.eltatra.api.RetrofitModule_ProvideRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideSearchApiFactory;
import com.eltatra.api.RetrofitModule_ProvideSessionApiFactory;
import com.eltatra.api.RetrofitModule_ProvideTodayDashboardApiFactory;
import com.eltatra.api.RetrofitModule_ProvideTwilioNotifyApiFactory;
import com.eltatra.api.RetrofitModule_ProvideTwilioRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideUnauthorizedRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideUserApiFactory;
import com.eltatra.api.RetrofitModule_ProvideVideoCallApiFactory;
import com.eltatra.api.assignment.AssignmentRetrofitClient;
import com.eltatra.api.assignment.AssignmentRetrofitClient_Factory;
import com.eltatra.api.assignment.dashboard.ActiveVisitClient_Factory;
import com.eltatra.api.assignment.settings.AssignmentSettingsApi;
import com.eltatra.api.assignment.settings.AssignmentSettingsClient;
import com.eltatra.api.auth.AuthApi;
import com.eltatra.api.auth.AuthRetrofitClient;
import com.eltatra.api.auth.SessionApi;
import com.eltatra.api.auth.SessionClient;
import com.eltatra.api.calendar.AvailabilityCalendarApi;
import com.eltatra.api.calendar.AvailabilityCalendarClient;
import com.eltatra.api.cancellation.CancellationClient;
import com.eltatra.api.cancellation.CancellationClient_Factory;
import com.eltatra.api.conversation.ArchiveReasonApi;
import com.eltatra.api.conversation.ArchiveReasonClient;
import com.eltatra.api.conversation.ConversationsClient_Factory;
import com.eltatra.api.dashboard.TodayDashboardApi;
import com.eltatra.api.dashboard.TodayDashboardClient;
import com.eltatra.api.dates.LongDateProvider_Factory;
import com.eltatra.api.devices.DevicesClient_Factory;
import com.eltatra.api.dogbuddy.DogBuddyApi;
import com.eltatra.api.dogbuddy.DogBuddyClient;
import com.eltatra.api.images.ImageUploadClient_Factory;
import com.eltatra.api.inbox.InboxClient_Factory;
import com.eltatra.api.interceptors.AuthenticationInterceptor_Factory;
import com.eltatra.api.interceptors.NetworkConnectionInterceptor_Factory;
import com.eltatra.api.interceptors.TrackingInterceptor;
import com.eltatra.api.interceptors.TrackingInterceptor_Factory;
import com.eltatra.api.interceptors.UserAgentInterceptor;
import com.eltatra.api.interceptors.UserAgentInterceptor_Factory;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyApi;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyClient;
import com.eltatra.api.messaging.MessagingClient;
import com.eltatra.api.messaging.MessagingClient_Factory;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.PetDataModel;
import com.eltatra.api.notifications.NotificationClient_Factory;
import com.eltatra.api.payment.PaymentApi;
import com.eltatra.api.payment.PaymentClient;
import com.eltatra.api.peteditor.PetEditorClient_Factory;
import com.eltatra.api.profile.ProfileApi;
import com.eltatra.api.profile.ProfileClient;
import com.eltatra.api.profile.UserClient;
import com.eltatra.api.profile.UserClient_Factory;
import com.eltatra.api.rebook.RebookApi;
import com.eltatra.api.rebook.RebookClient;
import com.eltatra.api.referrals.ReferralApi;
import com.eltatra.api.referrals.ReferralClient;
import com.eltatra.api.requesteditor.PhoneVerificationClient_Factory;
import com.eltatra.api.requesteditor.RelationshipsClient_Factory;
import com.eltatra.api.requesteditor.RequestEditorClient_Factory;
import com.eltatra.api.search.SearchClient;
import com.eltatra.api.search.SearchClient_Factory;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient_Factory;
import com.eltatra.api.servicesselection.ConsolidatedServicesApi;
import com.eltatra.api.servicesselection.ConsolidatedServicesClient;
import com.eltatra.api.urls.BaseUrlsClient_Factory;
import com.eltatra.api.videocall.TwilioNotifyClient;
import com.eltatra.api.videocall.TwilioNotifyClient_Factory;
import com.eltatra.api.videocall.VideoCallClient;
import com.eltatra.api.videocall.VideoCallClient_Factory;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

/**
 * Implements ApplicationComponentV2 and keeps one javax.inject.Provider per binding in its own
 * field. Several fields share a type (Context, OkHttpClient, Retrofit, String), so a binding is
 * picked by which field is read, not by type. Swapping two same-typed fields still compiles but
 * hands out the wrong object.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * None of these fields is final, so each is assigned after the instance exists. Reading one
   * before it has been set gives null, not a provider.
   */
  private Provider<RoverApplication> applicationProvider;

  /**
   * Two Provider<Context> fields sit side by side. Keep bindAppContextProvider and
   * bindContextProvider apart, because the compiler cannot catch a mix-up between them.
   */
  private Provider<Context> bindAppContextProvider;

  private Provider<Context> bindContextProvider;

  private Provider<ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory> careInfoActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory> askForZipActivitySubcomponentFactoryProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<RoverPreferences> roverPreferencesProvider;

  private Provider<ConfigStorage> configStorageProvider;

  private Provider<StorageWrapper> storageWrapperProvider;

  private Provider<Config> configProvider;

  /**
   * The concrete tracker and the ApiTracker interface each have a provider. Code that needs
   * ApiTrackerImpl's own members reads this field, and code written against the interface reads
   * bindApiTrackerProvider.
   */
  private Provider<ApiTrackerImpl> apiTrackerImplProvider;

  private Provider<ApiTracker> bindApiTrackerProvider;

  /**
   * This is one of three Provider<Retrofit> fields, next to provideUnauthorizedRetrofitProvider
   * and provideTwilioRetrofitProvider. Check the field name before wiring an API interface to one,
   * since all three have the same type.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Api> apiProvider;

  private Provider<FileDeleter> provideFileDeleterProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<DateMessageFormatter> dateMessageFormatterProvider;

  private Provider<AudioManagerWrapper> audioManagerWrapperProvider;

  private Provider<CleanUpDBWorker_AssistedFactory> cleanUpDBWorker_AssistedFactoryProvider;

  private Provider<WorkManager> providesWorkManagerProvider;

  private Provider<LongDateProvider> longDateProvider;

  private Provider<UIDates> providesProvider;

  /**
   * There are two Provider<OkHttpClient> fields, this one and provideClientProvider further down.
   * Their names set the unauthorized client apart from the other.
   */
  private Provider<OkHttpClient> provideUnauthorizedClientProvider;

  /**
   * This Retrofit is the unauthorized one. provideBaseUrlsProvider and baseUrlsClientProvider
   * follow it, so keep them tied to this field and not to provideRetrofitProvider.
   */
  private Provider<Retrofit> provideUnauthorizedRetrofitProvider;

  private Provider<BaseUrlsApi> provideBaseUrlsProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  /**
   * The type alone is Provider<String>, which many unrelated values could satisfy. Only the field
   * name says this one is the user agent.
   */
  private Provider<String> provideUserAgentProvider;

  private Provider<NetworkEnvironment> provideRoverNetworkEnvironmentProvider;

  /**
   * The authentication interceptor comes before provideClientProvider. Keep that separate from the
   * unauthorized client declared above.
   */
  private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<RoverStorage> provideRoverStorageProvider;

  private Provider<LocationHistory> provideLocationHistoryProvider;

  private Provider<ExperimentApi> provideExperimentApiProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<Trackers> provideTrackersProvider;

  private Provider<ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent.Factory> preSearchPetQuestionFragmentSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory> loginWebViewActivitySubcomponentFactoryProvider;

  private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;

  private Provider<ReactNativeDataManager> reactNativeDataManagerProvider;

  private Provider<ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent.Factory> preSearchTimePlaceFragmentSubcomponentFactoryProvider;

  private Provider<BranchWrapper> branchWrapperProvider;

  private Provider<ConversationsApi> provideConversationsApiProvider;

  private Provider<ConversationsClient> conversationsClientProvider;

  private Provider<MessagingApi> provideMessagingApiProvider;

  private Provider<BranchioHelper> branchioHelperProvider;

  private Provider<ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory> imageListActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory> myPetsActivitySubcomponentFactoryProvider;

  /**
   * This is a separate binding from provideRoverDataProvider further down. One yields
   * RoverDataContainer and the other RoverData, so they are not interchangeable.
   */
  private Provider<RoverDataContainer> roverDataContainerProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory> lockRatesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory> messageThreadActivitySubcomponentFactoryProvider;

  private Provider<SearchApi> provideSearchApiProvider;

  private Provider<NotificationApi> provideNotificationApiProvider;

  private Provider<NotificationClient> notificationClientProvider;

  private Provider<PetEditorClient> petEditorClientProvider;

  private Provider<ImageUploadRepository> imageUploadRepositoryProvider;

  private Provider<RequestEditorApi> provideRequestEditorApiProvider;

  private Provider<RequestEditorClient> requestEditorClientProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory> assignmentConfirmationActivitySubcomponentFactoryProvider;

  private Provider<AssignmentApi> provideAssignmentApiProvider;

  private Provider<CancellationApi> provideCancellationApiProvider;

  private Provider<LockRatesRepository> lockRatesRepositoryProvider;

  private Provider<ActiveVisitApi> provideActiveVisitApiProvider;

  private Provider<DevicesApi> provideDevicesApiProvider;

  private Provider<DevicesClient> devicesClientProvider;

  private Provider<CatAnnouncementFactory> catAnnouncementFactoryProvider;

  private Provider<ContributeActivityModule_SearchActivity.SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;

  private Provider<NotificationManagerWrapper> notificationManagerWrapperProvider;

  private Provider<LoginHelper> loginHelperProvider;

  private Provider<PlacesClient> providesPlacesClientProvider;

  private Provider<ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory> locationSelectionDialogSubcomponentFactoryProvider;

  private Provider<Retrofit> provideTwilioRetrofitProvider;

  private Provider<TwilioNotifyApi> provideTwilioNotifyApiProvider;

  private Provider<VideoCallApi> provideVideoCallApiProvider;

  private Provider<ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<LocalBroadcastManagerWrapper> localBroadcastManagerWrapperProvider;

  private Provider<ContributeActivityModule_PromoActivity.PromoActivitySubcomponent.Factory> promoActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent.Factory> startAdHocVisitActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory> availabilityCalendarFragmentSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory> permissionActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent.Factory> roverDialogFragmentActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent.Factory> reportCardActivitySubcomponentFactoryProvider;

  private Provider<ReportCardApi> provideReportCardApiProvider;

  private Provider<ReportCardNetworkClient> reportCardNetworkClientProvider;

  private Provider<ImageUploadApi> provideImageUploadApiProvider;

  private Provider<ImagesApi> provideImagesApiProvider;

  private Provider<ImageUploadClient> imageUploadClientProvider;

  private Provider<GlideBitmapLoader> glideBitmapLoaderProvider;

  /**
   * Three image processor providers exist: job based, handler based and the RemoteImageProcessor
   * interface in provideRemoteImageProcessorProvider. Only the interface field fits code typed
   * against RemoteImageProcessor.
   */
  private Provider<JobBasedRemoteImageProcessor> jobBasedRemoteImageProcessorProvider;

  private Provider<ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory> preSearchActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory> cancellationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory> pendingMessagesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory> petEditorActivitySubcomponentFactoryProvider;

  private Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider;

  private Provider<ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent.Factory> requestEditorActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory> authenticationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent.Factory> serviceSelectorActivitySubcomponentFactoryProvider;

  private Provider<RoverData> provideRoverDataProvider;

  /**
   * Declared as the RemoteImageProcessor interface. The concrete processor it hands out is not
   * fixed by this field's type, so callers should rely only on the interface.
   */
  private Provider<RemoteImageProcessor> provideRemoteImageProcessorProvider;

  private Provider<ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory> deepLinkReceiverActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory> deepLinkWithSplashActivitySubcomponentFactoryProvider;

  private Provider<RelationshipsApi> provideRelationshipsApiProvider;

  private Provider<RelationshipsClient> relationshipsClientProvider;

  private Provider<PhoneVerificationAPI> providePhoneVerificationAPIProvider;

  private Provider<PhoneVerificationClient> phoneVerificationClientProvider;

  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<FirebaseHelper> firebaseHelperProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<ActiveVisitClient> activeVisitClientProvider;

  private Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private Provider<RelationshipsDataClient> provideRelationshipsDataClientProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory> assignmentUnitDetailsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory> groomingBookedConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory> conversationActivityV2SubcomponentFactoryProvider;

  private Provider<UserApi> provideUserApiProvider;

  private Provider<InboxApi> provideInboxApiProvider;

  private Provider<InboxClient> inboxClientProvider;

  private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

  private Provider<ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory> dogBuddyOnboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory> activeVisitActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent.Factory> sdvOnboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory> navBarActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory> activeVisitNoteActivitySubcomponentFactoryProvider;

  private Provider<PetEditorApi> providePetEditorApiProvider;

  private Provider<PetEditorRepository> petEditorRepositoryProvider;

  private Provider<RequestEditorRepository> requestEditorRepositoryProvider;

  private Provider<ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent.Factory> roverFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<STCHelper> sTCHelperProvider;

  private Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider;

  /**
   * The interface binding comes first, then the interceptor. The interceptor's type is declared
   * separately from NetworkStatus, so both fields stay needed.
   */
  private Provider<NetworkStatus> bindNetworkStatusProvider;

  private Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  private Provider<HandlerBasedRemoteImageProcessor> handlerBasedRemoteImageProcessorProvider;

  private Provider<EventStreamHelper> eventStreamHelperProvider;

  private Provider<EventStreamNetworkTracker> eventStreamNetworkTrackerProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<LogManager.RemoteLoggerImpl> providesRemoteLoggerProvider;

  private Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private Provider<ActiveVisitNotificationManager> activeVisitNotificationManagerProvider;

  private Provider<EndVisitWorker_AssistedFactory> endVisitWorker_AssistedFactoryProvider;

  private Provider<ActiveVisitDao> provideActiveVisitDaoProvider;

  /**
   * Each value in this map is a Provider<ViewModel>, not a ViewModel, so a lookup yields a
   * provider that must still be asked with get(). Because it is a Map, a class with no entry gives
   * null from get. The keys are Class objects, so a subclass does not match its parent's entry.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<SDVLogger> sDVLoggerProvider;

  private Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider;

  private Provider<ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent.Factory> styleGuideDesignSystemSubcomponentFactoryProvider;

  private Provider<CountryConfiguration> provideCountryConfigurationProvider;

  /**
   * The client and API fields for lock rates are declared in either order. Field declaration order
   * in Java has no effect on how the fields are set or read.
   */
  private Provider<LockRatesClient> lockRatesClientProvider;

  private Provider<LockRatesApi> provideLockRatesApiProvider;

  /**
   * lockRatesViewModelProvider and requestEditorViewModelProvider are held as concrete types. The
   * ViewModel map above holds Provider<ViewModel>, so going through the map loses the concrete
   * type.
   */
  private Provider<LockRatesViewModel> lockRatesViewModelProvider;

  private Provider<RequestEditorViewModel> requestEditorViewModelProvider;

  private Provider<RoverNotificationManager> roverNotificationManagerProvider;

  /**
   * This is the last field declared. Adding a binding means adding its own Provider field, and
   * reusing one with a matching type would alias two bindings.
   */
  private Provider<DaggerV1Factory> daggerV1FactoryProvider;

  private Provider<ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent.Factory> styleGuideHomeActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent.Factory> styleGuideRDrawerActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_SurveyDialogFragment.SurveyDialogFragmentSubcomponent.Factory> surveyDialogFragmentSubcomponentFactoryProvider;

  private Provider<TelecomManagerWrapper> telecomManagerWrapperProvider;

  private Provider<ToastWrapper> toastWrapperProvider;

  private Provider<TrackingInterceptor> trackingInterceptorProvider;

  private Provider<TwilioNotifyClient> twilioNotifyClientProvider;

  private Provider<TwilioNotifyManager> twilioNotifyManagerProvider;

  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private Provider<UserClient> userClientProvider;

  private Provider<ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent.Factory> videoCallBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent.Factory> videoCallConnectionServiceSubcomponentFactoryProvider;

  private Provider<VideoCallManager> videoCallManagerProvider;

  private Provider<ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent.Factory> videoCallOnboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent.Factory> videoCallReceiverActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent.Factory> videoInCallActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent.Factory> videoRecordFragmentSubcomponentFactoryProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The module and application references are final and passed into every factory call. Each must
   * be non-null once the component exists.
   */
  private final ApplicationModuleV2 applicationModuleV2;

  private final RoverApplication application;

  private final DatabaseModule databaseModule;

  private final RetrofitModule retrofitModule;

  private final LoggerModule loggerModule;

  private final ApiModuleV2 apiModuleV2;

  private final LocaleModule localeModule;

  /**
   * Each Retrofit-backed API method calls provideRetrofitProvider.get() on every invocation.
   * Whether the same Retrofit comes back depends on that provider's binding.
   */
  private ActiveVisitApi activeVisitApi() {
    return RetrofitModule_ProvideActiveVisitApiFactory.provideActiveVisitApi(retrofitModule, provideRetrofitProvider.get());
  }

  private ActiveVisitClient activeVisitClient() {
    return new ActiveVisitClient(activeVisitApi());
  }

  private ActiveVisitDao activeVisitDao() {
    return DatabaseModule_ProvideActiveVisitDaoFactory.provideActiveVisitDao(databaseModule, provideRoverStorageProvider.get());
  }

  /**
   * The checks get their own ActiveVisitRepository and ImageUploadRepository, not ones shared with
   * other consumers of this component.
   */
  private ActiveVisitImageChecks activeVisitImageChecks() {
    return new ActiveVisitImageChecks(activeVisitRepository(), imageUploadRepository(), sDVLogger());
  }

  /**
   * A fresh repository is built on every call, with new FileWriter, RoverSchedulers and
   * ConversionUtils instances. Callers that need shared state must hold on to one instance rather
   * than call this again.
   */
  private ActiveVisitRepository activeVisitRepository() {
    return new ActiveVisitRepository(activeVisitDao(), useAppContextContext(), glideBitmapLoader(), new FileWriter(), new RoverSchedulers(), roverData(), activeVisitClient(), longDateProvider.get(), countryConfiguration(), new ConversionUtils(), provideLocationHistoryProvider.get(), sDVLogger(), experimentClientProvider.get());
  }

  private ApiKey apiKey() {
    return applicationModuleV2.provideApiKey(roverData());
  }

  private ArchiveReasonApi archiveReasonApi() {
    return RetrofitModule_ProvideArchiveReasonApiFactory.provideArchiveReasonApi(retrofitModule, provideRetrofitProvider.get());
  }

  private AssignmentApi assignmentApi() {
    return RetrofitModule_ProvideAssignmentApiFactory.provideAssignmentApi(retrofitModule, provideRetrofitProvider.get());
  }

  private AssignmentSettingsApi assignmentSettingsApi() {
    return RetrofitModule_ProvideAssignmentSettingsApiFactory.provideAssignmentSettingsApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Auth calls are built on unauthorizedRetrofit() rather than the shared provideRetrofitProvider,
   * so they do not depend on the instance the other APIs use. Moving this to the shared provider
   * changes which client setup sign-in traffic goes through.
   */
  private AuthApi authApi() {
    return RetrofitModule_ProvideAuthApiFactory.provideAuthApi(retrofitModule, unauthorizedRetrofit());
  }

  private AvailabilityCalendarApi availabilityCalendarApi() {
    return RetrofitModule_ProvideAvailabilityCalendarApiFactory.provideAvailabilityCalendarApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Needs configProvider, so Config must be resolvable before any Branch-related object is
   * requested.
   */
  private BranchWrapper branchWrapper() {
    return new BranchWrapper(useAppContextContext(), configProvider.get());
  }

  private BranchioHelper branchioHelper() {
    return new BranchioHelper(branchWrapper(), new LooperWrapper(), new HandlerWrapper());
  }

  private CatAnnouncementFactory catAnnouncementFactory() {
    return new CatAnnouncementFactory(useAppContextContext(), sharedPreferences(), roverData(), provideTrackersProvider.get());
  }

  private ConsolidatedServicesApi consolidatedServicesApi() {
    return RetrofitModule_ProvideConsolidatedServicesApiFactory.provideConsolidatedServicesApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * The Context is taken from the application instance through applicationModuleV2, not stored as
   * a field.
   */
  private Context context() {
    return ApplicationModuleV2_BindContextFactory.bindContext(applicationModuleV2, application);
  }

  private ConversationsApi conversationsApi() {
    return RetrofitModule_ProvideConversationsApiFactory.provideConversationsApi(retrofitModule, provideRetrofitProvider.get());
  }

  private ConversationsClient conversationsClient() {
    return new ConversationsClient(conversationsApi());
  }

  /**
   * Country settings need both configProvider and apiKey(). apiKey() is itself derived from
   * roverData(), so every call re-runs that whole chain.
   */
  private CountryConfiguration countryConfiguration() {
    return ApplicationModuleV2_ProvideCountryConfigurationFactory.provideCountryConfiguration(applicationModuleV2, configProvider.get(), apiKey());
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The string-keyed injector map is always empty here. Injectors are looked up only through the
    // class-keyed map, so a type missing from that map has no fallback.
    return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  private DogBuddyApi dogBuddyApi() {
    return RetrofitModule_ProvideDogBuddyApiFactory.provideDogBuddyApi(retrofitModule, provideRetrofitProvider.get());
  }

  private GlideBitmapLoader glideBitmapLoader() {
    return new GlideBitmapLoader(useAppContextContext());
  }

  private ImageAnalyzer imageAnalyzer() {
    return ApplicationModuleV2_ProvideImageAnalyzerFactory.provideImageAnalyzer(applicationModuleV2, useAppContextContext());
  }

  /**
   * Uploads use unauthorizedRetrofit(), while imagesApi() uses the shared provider.
   * ImageUploadClient therefore holds APIs from two different Retrofit sources, and the two should
   * not be unified without checking both call paths.
   */
  private ImageUploadApi imageUploadApi() {
    return RetrofitModule_ProvideImageUploadApiFactory.provideImageUploadApi(retrofitModule, unauthorizedRetrofit());
  }

  private ImageUploadClient imageUploadClient() {
    return new ImageUploadClient(imageUploadApi(), imagesApi());
  }

  private ImageUploadRepository imageUploadRepository() {
    return new ImageUploadRepository(roverData(), imageUploadClient(), sDVLogger());
  }

  private ImagesApi imagesApi() {
    return RetrofitModule_ProvideImagesApiFactory.provideImagesApi(retrofitModule, provideRetrofitProvider.get());
  }

  private InboxApi inboxApi() {
    return RetrofitModule_ProvideInboxApiFactory.provideInboxApi(retrofitModule, provideRetrofitProvider.get());
  }

  private InboxClient inboxClient() {
    return new InboxClient(inboxApi());
  }

  /**
   * Instances are obtained only through the builder, which supplies the modules and application
   * held in the final fields.
   */
  public static ApplicationComponentV2.Builder builder() {
    return new Builder();
  }

  /**
   * Builds every provider once. Order matters: each create call stores the providers passed to it,
   * and a field passed before it is assigned is still null at that point. The two DelegateFactory
   * placeholders are the only providers handed out before they are complete.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModuleV2 applicationModuleV2,
      final ApiModuleV2 apiModuleV2Param, final RetrofitModule retrofitModuleParam,
      final LoggerModule loggerModuleParam, final DatabaseModule databaseModuleParam,
      final ThirdPartyModule thirdPartyModuleParam, final LocaleModule localeModuleParam,
      final RoverApplication applicationParam) {

    // DoubleCheck creates the instance on the first get() and returns that same one afterwards.
    // This EventStreamHelper is therefore shared by DeveloperMetricsLogger and DaggerV1Factory.
    this.eventStreamHelperProvider = DoubleCheck.provider(EventStreamHelper_Factory.create());

    // Every get() returns the RoverApplication given to the component. It is used directly and
    // through the Context binding.
    this.applicationProvider = InstanceFactory.create(applicationParam);

    // Unscoped: the module method runs again on each get(). StorageWrapper, Config, the Room
    // storage, NetworkConnection, CloudflareSharedPreferences, TwilioNotifyManager and the device
    // and location providers all take their Context from here.
    this.bindAppContextProvider = ApplicationModuleV2_BindAppContextFactory.create(applicationModuleV2, applicationProvider);

    // Unscoped: each get() builds a new StorageWrapper, so ConfigStorage below gets a fresh one
    // every time it is built.
    this.storageWrapperProvider = StorageWrapper_Factory.create(bindAppContextProvider);

    // Unscoped as well. Only Config, the next line, is cached.
    this.configStorageProvider = ConfigStorage_Factory.create(storageWrapperProvider);

    this.configProvider = DoubleCheck.provider(Config_Factory.create(bindAppContextProvider, configStorageProvider));

    this.provideRoverNetworkEnvironmentProvider = ApiModuleV2_ProvideRoverNetworkEnvironmentFactory.create(apiModuleV2Param, applicationProvider);

    // Singleton container. provideRoverData is given this same instance on every call, and
    // DaggerV1Factory receives the container directly, so both work from one object.
    this.roverDataContainerProvider = DoubleCheck.provider(RoverDataContainer_Factory.create());

    // Unscoped: each get() runs the module method again over the shared container.
    this.provideRoverDataProvider = ApplicationModuleV2_ProvideRoverDataFactory.create(applicationModuleV2, roverDataContainerProvider);

    // One Room storage instance for the whole application.
    this.provideRoverStorageProvider = DoubleCheck.provider(DatabaseModule_ProvideRoverStorageFactory.create(databaseModuleParam, bindAppContextProvider));

    // Unscoped: the module derives the key from the rover data again on each get(). LoginHelper,
    // TwilioNotifyManager, the relationships data client and the tracking and authentication
    // interceptors all request it.
    this.provideApiKeyProvider = ApplicationModuleV2_ProvideApiKeyFactory.create(applicationModuleV2, provideRoverDataProvider);

    // Singleton, so LoginHelper, TwilioNotifyManager and the NetworkStatus binding share one
    // NetworkConnection.
    this.networkConnectionProvider = DoubleCheck.provider(NetworkConnection_Factory.create(bindAppContextProvider));

    // Retrofit and the HTTP client depend on each other's graph; their delegates are set further down.
    this.provideRetrofitProvider = new DelegateFactory<>();

    // This wraps the Retrofit placeholder while it is still empty. Creating it here is fine
    // because nothing in initialize calls get(). It resolves once the delegate is set near the end
    // of the method.
    this.provideExperimentApiProvider = RetrofitModule_ProvideExperimentApiFactory.create(retrofitModuleParam, provideRetrofitProvider);

    // Singleton. LoginHelper, TwilioNotifyManager and, through them, the tracking interceptor all
    // use this one ExperimentClient.
    this.experimentClientProvider = DoubleCheck.provider(ExperimentClient_Factory.create(configProvider, provideExperimentApiProvider, provideRoverNetworkEnvironmentProvider, BuildWrapper_Factory.create()));

    // Second placeholder. It is needed because the Twilio Retrofit below takes the client provider
    // before the five interceptors the client is built from exist. Any get() on it before its
    // delegate is set throws IllegalStateException, and setDelegate may be called only once.
    this.provideClientProvider = new DelegateFactory<>();

    // A separate Retrofit for Twilio built on the same client placeholder, so Twilio calls pass
    // through the same interceptors. Unscoped: each get() builds it anew.
    this.provideTwilioRetrofitProvider = RetrofitModule_ProvideTwilioRetrofitFactory.create(retrofitModuleParam, provideRoverNetworkEnvironmentProvider, provideClientProvider);

    this.provideTwilioNotifyApiProvider = RetrofitModule_ProvideTwilioNotifyApiFactory.create(retrofitModuleParam, provideTwilioRetrofitProvider);

    this.twilioNotifyClientProvider = TwilioNotifyClient_Factory.create(provideTwilioNotifyApiProvider);

    this.provideFirebaseInstanceIdProvider = ThirdPartyModule_ProvideFirebaseInstanceIdFactory.create(thirdPartyModuleParam);

    this.firebaseHelperProvider = FirebaseHelper_Factory.create(provideFirebaseInstanceIdProvider);

    // Singleton. Its ExperimentClient and NetworkConnection are singletons too, while its Context,
    // API key, Twilio client and Firebase helper come from unscoped providers.
    this.twilioNotifyManagerProvider = DoubleCheck.provider(TwilioNotifyManager_Factory.create(bindAppContextProvider, provideApiKeyProvider, twilioNotifyClientProvider, firebaseHelperProvider, networkConnectionProvider, experimentClientProvider));

    this.provideInboxApiProvider = RetrofitModule_ProvideInboxApiFactory.create(retrofitModuleParam, provideRetrofitProvider);

    this.inboxClientProvider = InboxClient_Factory.create(provideInboxApiProvider);

    this.provideReportCardApiProvider = RetrofitModule_ProvideReportCardApiFactory.create(retrofitModuleParam, provideRetrofitProvider);

    this.provideConversationsApiProvider = RetrofitModule_ProvideConversationsApiFactory.create(retrofitModuleParam, provideRetrofitProvider);

    this.conversationsClientProvider = ConversationsClient_Factory.create(provideConversationsApiProvider);

    this.reportCardNetworkClientProvider = ReportCardNetworkClient_Factory.create(provideReportCardApiProvider, conversationsClientProvider);

    // Unscoped: each get() builds a new LoginHelper. Its singleton dependencies (Config, storage,
    // NetworkConnection, ExperimentClient, TwilioNotifyManager) are the same objects across all
    // those instances.
    this.loginHelperProvider = LoginHelper_Factory.create(applicationProvider, provideRoverDataProvider, provideRoverStorageProvider, configProvider, provideApiKeyProvider, networkConnectionProvider, experimentClientProvider, twilioNotifyManagerProvider, inboxClientProvider, reportCardNetworkClientProvider);

    this.cloudflareSharedPreferencesProvider = CloudflareSharedPreferences_Factory.create(bindAppContextProvider, provideRoverNetworkEnvironmentProvider);

    // Unscoped. The tracking interceptor reaches this, so LoginHelper's whole chain has to be
    // wired before the client delegate is set.
    this.apiTrackerImplProvider = ApiTrackerImpl_Factory.create(configProvider, loginHelperProvider, cloudflareSharedPreferencesProvider);

    // Exposes ApiTrackerImpl as ApiTracker through the module binding. The tracking interceptor
    // depends only on the interface.
    this.bindApiTrackerProvider = ApiModuleV2_BindApiTrackerFactory.create(apiModuleV2Param, apiTrackerImplProvider);

    // The tracking interceptor needs both the tracker and the API key, so both must be assigned
    // before this line.
    this.trackingInterceptorProvider = TrackingInterceptor_Factory.create(bindApiTrackerProvider, provideApiKeyProvider);

    this.authenticationInterceptorProvider = AuthenticationInterceptor_Factory.create(provideApiKeyProvider);

    this.provideUserAgentProvider = ApiModuleV2_ProvideUserAgentFactory.create(apiModuleV2Param);

    this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(provideUserAgentProvider);

    // Singleton that shares the EventStreamHelper singleton. The network tracker built from it is
    // passed to the HTTP client.
    this.developerMetricsLoggerProvider = DoubleCheck.provider(DeveloperMetricsLogger_Factory.create(eventStreamHelperProvider));

    this.eventStreamNetworkTrackerProvider = EventStreamNetworkTracker_Factory.create(developerMetricsLoggerProvider);

    // The module derives NetworkStatus from the NetworkConnection singleton. The
    // network-connection interceptor built on it sits inside the shared HTTP client.
    this.bindNetworkStatusProvider = ApplicationModuleV2_BindNetworkStatusFactory.create(applicationModuleV2, networkConnectionProvider);

    this.networkConnectionInterceptorProvider = NetworkConnectionInterceptor_Factory.create(bindNetworkStatusProvider);

    // This delegate is set only after all five interceptor providers are assigned, because the
    // client factory stores the providers it is given here. DoubleCheck makes one client that both
    // the main and the Twilio Retrofit share. The graph is circular: the client needs the tracking
    // interceptor, which reaches ApiTrackerImpl, then LoginHelper, then ExperimentClient, then the
    // experiment API, and so comes back to Retrofit and this client.
    DelegateFactory.setDelegate(provideClientProvider, DoubleCheck.provider(ApiModuleV2_ProvideClientFactory.create(apiModuleV2Param, trackingInterceptorProvider, authenticationInterceptorProvider, userAgentInterceptorProvider, eventStreamNetworkTrackerProvider, networkConnectionInterceptorProvider)));

    // This completes the Retrofit placeholder created at the top of the method. Every
    // Retrofit-backed API provider resolves through it, whether it was created before or after
    // this line. Until this call, get() on provideRetrofitProvider throws IllegalStateException.
    DelegateFactory.setDelegate(provideRetrofitProvider, DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideRoverNetworkEnvironmentProvider, provideClientProvider)));

    this.provideRelationshipsApiProvider = RetrofitModule_ProvideRelationshipsApiFactory.create(retrofitModuleParam, provideRetrofitProvider);

    this.relationshipsClientProvider = RelationshipsClient_Factory.create(provideRelationshipsApiProvider);

    // Singleton built over the relationships client, which resolves through the main Retrofit
    // delegate.
    this.provideRelationshipsDataClientProvider = DoubleCheck.provider(ApplicationModuleV2_ProvideRelationshipsDataClientFactory.create(applicationModuleV2, relationshipsClientProvider, provideApiKeyProvider, provideRoverDataProvider));

    // Singleton, created once from the application Context.
    this.provideLocationHistoryProvider = DoubleCheck.provider(ApplicationModuleV2_ProvideLocationHistoryFactory.create(applicationModuleV2, bindAppContextProvider));

    // Unscoped: each get() builds a new DaggerV1Factory. Every dependency passed is a singleton or
    // the application instance, so all such factories see the same objects.
    this.daggerV1FactoryProvider = DaggerV1Factory_Factory.create(configProvider, eventStreamHelperProvider, provideRelationshipsDataClientProvider, developerMetricsLoggerProvider, provideLocationHistoryProvider, roverDataContainerProvider, applicationProvider);

    // Each get() returns a new subcomponent factory. The anonymous class captures this component,
    // so whatever it builds can reach the parent's providers. The same pattern repeats for every
    // activity, fragment and dialog below.
    this.activeVisitActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory get() {
        return new ActiveVisitActivitySubcomponentFactory();
      }
    };

    this.activeVisitNoteActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory get() {
        return new ActiveVisitNoteActivitySubcomponentFactory();
      }
    };

    this.careInfoActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory get() {
        return new CareInfoActivitySubcomponentFactory();
      }
    };

    this.startAdHocVisitActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent.Factory get() {
        return new StartAdHocVisitActivitySubcomponentFactory();
      }
    };

    this.videoInCallActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent.Factory get() {
        return new VideoInCallActivitySubcomponentFactory();
      }
    };

    this.videoCallReceiverActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent.Factory get() {
        return new VideoCallReceiverActivitySubcomponentFactory();
      }
    };

    this.videoCallOnboardingActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent.Factory get() {
        return new VideoCallOnboardingActivitySubcomponentFactory();
      }
    };

    this.requestEditorActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent.Factory get() {
        return new RequestEditorActivitySubcomponentFactory();
      }
    };

    this.lockRatesActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory get() {
        return new LockRatesActivitySubcomponentFactory();
      }
    };

    this.navBarActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory get() {
        return new NavBarActivitySubcomponentFactory();
      }
    };

    this.cancellationActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory get() {
        return new CancellationActivitySubcomponentFactory();
      }
    };

    this.assignmentUnitDetailsActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory get() {
        return new AssignmentUnitDetailsActivitySubcomponentFactory();
      }
    };

    this.styleGuideRDrawerActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent.Factory get() {
        return new StyleGuideRDrawerActivitySubcomponentFactory();
      }
    };

    this.styleGuideHomeActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent.Factory get() {
        return new StyleGuideHomeActivitySubcomponentFactory();
      }
    };

    this.styleGuideDesignSystemSubcomponentFactoryProvider = new Provider<ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent.Factory get() {
        return new StyleGuideDesignSystemSubcomponentFactory();
      }
    };

    this.groomingBookedConfirmationActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory get() {
        return new GroomingBookedConfirmationActivitySubcomponentFactory();
      }
    };

    this.roverDialogFragmentActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent.Factory get() {
        return new RoverDialogFragmentActivitySubcomponentFactory();
      }
    };

    this.assignmentConfirmationActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory get() {
        return new AssignmentConfirmationActivitySubcomponentFactory();
      }
    };

    this.petEditorActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory get() {
        return new PetEditorActivitySubcomponentFactory();
      }
    };

    this.conversationActivityV2SubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory get() {
        return new ConversationActivityV2SubcomponentFactory();
      }
    };

    this.messageThreadActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory get() {
        return new MessageThreadActivitySubcomponentFactory();
      }
    };

    this.askForZipActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory get() {
        return new AskForZipActivitySubcomponentFactory();
      }
    };

    this.loginWebViewActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory get() {
        return new LoginWebViewActivitySubcomponentFactory();
      }
    };

    this.locationSelectionDialogSubcomponentFactoryProvider = new Provider<ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory get() {
        return new LocationSelectionDialogSubcomponentFactory();
      }
    };

    this.myPetsActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory get() {
        return new MyPetsActivitySubcomponentFactory();
      }
    };

    this.deepLinkWithSplashActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory get() {
        return new DeepLinkWithSplashActivitySubcomponentFactory();
      }
    };

    this.deepLinkReceiverActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory get() {
        return new DeepLinkReceiverActivitySubcomponentFactory();
      }
    };

    this.sdvOnboardingActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent.Factory get() {
        return new SdvOnboardingActivitySubcomponentFactory();
      }
    };

    this.onboardingActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory get() {
        return new OnboardingActivitySubcomponentFactory();
      }
    };

    this.availabilityCalendarFragmentSubcomponentFactoryProvider = new Provider<ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory get() {
        return new AvailabilityCalendarFragmentSubcomponentFactory();
      }
    };

    this.preSearchPetQuestionFragmentSubcomponentFactoryProvider = new Provider<ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent.Factory get() {
        return new PreSearchPetQuestionFragmentSubcomponentFactory();
      }
    };

    this.reportCardActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent.Factory get() {
        return new ReportCardActivitySubcomponentFactory();
      }
    };

    this.pendingMessagesActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory get() {
        return new PendingMessagesActivitySubcomponentFactory();
      }
    };

    this.permissionActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory get() {
        return new PermissionActivitySubcomponentFactory();
      }
    };

    this.videoRecordFragmentSubcomponentFactoryProvider = new Provider<ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent.Factory get() {
        return new VideoRecordFragmentSubcomponentFactory();
      }
    };

    this.preSearchTimePlaceFragmentSubcomponentFactoryProvider = new Provider<ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent.Factory get() {
        return new PreSearchTimePlaceFragmentSubcomponentFactory();
      }
    };

    this.preSearchActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory get() {
        return new PreSearchActivitySubcomponentFactory();
      }
    };

    this.promoActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_PromoActivity.PromoActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_PromoActivity.PromoActivitySubcomponent.Factory get() {
        return new PromoActivitySubcomponentFactory();
      }
    };

    this.authenticationActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory get() {
        return new AuthenticationActivitySubcomponentFactory();
      }
    };

    this.dogBuddyOnboardingActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory get() {
        return new DogBuddyOnboardingActivitySubcomponentFactory();
      }
    };

    this.searchActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_SearchActivity.SearchActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_SearchActivity.SearchActivitySubcomponent.Factory get() {
        return new SearchActivitySubcomponentFactory();
      }
    };

    this.serviceSelectorActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent.Factory get() {
        return new ServiceSelectorActivitySubcomponentFactory();
      }
    };

    this.mainActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };

    this.surveyDialogFragmentSubcomponentFactoryProvider = new Provider<ContributeActivityModule_SurveyDialogFragment.SurveyDialogFragmentSubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_SurveyDialogFragment.SurveyDialogFragmentSubcomponent.Factory get() {
        return new SurveyDialogFragmentSubcomponentFactory();
      }
    };

    this.imageListActivitySubcomponentFactoryProvider = new Provider<ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory>() {
      @Override
      public ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory get() {
        return new ImageListActivitySubcomponentFactory();
      }
    };

    // This is the same factory pattern for a service, contributed through the service module
    // rather than the activity module.
    this.roverFirebaseMessagingServiceSubcomponentFactoryProvider = new Provider<ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent.Factory>() {
      @Override
      public ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent.Factory get() {
        return new RoverFirebaseMessagingServiceSubcomponentFactory();
      }
    };

    this.videoCallConnectionServiceSubcomponentFactoryProvider = new Provider<ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent.Factory>() {
      @Override
      public ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent.Factory get() {
        return new VideoCallConnectionServiceSubcomponentFactory();
      }
    };

    // This is the same factory pattern for a broadcast receiver, contributed through its own
    // module.
    this.videoCallBroadcastReceiverSubcomponentFactoryProvider = new Provider<ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent.Factory get() {
        return new VideoCallBroadcastReceiverSubcomponentFactory();
      }
    };

    // Unscoped: each get() returns a new wrapper over the application Context.
    this.notificationManagerWrapperProvider = NotificationManagerWrapper_Factory.create(bindAppContextProvider);

    // Singleton: the module method runs only on the first get().
    this.provideTrackersProvider = DoubleCheck.provider(ApplicationModuleV2_ProvideTrackersFactory.create(applicationModuleV2));

    // Resolves through the main Retrofit and so through the shared HTTP client and its
    // interceptors.
    this.provideDevicesApiProvider = RetrofitModule_ProvideDevicesApiFactory.create(retrofitModuleParam, provideRetrofitProvider);

    this.devicesClientProvider = DevicesClient_Factory.create(provideDevicesApiProvider);

    // Singleton. Its devices client goes through the main Retrofit, and its trackers are the
    // cached module result above.
    this.deviceHelperProvider = DoubleCheck.provider(DeviceHelper_Factory.create(bindAppContextProvider, notificationManagerWrapperProvider, provideTrackersProvider, devicesClientProvider));

  }

    /**
     * Wires the second half of the object graph. Each create call only stores the providers passed
     * to it, and nothing is built until get() is called. A field read here is captured as it
     * stands at that moment. So bindAppContextProvider, provideRetrofitProvider, configProvider,
     * provideRoverDataProvider, provideApiKeyProvider, experimentClientProvider,
     * networkConnectionProvider, notificationManagerWrapperProvider and the other inputs this
     * method reads but never assigns must already be set before it runs. A field still null here
     * stays null inside the factory, and the first get() that reaches it fails.
     */
    private void initialize2(final ApplicationModuleV2 applicationModuleV2, final ApiModuleV2 apiModuleV2, final RetrofitModule retrofitModule, final LoggerModule loggerModule, final DatabaseModule databaseModule, final ThirdPartyModule thirdPartyModule, final LocaleModule localeModule, final RoverApplication applicationArg) {
        this.telecomManagerWrapperProvider = TelecomManagerWrapper_Factory.create(bindAppContextProvider);
        this.toastWrapperProvider = ToastWrapper_Factory.create(bindAppContextProvider);
        this.localBroadcastManagerWrapperProvider = LocalBroadcastManagerWrapper_Factory.create(bindAppContextProvider);
        this.audioManagerWrapperProvider = AudioManagerWrapper_Factory.create(bindAppContextProvider);
        // VideoCallManager is memoized. Its dependencies are resolved once, at the first get, and
        // are then held for the life of the component. It also reads
        // notificationManagerWrapperProvider and configProvider, which must already be assigned.
        this.videoCallManagerProvider = DoubleCheck.provider(VideoCallManager_Factory.create(bindAppContextProvider, telecomManagerWrapperProvider, notificationManagerWrapperProvider, toastWrapperProvider, localBroadcastManagerWrapperProvider, BuildWrapper_Factory.create(), audioManagerWrapperProvider, configProvider));
        this.providesRemoteLoggerProvider = LoggerModule_ProvidesRemoteLoggerFactory.create(loggerModule);
        // ActiveVisitNotificationManager is memoized, while the remote logger provider it uses is
        // not. The logger it holds is the one obtained at its first construction.
        this.activeVisitNotificationManagerProvider = DoubleCheck.provider(ActiveVisitNotificationManager_Factory.create(providesRemoteLoggerProvider, bindAppContextProvider));
        this.provideActiveVisitDaoProvider = DatabaseModule_ProvideActiveVisitDaoFactory.create(databaseModule, provideRoverStorageProvider);
        this.glideBitmapLoaderProvider = GlideBitmapLoader_Factory.create(bindAppContextProvider);
        this.provideActiveVisitApiProvider = RetrofitModule_ProvideActiveVisitApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.activeVisitClientProvider = ActiveVisitClient_Factory.create(provideActiveVisitApiProvider);
        // This is memoized, so every consumer shares one LongDateProvider.
        this.longDateProvider = DoubleCheck.provider(LongDateProvider_Factory.create());
        // Country configuration is unmemoized and is derived from config and the API key on each
        // get.
        this.provideCountryConfigurationProvider = ApplicationModuleV2_ProvideCountryConfigurationFactory.create(applicationModuleV2, configProvider, provideApiKeyProvider);
        this.sDVLoggerProvider = SDVLogger_Factory.create(providesRemoteLoggerProvider);
        // The repository is not memoized, so every get builds a new ActiveVisitRepository. This
        // includes the gets made through the image checks and the end-visit worker factory below.
        // Only longDateProvider among its inputs is memoized in this method.
        this.activeVisitRepositoryProvider = ActiveVisitRepository_Factory.create(provideActiveVisitDaoProvider, bindAppContextProvider, glideBitmapLoaderProvider, FileWriter_Factory.create(), RoverSchedulers_Factory.create(), provideRoverDataProvider, activeVisitClientProvider, longDateProvider, provideCountryConfigurationProvider, ConversionUtils_Factory.create(), provideLocationHistoryProvider, sDVLoggerProvider, experimentClientProvider);
        // This is memoized, so one OkHttp-style client with these four interceptors or trackers is
        // shared by every unauthorized Retrofit built from it. Changes to the interceptor list
        // take effect only for a new component.
        this.provideUnauthorizedClientProvider = DoubleCheck.provider(ApiModuleV2_ProvideUnauthorizedClientFactory.create(apiModuleV2, trackingInterceptorProvider, userAgentInterceptorProvider, eventStreamNetworkTrackerProvider, networkConnectionInterceptorProvider));
        // The unauthorized Retrofit is not memoized, so each get builds a new one. All of them
        // wrap the single memoized unauthorized client from the line above.
        this.provideUnauthorizedRetrofitProvider = RetrofitModule_ProvideUnauthorizedRetrofitFactory.create(retrofitModule, provideUnauthorizedClientProvider, provideRoverNetworkEnvironmentProvider);
        // Image upload goes through the unauthorized Retrofit, while the images API on the next
        // line uses provideRetrofitProvider. The upload client therefore combines two different
        // HTTP stacks.
        this.provideImageUploadApiProvider = RetrofitModule_ProvideImageUploadApiFactory.create(retrofitModule, provideUnauthorizedRetrofitProvider);
        this.provideImagesApiProvider = RetrofitModule_ProvideImagesApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.imageUploadClientProvider = ImageUploadClient_Factory.create(provideImageUploadApiProvider, provideImagesApiProvider);
        this.imageUploadRepositoryProvider = ImageUploadRepository_Factory.create(provideRoverDataProvider, imageUploadClientProvider, sDVLoggerProvider);
        // Each get builds its own ActiveVisitRepository and ImageUploadRepository, because neither
        // provider is memoized.
        this.activeVisitImageChecksProvider = ActiveVisitImageChecks_Factory.create(activeVisitRepositoryProvider, imageUploadRepositoryProvider, sDVLoggerProvider);
        // This is an unmemoized provider of an assisted factory, and each get returns a new
        // factory that holds these four providers.
        this.endVisitWorker_AssistedFactoryProvider = EndVisitWorker_AssistedFactory_Factory.create(provideRoverDataProvider, activeVisitRepositoryProvider, activeVisitImageChecksProvider, sDVLoggerProvider);
        this.cleanUpDBWorker_AssistedFactoryProvider = CleanUpDBWorker_AssistedFactory_Factory.create(provideRoverDataProvider);
        // Api is memoized and depends only on the network environment provider.
        this.apiProvider = DoubleCheck.provider(Api_Factory.create(provideRoverNetworkEnvironmentProvider));
        this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(ApplicationModuleV2_ProvideFusedLocationProviderClientFactory.create(applicationModuleV2, bindAppContextProvider));
        // This is memoized, so all consumers share one WorkManager-typed instance obtained from
        // the application context.
        this.providesWorkManagerProvider = DoubleCheck.provider(ApplicationModuleV2_ProvidesWorkManagerFactory.create(applicationModuleV2, bindAppContextProvider));
        this.provideLocationManagerProvider = DoubleCheck.provider(ApplicationModuleV2_ProvideLocationManagerFactory.create(applicationModuleV2, bindAppContextProvider));
        this.provideBaseUrlsProvider = RetrofitModule_ProvideBaseUrlsFactory.create(retrofitModule, provideUnauthorizedRetrofitProvider);
        // The BaseUrlsClient is memoized even though the API provider it is built from is not. The
        // client created at the first get is reused afterwards.
        this.baseUrlsClientProvider = DoubleCheck.provider(BaseUrlsClient_Factory.create(provideBaseUrlsProvider));
        this.provideRequestEditorApiProvider = RetrofitModule_ProvideRequestEditorApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.requestEditorClientProvider = RequestEditorClient_Factory.create(provideRequestEditorApiProvider);
        this.providePhoneVerificationAPIProvider = RetrofitModule_ProvidePhoneVerificationAPIFactory.create(retrofitModule, provideRetrofitProvider);
        this.phoneVerificationClientProvider = PhoneVerificationClient_Factory.create(providePhoneVerificationAPIProvider);
        this.provideUserApiProvider = RetrofitModule_ProvideUserApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.userClientProvider = UserClient_Factory.create(provideUserApiProvider);
        // The repository is unmemoized and draws on seven providers. userClientProvider,
        // phoneVerificationClientProvider and requestEditorClientProvider are assigned above, so
        // they are captured non-null.
        this.requestEditorRepositoryProvider = RequestEditorRepository_Factory.create(requestEditorClientProvider, provideRoverDataProvider, provideRelationshipsDataClientProvider, phoneVerificationClientProvider, userClientProvider, baseUrlsClientProvider, providesRemoteLoggerProvider);
        // bindContextProvider is built from applicationProvider and is a different
        // Provider<Context> from bindAppContextProvider, which most factories here use. It is
        // assigned here, before the first reads at the DateMessageFormatter and
        // RequestEditorViewModel lines, and that order must hold. Moving it below them would
        // capture null.
        this.bindContextProvider = ApplicationModuleV2_BindContextFactory.create(applicationModuleV2, applicationProvider);
        this.provideSharedPreferencesProvider = ApplicationModuleV2_ProvideSharedPreferencesFactory.create(applicationModuleV2, bindAppContextProvider);
        this.catAnnouncementFactoryProvider = CatAnnouncementFactory_Factory.create(bindAppContextProvider, provideSharedPreferencesProvider, provideRoverDataProvider, provideTrackersProvider);
        this.providesProvider = LocaleModule_ProvidesFactory.create(localeModule, bindAppContextProvider);
        // This uses bindContextProvider, while the locale provider it also takes was built from
        // bindAppContextProvider.
        this.dateMessageFormatterProvider = DateMessageFormatter_Factory.create(bindContextProvider, providesProvider);
        // RequestEditorViewModel is unmemoized, and through the map each request for it builds a
        // new instance.
        this.requestEditorViewModelProvider = RequestEditorViewModel_Factory.create(requestEditorRepositoryProvider, configProvider, provideCountryConfigurationProvider, bindContextProvider, catAnnouncementFactoryProvider, provideApiKeyProvider, networkConnectionProvider, provideRoverDataProvider, experimentClientProvider, dateMessageFormatterProvider, provideTrackersProvider);
        this.provideLockRatesApiProvider = RetrofitModule_ProvideLockRatesApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.lockRatesClientProvider = LockRatesClient_Factory.create(provideLockRatesApiProvider);
        this.lockRatesRepositoryProvider = LockRatesRepository_Factory.create(lockRatesClientProvider);
        this.lockRatesViewModelProvider = LockRatesViewModel_Factory.create(lockRatesRepositoryProvider, networkConnectionProvider);
        // Both values are cast to the raw Provider because Provider<RequestEditorViewModel> is not
        // a Provider<ViewModel>, since Java generics are invariant. The 2 passed to builder is the
        // expected number of entries and matches the two put calls; keep it in step when a
        // ViewModel is added. The map values are the unmemoized providers, so each lookup through
        // the map builds a fresh ViewModel.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(RequestEditorViewModel.class, ((Provider) requestEditorViewModelProvider)).put(LockRatesViewModel.class, ((Provider) lockRatesViewModelProvider)).build();
        // The ViewModelFactory is a single memoized instance that keeps the map above. The
        // ViewModels it hands out still come from unmemoized providers.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        this.sTCHelperProvider = DoubleCheck.provider(STCHelper_Factory.create(experimentClientProvider, configProvider));
        this.providePetEditorApiProvider = RetrofitModule_ProvidePetEditorApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.petEditorClientProvider = PetEditorClient_Factory.create(providePetEditorApiProvider);
        this.roverPreferencesProvider = RoverPreferences_Factory.create(bindAppContextProvider);
        // RoverSchedulers_Factory.create() is called again here and in the next line. Each call
        // yields a separate factory object.
        this.petEditorRepositoryProvider = PetEditorRepository_Factory.create(petEditorClientProvider, provideRoverDataProvider, roverPreferencesProvider, RoverSchedulers_Factory.create());
        this.reactNativeDataManagerProvider = ReactNativeDataManager_Factory.create(provideRoverDataProvider, configProvider, petEditorRepositoryProvider, RoverSchedulers_Factory.create());
        // ReactInstanceManager is memoized, so its inputs are resolved once. These include
        // cloudflareSharedPreferencesProvider and applicationProvider, which must already be
        // assigned.
        this.provideReactInstanceManagerProvider = DoubleCheck.provider(ThirdPartyModule_ProvideReactInstanceManagerFactory.create(thirdPartyModule, provideRoverDataProvider, reactNativeDataManagerProvider, bindAppContextProvider, applicationProvider, cloudflareSharedPreferencesProvider));
        this.provideCancellationApiProvider = RetrofitModule_ProvideCancellationApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.provideResourcesProvider = ApplicationModuleV2_ProvideResourcesFactory.create(applicationModuleV2, bindAppContextProvider);
        this.provideAssignmentApiProvider = RetrofitModule_ProvideAssignmentApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.provideMessagingApiProvider = RetrofitModule_ProvideMessagingApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.provideVideoCallApiProvider = RetrofitModule_ProvideVideoCallApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.roverNotificationManagerProvider = RoverNotificationManager_Factory.create(bindAppContextProvider, notificationManagerWrapperProvider, provideApiKeyProvider, experimentClientProvider);
        // FileDeleter is memoized and is built from applicationProvider, not from either context
        // provider.
        this.provideFileDeleterProvider = DoubleCheck.provider(ApplicationModuleV2_ProvideFileDeleterFactory.create(applicationModuleV2, applicationProvider));
        // provideRoverDataProvider is passed as a raw Provider here and in the next line, so its
        // element type is not checked against what these factories declare.
        this.handlerBasedRemoteImageProcessorProvider = DoubleCheck.provider(HandlerBasedRemoteImageProcessor_Factory.create(bindAppContextProvider, (Provider) provideRoverDataProvider, imageUploadClientProvider, provideApiKeyProvider, networkConnectionProvider));
        this.jobBasedRemoteImageProcessorProvider = JobBasedRemoteImageProcessor_Factory.create(bindAppContextProvider, (Provider) provideRoverDataProvider, imageUploadClientProvider, provideApiKeyProvider);
        // This receives both image processor implementations together with config. The
        // handler-based one is memoized, so every get that yields it returns one shared instance.
        // The job-based one is not memoized, so a new one is built on each get.
        this.provideRemoteImageProcessorProvider = ApplicationModuleV2_ProvideRemoteImageProcessorFactory.create(applicationModuleV2, configProvider, handlerBasedRemoteImageProcessorProvider, jobBasedRemoteImageProcessorProvider);
        this.mediaUploadLoggerProvider = DoubleCheck.provider(MediaUploadLogger_Factory.create(provideTrackersProvider));
        this.providesPlacesClientProvider = DoubleCheck.provider(ApplicationModuleV2_ProvidesPlacesClientFactory.create(applicationModuleV2, bindAppContextProvider));
        this.branchWrapperProvider = BranchWrapper_Factory.create(bindAppContextProvider, configProvider);
        this.branchioHelperProvider = BranchioHelper_Factory.create(branchWrapperProvider, LooperWrapper_Factory.create(), HandlerWrapper_Factory.create());
        this.provideNotificationApiProvider = RetrofitModule_ProvideNotificationApiFactory.create(retrofitModule, provideRetrofitProvider);
        this.notificationClientProvider = NotificationClient_Factory.create(provideNotificationApiProvider);
        this.notificationRepositoryProvider = NotificationRepository_Factory.create(notificationClientProvider);
        // NotificationPresenter is memoized, so the repository and locale it receives at its first
        // get are the ones it keeps.
        this.notificationPresenterProvider = DoubleCheck.provider(NotificationPresenter_Factory.create(configProvider, notificationRepositoryProvider, provideRoverDataProvider, providesProvider));
        this.provideSearchApiProvider = RetrofitModule_ProvideSearchApiFactory.create(retrofitModule, provideRetrofitProvider);
    }

  /**
   * Fills every injected member of the application and returns the same instance. The order
   * matters only for the last step. injectAfterInject runs after all members are set, so anything
   * it reads is already present. Moving it earlier would let it see unset members.
   */
  private RoverApplication injectRoverApplication(RoverApplication instance) {
    RoverApplication_MembersInjector.injectEventStreamHelper(instance, eventStreamHelperProvider.get());
    RoverApplication_MembersInjector.injectBranchHelper(instance, branchioHelper());
    RoverApplication_MembersInjector.injectConfig(instance, configProvider.get());
    RoverApplication_MembersInjector.injectWorkerFactory(instance, factory());
    // The Provider is passed rather than get(), so no DaggerV1Factory is built while the
    // application is being injected.
    RoverApplication_MembersInjector.injectDaggerV1Factory(instance, daggerV1FactoryProvider);
    // This dispatching injector is backed by the class-to-factory map below. Only classes listed
    // there can be injected through it.
    RoverApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    RoverApplication_MembersInjector.injectRoverDataContainer(instance, roverDataContainerProvider.get());
    RoverApplication_MembersInjector.injectRoverNotificationManager(instance, roverNotificationManager());
    RoverApplication_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
    RoverApplication_MembersInjector.injectVideoCallManager(instance, videoCallManagerProvider.get());
    RoverApplication_MembersInjector.injectTwilioNotifyManager(instance, twilioNotifyManagerProvider.get());
    RoverApplication_MembersInjector.injectActiveVisitDao(instance, activeVisitDao());
    RoverApplication_MembersInjector.injectNotificationManager(instance, activeVisitNotificationManagerProvider.get());
    // Must stay the final call. See the note on ordering above.
    RoverApplication_MembersInjector.injectAfterInject(instance);
    return instance;
  }

  /**
   * A new wrapper on each call. Callers do not share one instance.
   */
  private LocalBroadcastManagerWrapper localBroadcastManagerWrapper() {
    return new LocalBroadcastManagerWrapper(useAppContextContext());
  }

  /**
   * Resolves most dependencies now through get() or fresh factory calls. The ApiKey is the
   * exception and stays a Provider. Each call yields a separate LoginHelper.
   */
  private LoginHelper loginHelper() {
    return new LoginHelper(application, roverData(), provideRoverStorageProvider.get(), configProvider.get(), provideApiKeyProvider, networkConnectionProvider.get(), experimentClientProvider.get(), twilioNotifyManagerProvider.get(), inboxClient(), reportCardNetworkClient());
  }

  // Subcomponent factory for each Android class that takes members injection.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // 48 = the count of put calls below. Keep the two in step when adding or removing a class.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(48)
        .put(ActiveVisitActivity.class, (Provider) activeVisitActivitySubcomponentFactoryProvider)
        .put(ActiveVisitNoteActivity.class, (Provider) activeVisitNoteActivitySubcomponentFactoryProvider)
        .put(CareInfoActivity.class, (Provider) careInfoActivitySubcomponentFactoryProvider)
        .put(StartAdHocVisitActivity.class, (Provider) startAdHocVisitActivitySubcomponentFactoryProvider)
        .put(VideoInCallActivity.class, (Provider) videoInCallActivitySubcomponentFactoryProvider)
        .put(VideoCallReceiverActivity.class, (Provider) videoCallReceiverActivitySubcomponentFactoryProvider)
        .put(VideoCallOnboardingActivity.class, (Provider) videoCallOnboardingActivitySubcomponentFactoryProvider)
        .put(RequestEditorActivity.class, (Provider) requestEditorActivitySubcomponentFactoryProvider)
        .put(LockRatesActivity.class, (Provider) lockRatesActivitySubcomponentFactoryProvider)
        .put(NavBarActivity.class, (Provider) navBarActivitySubcomponentFactoryProvider)
        .put(CancellationActivity.class, (Provider) cancellationActivitySubcomponentFactoryProvider)
        .put(AssignmentUnitDetailsActivity.class, (Provider) assignmentUnitDetailsActivitySubcomponentFactoryProvider)
        .put(StyleGuideRDrawerActivity.class, (Provider) styleGuideRDrawerActivitySubcomponentFactoryProvider)
        .put(StyleGuideHomeActivity.class, (Provider) styleGuideHomeActivitySubcomponentFactoryProvider)
        .put(StyleGuideDesignSystem.class, (Provider) styleGuideDesignSystemSubcomponentFactoryProvider)
        .put(GroomingBookedConfirmationActivity.class, (Provider) groomingBookedConfirmationActivitySubcomponentFactoryProvider)
        .put(RoverDialogFragmentActivity.class, (Provider) roverDialogFragmentActivitySubcomponentFactoryProvider)
        .put(AssignmentConfirmationActivity.class, (Provider) assignmentConfirmationActivitySubcomponentFactoryProvider)
        .put(PetEditorActivity.class, (Provider) petEditorActivitySubcomponentFactoryProvider)
        .put(ConversationActivityV2.class, (Provider) conversationActivityV2SubcomponentFactoryProvider)
        .put(MessageThreadActivity.class, (Provider) messageThreadActivitySubcomponentFactoryProvider)
        .put(AskForZipActivity.class, (Provider) askForZipActivitySubcomponentFactoryProvider)
        .put(LoginWebViewActivity.class, (Provider) loginWebViewActivitySubcomponentFactoryProvider)
        .put(LocationSelectionDialog.class, (Provider) locationSelectionDialogSubcomponentFactoryProvider)
        .put(MyPetsActivity.class, (Provider) myPetsActivitySubcomponentFactoryProvider)
        .put(DeepLinkWithSplashActivity.class, (Provider) deepLinkWithSplashActivitySubcomponentFactoryProvider)
        .put(DeepLinkReceiverActivity.class, (Provider) deepLinkReceiverActivitySubcomponentFactoryProvider)
        .put(SdvOnboardingActivity.class, (Provider) sdvOnboardingActivitySubcomponentFactoryProvider)
        .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
        .put(AvailabilityCalendarFragment.class, (Provider) availabilityCalendarFragmentSubcomponentFactoryProvider)
        .put(PreSearchPetQuestionFragment.class, (Provider) preSearchPetQuestionFragmentSubcomponentFactoryProvider)
        .put(ReportCardActivity.class, (Provider) reportCardActivitySubcomponentFactoryProvider)
        .put(PendingMessagesActivity.class, (Provider) pendingMessagesActivitySubcomponentFactoryProvider)
        .put(PermissionActivity.class, (Provider) permissionActivitySubcomponentFactoryProvider)
        .put(VideoRecordFragment.class, (Provider) videoRecordFragmentSubcomponentFactoryProvider)
        .put(PreSearchTimePlaceFragment.class, (Provider) preSearchTimePlaceFragmentSubcomponentFactoryProvider)
        .put(PreSearchActivity.class, (Provider) preSearchActivitySubcomponentFactoryProvider)
        .put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider)
        .put(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentFactoryProvider)
        .put(DogBuddyOnboardingActivity.class, (Provider) dogBuddyOnboardingActivitySubcomponentFactoryProvider)
        .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
        .put(ServiceSelectorActivity.class, (Provider) serviceSelectorActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(SurveyDialogFragment.class, (Provider) surveyDialogFragmentSubcomponentFactoryProvider)
        .put(ImageListActivity.class, (Provider) imageListActivitySubcomponentFactoryProvider)
        .put(RoverFirebaseMessagingService.class, (Provider) roverFirebaseMessagingServiceSubcomponentFactoryProvider)
        .put(VideoCallConnectionService.class, (Provider) videoCallConnectionServiceSubcomponentFactoryProvider)
        .put(VideoCallBroadcastReceiver.class, (Provider) videoCallBroadcastReceiverSubcomponentFactoryProvider).build();
  }

  // Assisted worker factories keyed by the worker class they create.
  private Map<Class<? extends ListenableWorker>, 
      Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory() {
    // The raw casts bridge from each worker's own assisted factory Provider to
    // Provider<ChildWorkerFactory>, which generics will not convert implicitly.
    return ImmutableMap.of(EndVisitWorker.class, (Provider) endVisitWorker_AssistedFactoryProvider, CleanUpDBWorker.class, (Provider) cleanUpDBWorker_AssistedFactoryProvider);
  }

  /**
   * This and the other API methods below call the module method again each time. Only what
   * provideRetrofitProvider hands back may be shared between calls.
   */
  private MeetAndGreetSurveyApi meetAndGreetSurveyApi() {
    return RetrofitModule_ProvideMeetAndGreetSurveyApiFactory.provideMeetAndGreetSurveyApi(retrofitModule, provideRetrofitProvider.get());
  }

  private MessagingApi messagingApi() {
    return RetrofitModule_ProvideMessagingApiFactory.provideMessagingApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Depends only on the module and the application, not on Retrofit. It can be built before any
   * network binding is used.
   */
  private NetworkEnvironment networkEnvironment() {
    return ApiModuleV2_ProvideRoverNetworkEnvironmentFactory.provideRoverNetworkEnvironment(apiModuleV2, application);
  }

  private NotificationApi notificationApi() {
    return RetrofitModule_ProvideNotificationApiFactory.provideNotificationApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * Each call builds a new NotificationApi and wraps it. Two clients from separate calls do not
   * share an API object.
   */
  private NotificationClient notificationClient() {
    return new NotificationClient(notificationApi());
  }

  /**
   * A new wrapper on each call, built the same way as the local broadcast wrapper above.
   */
  private NotificationManagerWrapper notificationManagerWrapper() {
    return new NotificationManagerWrapper(useAppContextContext());
  }

  /**
   * The chain NotificationRepository → NotificationClient → NotificationApi is rebuilt in full on
   * every call.
   */
  private NotificationRepository notificationRepository() {
    return new NotificationRepository(notificationClient());
  }

  private PaymentApi paymentApi() {
    return RetrofitModule_ProvidePaymentApiFactory.providePaymentApi(retrofitModule, provideRetrofitProvider.get());
  }

  private PetEditorApi petEditorApi() {
    return RetrofitModule_ProvidePetEditorApiFactory.providePetEditorApi(retrofitModule, provideRetrofitProvider.get());
  }

  private PetEditorClient petEditorClient() {
    return new PetEditorClient(petEditorApi());
  }

  /**
   * A new RoverSchedulers is constructed for each repository, and the rest of the graph does not
   * hold one. roverData() and roverPreferences() are invoked anew for each repository as well.
   */
  private PetEditorRepository petEditorRepository() {
    return new PetEditorRepository(petEditorClient(), roverData(), roverPreferences(), new RoverSchedulers());
  }

  private PhoneVerificationAPI phoneVerificationAPI() {
    return RetrofitModule_ProvidePhoneVerificationAPIFactory.providePhoneVerificationAPI(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * A fresh PhoneVerificationAPI is obtained for every client built here.
   */
  private PhoneVerificationClient phoneVerificationClient() {
    return new PhoneVerificationClient(phoneVerificationAPI());
  }

  private ProfileApi profileApi() {
    return RetrofitModule_ProvideProfileApiFactory.provideProfileApi(retrofitModule, provideRetrofitProvider.get());
  }

  private RebookApi rebookApi() {
    return RetrofitModule_ProvideRebookApiFactory.provideRebookApi(retrofitModule, provideRetrofitProvider.get());
  }

  private ReferralApi referralApi() {
    return RetrofitModule_ProvideReferralApiFactory.provideReferralApi(retrofitModule, provideRetrofitProvider.get());
  }

  private UserApi userApi() {
    return RetrofitModule_ProvideUserApiFactory.provideUserApi(retrofitModule , provideRetrofitProvider.get());
  }

  private UserClient userClient() {
    return new UserClient(userApi());
  }

  private ReportCardApi reportCardApi() {
    return RetrofitModule_ProvideReportCardApiFactory.provideReportCardApi(retrofitModule , provideRetrofitProvider.get());
  }

  private ReportCardNetworkClient reportCardNetworkClient() {
    // ReportCardApi is recreated on each call from the one Retrofit held by
    // provideRetrofitProvider. Every call therefore gets a new API object built against that
    // Retrofit.
    return new ReportCardNetworkClient(reportCardApi(), conversationsClient());
  }

  private ReportCardDataClient reportCardDataClient() {
    return ApplicationModuleV2_ProvideReportCardDataClientFactory.provideReportCardDataClient(applicationModuleV2, reportCardNetworkClient(), roverData(), apiProvider.get());
  }

  private SearchApi searchApi() {
    return RetrofitModule_ProvideSearchApiFactory.provideSearchApi(retrofitModule , provideRetrofitProvider.get());
  }

  private SessionApi sessionApi() {
    return RetrofitModule_ProvideSessionApiFactory.provideSessionApi(retrofitModule , provideRetrofitProvider.get());
  }

  private Resources resources() {
    return ApplicationModuleV2_ProvideResourcesFactory.provideResources(applicationModuleV2, useAppContextContext());
  }

  private RequestEditorApi requestEditorApi() {
    return RetrofitModule_ProvideRequestEditorApiFactory.provideRequestEditorApi(retrofitModule , provideRetrofitProvider.get());
  }

  private RequestEditorClient requestEditorClient() {
    return new RequestEditorClient(requestEditorApi());
  }

  private RequestEditorRepository requestEditorRepository() {
    // The relationships client and base URLs client are shared through providers. The request
    // editor client, phone verification client and user client are built new for each repository.
    return new RequestEditorRepository(requestEditorClient(), roverData(), provideRelationshipsDataClientProvider.get(), phoneVerificationClient(), userClient(), baseUrlsClientProvider.get(), LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule));
  }

  private RoverData roverData() {
    // RoverData is produced from the shared RoverDataContainer on every call. Whatever the module
    // returns reflects that one container.
    return ApplicationModuleV2_ProvideRoverDataFactory.provideRoverData(applicationModuleV2, roverDataContainerProvider.get());
  }

  private RoverNotificationManager roverNotificationManager() {
    // The ApiKey provider is passed itself rather than a resolved key. The notification manager
    // can then read the key when it needs it, not once at construction.
    return new RoverNotificationManager(useAppContextContext(), notificationManagerWrapper(), provideApiKeyProvider, experimentClientProvider.get());
  }

  private RoverPreferences roverPreferences() {
    return new RoverPreferences(useAppContextContext());
  }

  private SharedPreferences sharedPreferences() {
    return ApplicationModuleV2_ProvideSharedPreferencesFactory.provideSharedPreferences(applicationModuleV2, useAppContextContext());
  }

  private ToastWrapper toastWrapper() {
    return new ToastWrapper(useAppContextContext());
  }

  private TodayDashboardApi todayDashboardApi() {
    return RetrofitModule_ProvideTodayDashboardApiFactory.provideTodayDashboardApi(retrofitModule , provideRetrofitProvider.get());
  }

  private SDVLogger sDVLogger() {
    return new SDVLogger(LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule));
  }

  private TodayItemDao todayItemDao() {
    return DatabaseModule_ProvideTodayItemDaoFactory.provideTodayItemDao(databaseModule, provideRoverStorageProvider.get());
  }

  private UIDates uIDates() {
    return LocaleModule_ProvidesFactory.provides(localeModule, useAppContextContext());
  }

  private Retrofit unauthorizedRetrofit() {
    // DoubleCheck.lazy defers building the OkHttpClient until Retrofit first asks for it, and then
    // keeps that first client for later calls. Passing provideUnauthorizedClientProvider.get()
    // here instead would build the client eagerly each time this method runs.
    return RetrofitModule_ProvideUnauthorizedRetrofitFactory.provideUnauthorizedRetrofit(retrofitModule, DoubleCheck.lazy(provideUnauthorizedClientProvider), networkEnvironment());
  }

  private Context useAppContextContext() {
    // Called for every Context dependency, so the module is asked again each time. It always
    // receives the same application instance.
    return ApplicationModuleV2_BindAppContextFactory.bindAppContext(applicationModuleV2, application);
  }

  private VideoCallApi videoCallApi() {
    return RetrofitModule_ProvideVideoCallApiFactory.provideVideoCallApi(retrofitModule , provideRetrofitProvider.get());
  }

  @Override
  public AppWorkerFactory factory() {
    // The worker factory map is rebuilt on each call. Callers that call factory() twice get two
    // separate AppWorkerFactory objects.
    return new AppWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
  }

  @Override
  public void inject(RoverApplication app) {
    // Sets the application's injected members. It needs the provider fields, so it only works
    // after construction has finished.
    injectRoverApplication(app);
  }

  private DaggerApplicationComponentV2(ApplicationModuleV2 applicationModuleV2,
      ApiModuleV2 apiModuleV2, RetrofitModule retrofitModule, LoggerModule loggerModule,
      DatabaseModule databaseModule, ThirdPartyModule thirdPartyModule, LocaleModule localeModule,
      RoverApplication applicationParam) {
    this.applicationModuleV2 = applicationModuleV2;
    this.application = applicationParam;
    this.databaseModule = databaseModule;
    this.retrofitModule = retrofitModule;
    this.loggerModule = loggerModule;
    this.apiModuleV2 = apiModuleV2;
    this.localeModule = localeModule;
    initialize(applicationModuleV2, apiModuleV2, retrofitModule, loggerModule, databaseModule, thirdPartyModule, localeModule, applicationParam);
    // The module fields are assigned above before either initialize method runs. These two calls
    // must finish before any inject method or private factory method is used, because they fill
    // the provider fields.
    initialize2(applicationModuleV2, apiModuleV2, retrofitModule, loggerModule, databaseModule, thirdPartyModule, localeModule, applicationParam);

  }

  /**
   * Inner, non-static class, so it reads the enclosing component's provider fields. The receiver
   * shares videoCallManagerProvider with every other consumer of that provider.
   */
  private final class VideoCallBroadcastReceiverSubcomponentImpl implements ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent {
    private VideoCallBroadcastReceiver injectVideoCallBroadcastReceiver(VideoCallBroadcastReceiver instance) {
      VideoCallBroadcastReceiver_MembersInjector.injectVideoCallManager(instance, videoCallManagerProvider.get());
      return instance;
    }

    /**
     * The argument is not stored. The same instance is passed again to inject(), which sets its
     * fields.
     */
    private VideoCallBroadcastReceiverSubcomponentImpl(VideoCallBroadcastReceiver arg) {
    }

    @Override
    public void inject(VideoCallBroadcastReceiver arg) {
      injectVideoCallBroadcastReceiver(arg);
    }
  }

  private final class VideoCallBroadcastReceiverSubcomponentFactory implements ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent.Factory {
    @Override
    public ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent create(
        VideoCallBroadcastReceiver arg) {
      // A null receiver is rejected here with a NullPointerException, before a subcomponent
      // exists. inject is then never reached with a null instance.
      Preconditions.checkNotNull(arg);
      return new VideoCallBroadcastReceiverSubcomponentImpl(arg);
    }
  }

  private final class VideoCallConnectionServiceSubcomponentImpl implements ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent {
    private VideoCallConnectionService injectVideoCallConnectionService(VideoCallConnectionService instance) {
      VideoCallConnectionService_MembersInjector.injectVideoCallManager(instance, videoCallManagerProvider.get());
      // ToastWrapper is built new for each service injection, while the VideoCallManager comes
      // from the shared provider.
      VideoCallConnectionService_MembersInjector.injectToastWrapper(instance, toastWrapper());
      return instance;
    }

    private VideoCallConnectionServiceSubcomponentImpl(VideoCallConnectionService arg) {
    }

    @Override
    public void inject(VideoCallConnectionService arg) {
      injectVideoCallConnectionService(arg);
    }
  }

  private final class VideoCallConnectionServiceSubcomponentFactory implements ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent.Factory {
    @Override
    public ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent create(
        VideoCallConnectionService arg) {
      // Same null check as the other factories. A null service fails here, not during injection.
      Preconditions.checkNotNull(arg);
      return new VideoCallConnectionServiceSubcomponentImpl(arg);
    }
  }

  /**
   * Each Firebase messaging service injection builds a full new PushHandler graph. Only
   * DeviceHelper, STCHelper, TwilioNotifyManager, ExperimentClient and Api come from shared
   * providers.
   */
  private final class RoverFirebaseMessagingServiceSubcomponentImpl implements ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent {
    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private RoverFirebaseMessagingService injectRoverFirebaseMessagingService(RoverFirebaseMessagingService instance) {
      RoverFirebaseMessagingService_MembersInjector.injectPushHandler(instance, pushHandler());
      RoverFirebaseMessagingService_MembersInjector.injectTwilioNotifyManager(instance, twilioNotifyManagerProvider.get());
      return instance;
    }

    /**
     * Each field gets a newly built object, except roverData() and conversationsClient(), which
     * draw on shared providers. For example, deeplinkParser() and deepLinkCreator() are rebuilt
     * for every builder.
     */
    private RoverNotificationBuilder injectRoverNotificationBuilder(RoverNotificationBuilder instance) {
      RoverNotificationBuilder_MembersInjector.injectContext(instance, useAppContextContext());
      RoverNotificationBuilder_MembersInjector.injectData(instance, roverData());
      RoverNotificationBuilder_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
      RoverNotificationBuilder_MembersInjector.injectClient(instance, conversationsClient());
      RoverNotificationBuilder_MembersInjector.injectLoginHelper(instance, loginHelper());
      RoverNotificationBuilder_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
      // A new RoverSchedulers per builder. Nothing here shares a scheduler set between builders.
      RoverNotificationBuilder_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private MessageThreadBroadcastHandler messageThreadBroadcastHandler() {
      return new MessageThreadBroadcastHandler(useAppContextContext(), sTCHelperProvider.get(), roverNotificationBuilder());
    }

    /**
     * Each push handler gets its own VideoCallPushHandler and MessageThreadBroadcastHandler.
     * localBroadcastManagerWrapper() is called twice along this path, once directly and once
     * inside videoCallPushHandler(), so those two calls are not guaranteed to share one wrapper.
     */
    private PushHandler pushHandler() {
      return new PushHandler(useAppContextContext(), deviceHelperProvider.get(), videoCallPushHandler(), messageThreadBroadcastHandler(), localBroadcastManagerWrapper());
    }

    private RoverNotificationBuilder roverNotificationBuilder() {
      // The builder is created empty and filled by field injection. Going through this method is
      // the only path here that hands out a builder with its context, data and clients set.
      return injectRoverNotificationBuilder(RoverNotificationBuilder_Factory.newInstance());
    }

    private VideoCallPushHandler videoCallPushHandler() {
      return new VideoCallPushHandler(useAppContextContext(), localBroadcastManagerWrapper(), experimentClientProvider.get());
    }

    private RoverFirebaseMessagingServiceSubcomponentImpl(RoverFirebaseMessagingService arg) {
    }

    @Override
    public void inject(RoverFirebaseMessagingService arg) {
      injectRoverFirebaseMessagingService(arg);
    }
  }

  private final class RoverFirebaseMessagingServiceSubcomponentFactory implements ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent.Factory {
    @Override
    public ContributeServiceModule_ContributeRoverFirebaseMessagingService.RoverFirebaseMessagingServiceSubcomponent create(
        RoverFirebaseMessagingService arg) {
      // Rejects a null service with a NullPointerException before building the subcomponent.
      Preconditions.checkNotNull(arg);
      return new RoverFirebaseMessagingServiceSubcomponentImpl(arg);
    }
  }

  private final class ImageListActivitySubcomponentImpl implements ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent {
    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private ImageListActivity injectImageListActivity(ImageListActivity instance) {
      // One injection builds two DeepLinkLaunchers, one here and one inside navigationPresenter().
      // That also means two DeeplinkParsers, so the activity and its NavigationPresenter each hold
      // their own launcher.
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      // A new RoverSchedulers per activity injection, separate from the one given to any
      // notification builder.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      ImageListActivity_MembersInjector.injectImageUploadClient(instance, imageUploadClient());
      // As in roverNotificationManager, the activity receives the provider, so the key is looked
      // up on each get() rather than fixed at injection time.
      ImageListActivity_MembersInjector.injectApiKey(instance, provideApiKeyProvider);
      return instance;
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private ImageListActivitySubcomponentImpl(ImageListActivity arg) {
    }

    @Override
    public void inject(ImageListActivity arg) {
      injectImageListActivity(arg);
    }
  }

  private final class ImageListActivitySubcomponentFactory implements ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent create(
        ImageListActivity arg) {
      // Rejects a null activity with a NullPointerException before building the subcomponent.
      Preconditions.checkNotNull(arg);
      return new ImageListActivitySubcomponentImpl(arg);
    }
  }

  private final class SurveyDialogFragmentSubcomponentImpl implements ContributeActivityModule_SurveyDialogFragment.SurveyDialogFragmentSubcomponent {
    private AvailCalLoader availCalLoader() {
      // The ApiKey stays a provider and is resolved later. Config is resolved now, and the loader
      // holds that single Config value. RoverSchedulers is a new instance per loader.
      return new AvailCalLoader(availabilityCalendarRepository(), provideApiKeyProvider, configProvider.get(), new RoverSchedulers());
    }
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

/**
 * Keeps the activity: the on-demand requests list it hosts navigates from it.
 */
private final class MainActivitySubcomponentImpl implements ContributeActivityModule_MainActivity.MainActivitySubcomponent {
  private final MainActivity arg0;

  private MainActivitySubcomponentImpl(MainActivity arg0) {
    this.arg0 = arg0;
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder().putAll(DaggerApplicationComponentV2.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf()).put(AssignmentRequestListFragmentV2.class, (Provider) () -> new AssignmentRequestListFragmentV2SubcomponentFactory()).build(), ImmutableMap.of());
  }

  private final class AssignmentRequestListFragmentV2SubcomponentFactory implements NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent.Factory {
    @Override
    public NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent create(AssignmentRequestListFragmentV2 fragment) {
      Preconditions.checkNotNull(fragment);
      return new AssignmentRequestListFragmentV2SubcomponentImpl();
    }
  }

  private final class AssignmentRequestListFragmentV2SubcomponentImpl implements NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent {
    @Override
    public void inject(AssignmentRequestListFragmentV2 instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
      AssignmentRequestListFragmentV2_MembersInjector.injectPresenter(instance, new AssignmentRequestListPresenter(roverData(), new AssignmentSettingsManager(new AssignmentSettingsClient(assignmentSettingsApi()), roverData()), networkEnvironment(), uIDates(), experimentClientProvider.get(), new RoverSchedulers(), provideApiKeyProvider, configProvider.get(), provideCountryConfigurationProvider, new AssignmentRequestRepository(new AssignmentRetrofitClient(assignmentApi())), new RxActivityNavigation(arg0, provideApiKeyProvider, configProvider.get(), experimentClientProvider.get()), useAppContextContext()));
    }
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
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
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
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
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
    /**
     * Rebuilt on every call, with no caching, and keyed by exact class. Lookup is by the concrete
     * class of the instance being injected, so a subclass of a listed activity, fragment, service
     * or receiver gets no entry from its parent's key. A type missing from this map cannot be
     * injected through it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The size hint of 49 equals the number of entries below and only presizes the builder. If
      // the count changes, the map stays correct. The build throws if two entries share a key, and
      // each put throws if a provider field is still null, so every field referenced here must be
      // assigned before this method is first called.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(49)
          .put(ActiveVisitActivity.class, (Provider) activeVisitActivitySubcomponentFactoryProvider)
          .put(ActiveVisitNoteActivity.class, (Provider) activeVisitNoteActivitySubcomponentFactoryProvider)
          .put(CareInfoActivity.class, (Provider) careInfoActivitySubcomponentFactoryProvider)
          .put(StartAdHocVisitActivity.class, (Provider) startAdHocVisitActivitySubcomponentFactoryProvider)
          .put(VideoInCallActivity.class, (Provider) videoInCallActivitySubcomponentFactoryProvider)
          .put(VideoCallReceiverActivity.class, (Provider) videoCallReceiverActivitySubcomponentFactoryProvider)
          .put(VideoCallOnboardingActivity.class, (Provider) videoCallOnboardingActivitySubcomponentFactoryProvider)
          .put(RequestEditorActivity.class, (Provider) requestEditorActivitySubcomponentFactoryProvider)
          .put(LockRatesActivity.class, (Provider) lockRatesActivitySubcomponentFactoryProvider)
          .put(NavBarActivity.class, (Provider) navBarActivitySubcomponentFactoryProvider)
          .put(CancellationActivity.class, (Provider) cancellationActivitySubcomponentFactoryProvider)
          .put(AssignmentUnitDetailsActivity.class, (Provider) assignmentUnitDetailsActivitySubcomponentFactoryProvider)
          .put(StyleGuideRDrawerActivity.class, (Provider) styleGuideRDrawerActivitySubcomponentFactoryProvider)
          .put(StyleGuideHomeActivity.class, (Provider) styleGuideHomeActivitySubcomponentFactoryProvider)
          .put(StyleGuideDesignSystem.class, (Provider) styleGuideDesignSystemSubcomponentFactoryProvider)
          .put(GroomingBookedConfirmationActivity.class, (Provider) groomingBookedConfirmationActivitySubcomponentFactoryProvider)
          .put(RoverDialogFragmentActivity.class, (Provider) roverDialogFragmentActivitySubcomponentFactoryProvider)
          .put(AssignmentConfirmationActivity.class, (Provider) assignmentConfirmationActivitySubcomponentFactoryProvider)
          .put(PetEditorActivity.class, (Provider) petEditorActivitySubcomponentFactoryProvider)
          .put(ConversationActivityV2.class, (Provider) conversationActivityV2SubcomponentFactoryProvider)
          .put(MessageThreadActivity.class, (Provider) messageThreadActivitySubcomponentFactoryProvider)
          .put(AskForZipActivity.class, (Provider) askForZipActivitySubcomponentFactoryProvider)
          .put(LoginWebViewActivity.class, (Provider) loginWebViewActivitySubcomponentFactoryProvider)
          .put(LocationSelectionDialog.class, (Provider) locationSelectionDialogSubcomponentFactoryProvider)
          .put(MyPetsActivity.class, (Provider) myPetsActivitySubcomponentFactoryProvider)
          .put(DeepLinkWithSplashActivity.class, (Provider) deepLinkWithSplashActivitySubcomponentFactoryProvider)
          .put(DeepLinkReceiverActivity.class, (Provider) deepLinkReceiverActivitySubcomponentFactoryProvider)
          .put(SdvOnboardingActivity.class, (Provider) sdvOnboardingActivitySubcomponentFactoryProvider)
          .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
          .put(AvailabilityCalendarFragment.class, (Provider) availabilityCalendarFragmentSubcomponentFactoryProvider)
          .put(PreSearchPetQuestionFragment.class, (Provider) preSearchPetQuestionFragmentSubcomponentFactoryProvider)
          .put(ReportCardActivity.class, (Provider) reportCardActivitySubcomponentFactoryProvider)
          .put(PendingMessagesActivity.class, (Provider) pendingMessagesActivitySubcomponentFactoryProvider)
          .put(PermissionActivity.class, (Provider) permissionActivitySubcomponentFactoryProvider)
          .put(VideoRecordFragment.class, (Provider) videoRecordFragmentSubcomponentFactoryProvider)
          .put(PreSearchTimePlaceFragment.class, (Provider) preSearchTimePlaceFragmentSubcomponentFactoryProvider)
          .put(PreSearchActivity.class, (Provider) preSearchActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider)
          .put(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentFactoryProvider)
          .put(DogBuddyOnboardingActivity.class, (Provider) dogBuddyOnboardingActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
          .put(ServiceSelectorActivity.class, (Provider) serviceSelectorActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(SurveyDialogFragment.class, (Provider) surveyDialogFragmentSubcomponentFactoryProvider)
          .put(ImageListActivity.class, (Provider) imageListActivitySubcomponentFactoryProvider)
          .put(RoverFirebaseMessagingService.class, (Provider) roverFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(VideoCallConnectionService.class, (Provider) videoCallConnectionServiceSubcomponentFactoryProvider)
          .put(VideoCallBroadcastReceiver.class, (Provider) videoCallBroadcastReceiverSubcomponentFactoryProvider)
          .put(ServiceSelectionFragment.class, (Provider) serviceSelectionFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new presenter is built per call, with a freshly obtained deep link creator and launcher.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PaymentClient paymentClient() {
      return new PaymentClient(paymentApi());
    }

    /**
     * Builds a new PaymentClient, and with it a new payment API lookup, on every call.
     */
    private PaymentsDataClient paymentsDataClient() {
      return new PaymentsDataClient(roverData(), paymentClient());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      // A new AndroidPermissionsWrapper is created for each handler. The device helper comes from
      // its provider at call time.
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private PhoneNumberFormatter phoneNumberFormatter() {
      // The formatter is created first and then has its members injected. Use this method rather
      // than the bare factory, or the injected members stay unset.
      return injectPhoneNumberFormatter(PhoneNumberFormatter_Factory.newInstance());
    }

    /**
     * The launcher is bound to the activity this subcomponent was created for. Holding it beyond
     * that activity keeps the activity reachable.
     */
    private WebViewLauncher webViewLauncher() {
      return new WebViewLauncher(serviceSelectorActivity, provideApiKeyProvider, configProvider.get());
    }

    /**
     * Inner, non-static class nested in the activity subcomponent. Names it uses without
     * qualification, such as roverData(), deepLinkLauncher() and configProvider, resolve to the
     * enclosing instances. This makes its lifetime tied to the activity subcomponent that created
     * it.
     */
    private final class SSAM_SSF_ServiceSelectionFragmentSubcomponentImpl
        implements ServiceSelectorActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent {
      /**
       * The adapter gets its own freshly built presenter, so the presenter is not shared with any
       * other object built in this class.
       */
      private ConsolidatedServiceSelectionAdapter consolidatedServiceSelectionAdapter() {
        return new ConsolidatedServiceSelectionAdapter(consolidatedServicesPresenter(), experimentClientProvider.get());
      }

      private ConsolidatedServicesClient consolidatedServicesClient() {
        return new ConsolidatedServicesClient(consolidatedServicesApi());
      }

      /**
       * A new RoverSchedulers is created per presenter rather than shared. The repository passed
       * in is also new on each call.
       */
      private ConsolidatedServicesPresenter consolidatedServicesPresenter() {
        return new ConsolidatedServicesPresenter(roverData(), configProvider.get(), new RoverSchedulers(), serviceSelectorActivity, consolidatedServicesRepository());
      }

      /**
       * Config is fetched from its provider here and again in the presenter. Whether both get the
       * same object depends on that provider.
       */
      private ConsolidatedServicesRepository consolidatedServicesRepository() {
        return new ConsolidatedServicesRepository(consolidatedServicesClient(), configProvider.get());
      }

      /**
       * Each member is set on the given instance in this fixed order, and the same instance is
       * returned for chaining. Every call builds a new adapter, presenter, repository, client,
       * payments data client and payment client, so two fragments injected this way never share
       * them.
       */
      private ServiceSelectionFragment injectServiceSelectionFragment(ServiceSelectionFragment instance) {
        ServiceSelectionFragment_MembersInjector.injectData(instance, roverData());
        ServiceSelectionFragment_MembersInjector.injectConfig(instance, configProvider.get());
        ServiceSelectionFragment_MembersInjector.injectPaymentsDataClient(instance, paymentsDataClient());
        ServiceSelectionFragment_MembersInjector.injectAssignmentDataClient(instance, assignmentDataClient());
        ServiceSelectionFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        ServiceSelectionFragment_MembersInjector.injectAdapter(instance, consolidatedServiceSelectionAdapter());
        ServiceSelectionFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
        return instance;
      }
            private SSAM_SSF_ServiceSelectionFragmentSubcomponentImpl(ServiceSelectionFragment serviceSelectionFragment) {
            }

            @Override
            public void inject(ServiceSelectionFragment arg0) {
                injectServiceSelectionFragment(arg0);
            }
    }
        /**
         * Creates the subcomponent for one ServiceSelectionFragment inside a
         * ServiceSelectorActivity graph.
         */
        private final class SSAM_SSF_ServiceSelectionFragmentSubcomponentFactory implements ServiceSelectorActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory {
            @Override
            public ServiceSelectorActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent create(ServiceSelectionFragment serviceSelectionFragment) {
                // A null fragment throws NullPointerException here, before any subcomponent is
                // built.
                Preconditions.checkNotNull(serviceSelectionFragment);
                return new SSAM_SSF_ServiceSelectionFragmentSubcomponentImpl(serviceSelectionFragment);
            }
        }
}

    /**
     * Dependency graph for one SearchActivity. The activity passed in is bound as a value, so
     * everything built here belongs to that single screen.
     */
    private final class SearchActivitySubcomponentImpl implements ContributeActivityModule_SearchActivity.SearchActivitySubcomponent {
        private Provider<SearchAnalytics> searchAnalyticsProvider;

        private Provider<SearchClient> searchClientProvider;

        private Provider<SearchRepository> searchRepositoryProvider;

        private Provider<LocationProvider> locationProvider;

        private Provider<DeeplinkParser> deeplinkParserProvider;

        private Provider<DeepLinkLauncher> deepLinkLauncherProvider;

        private Provider<BadgeInfoStyledDialog> badgeInfoStyledDialogProvider;

        private Provider<SearchPresenter> searchPresenterProvider;

        private Provider<SearchActivityModule_SearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

        private Provider<SearchActivityModule_QueryDialog.QueryDialogSubcomponent.Factory> queryDialogSubcomponentFactoryProvider;

        private Provider<SearchActivity> arg0Provider;

        private final SearchActivity arg0;

        /**
         * Unchecked warnings are suppressed because of the raw Provider casts below.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SearchActivity searchActivity) {
            // Each get() returns a new child factory. Building it waits until a fragment of that
            // type actually asks to be injected.
            this.searchFragmentSubcomponentFactoryProvider = new Provider<SearchActivityModule_SearchFragment.SearchFragmentSubcomponent.Factory>() {
                @Override
                public SearchActivityModule_SearchFragment.SearchFragmentSubcomponent.Factory get() {
                    return new SearchFragmentSubcomponentFactory();
                }
            };
            this.queryDialogSubcomponentFactoryProvider = new Provider<SearchActivityModule_QueryDialog.QueryDialogSubcomponent.Factory>() {
                @Override
                public SearchActivityModule_QueryDialog.QueryDialogSubcomponent.Factory get() {
                    return new QueryDialogSubcomponentFactory();
                }
            };
            // Wraps the activity so factories can take it as a Provider. Every get() returns this
            // same activity.
            this.arg0Provider = InstanceFactory.create(searchActivity);
            this.searchAnalyticsProvider = SearchAnalytics_Factory.create(provideTrackersProvider);
            this.searchClientProvider = SearchClient_Factory.create(provideSearchApiProvider);
            this.searchRepositoryProvider = SearchRepository_Factory.create(searchClientProvider, provideRoverDataProvider, roverPreferencesProvider, apiProvider, RoverSchedulers_Factory.create());
            this.locationProvider = LocationProvider_Factory.create(bindAppContextProvider, provideRoverDataProvider);
            this.deeplinkParserProvider = DeeplinkParser_Factory.create(apiProvider);
            this.deepLinkLauncherProvider = DeepLinkLauncher_Factory.create(UriWrapper_Factory.create(), deeplinkParserProvider, ViewHelperWrapper_Factory.create(), MainDeepLinkLoaderWrapper_Factory.create());
            // The raw cast drops the type argument of Provider<SearchActivity>, so the factory
            // accepts it whatever Provider type it declares.
            this.badgeInfoStyledDialogProvider = BadgeInfoStyledDialog_Factory.create((Provider) arg0Provider, deepLinkLauncherProvider);
            // DoubleCheck makes the presenter lazy and single per subcomponent. The first get()
            // builds it, and later calls return that instance even across threads. The other
            // providers here are unscoped and build a new object on each get().
            this.searchPresenterProvider = DoubleCheck.provider(SearchPresenter_Factory.create((Provider) arg0Provider, searchAnalyticsProvider, searchRepositoryProvider, locationProvider, BuildWrapper_Factory.create(), experimentClientProvider, RoverSchedulers_Factory.create(), configProvider, badgeInfoStyledDialogProvider));
        }

        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

        /**
         * The private builders below make a fresh object on every call and cache nothing.
         */
        private DeepLinkCreator deepLinkCreator() {
            return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
        }

        /**
         * This is separate from deepLinkLauncherProvider. Injection uses this method, while the
         * provider only feeds BadgeInfoStyledDialog inside the presenter graph.
         */
        private DeepLinkLauncher deepLinkLauncher() {
            return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
        }

        /**
         * Each parser takes whatever apiProvider returns at the moment it is built.
         */
        private DeeplinkParser deeplinkParser() {
            return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
        }

        private EmergencyContact emergencyContact() {
            // The object is created without arguments, then its members are filled in by
            // injectEmergencyContact.
            return injectEmergencyContact(EmergencyContact_Factory.newInstance());
        }

        /**
         * Gets the activity itself as arg0, not a Provider. It calls deeplinkParser() directly and
         * again through deepLinkLauncher(), so it ends up holding two separate parser instances.
         */
        private CommonNavigation commonNavigation() {
            return new CommonNavigation(arg0, roverData(), DaggerApplicationComponentV2.this.baseUrlsClientProvider.get(), new RoverSchedulers(), DaggerApplicationComponentV2.this.configProvider.get(), deeplinkParser(), DaggerApplicationComponentV2.this.apiProvider.get(), DaggerApplicationComponentV2.this.notificationPresenterProvider.get(), countryConfiguration(), DaggerApplicationComponentV2.this.experimentClientProvider.get(), deepLinkLauncher(), DaggerApplicationComponentV2.this.networkConnectionProvider.get(), emergencyContact());
        }

        private GlobalNotificationDialog globalNotificationDialog() {
            return new GlobalNotificationDialog(notificationRepository(), arg0, useAppContextContext());
        }

        private LocationRequester locationRequester() {
            return new LocationRequester(useAppContextContext(), DaggerApplicationComponentV2.this.provideLocationManagerProvider.get(), sDVLogger(), new BuildWrapper());
        }

        private LocationProvider locationProvider() {
            return new LocationProvider(useAppContextContext(), roverData());
        }

        /**
         * Members are injected in order from supertype to subtype: BaseRoverActivity, then
         * DrawerActivity, then SearchActivity. The same instance comes back so the call can be
         * chained.
         */
        private SearchActivity injectSearchActivity(SearchActivity instance) {
            BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
            BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
            BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
            // The base class and DrawerActivity each receive their own get() result. Whether those
            // two are the same object depends on how experimentClientProvider is scoped.
            BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
            BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
            DrawerActivity_MembersInjector.injectGlobalNotificationDialog(instance, globalNotificationDialog());
            DrawerActivity_MembersInjector.injectUserClient(instance, userClient());
            DrawerActivity_MembersInjector.injectActiveVisitRepository(instance, activeVisitRepository());
            DrawerActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            DrawerActivity_MembersInjector.injectRoverData(instance, roverData());
            DrawerActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
            DrawerActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
            DrawerActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
            DrawerActivity_MembersInjector.injectNotificationRepository(instance, notificationRepository());
            DrawerActivity_MembersInjector.injectSource(instance, commonNavigation());
            SearchActivity_MembersInjector.injectLocationProvider(instance, locationProvider());
            SearchActivity_MembersInjector.injectLocationRequester(instance, locationRequester());
            // Comes from the DoubleCheck provider, so injecting the same activity again reuses the
            // presenter already built.
            SearchActivity_MembersInjector.injectSearchPresenter(instance, searchPresenterProvider.get());
            return instance;
        }

        private EmergencyContact injectEmergencyContact(EmergencyContact instance) {
            // Client and config are resolved here, at injection time.
            EmergencyContact_MembersInjector.injectClient(instance, DaggerApplicationComponentV2.this.baseUrlsClientProvider.get());
            EmergencyContact_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
            // The Provider itself is handed over, not a resolved key. The key is fetched only when
            // EmergencyContact asks for it.
            EmergencyContact_MembersInjector.injectApiKey(instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
            return instance;
        }
    private SearchActivitySubcomponentImpl(SearchActivity arg0) {
      // Stored before initialize runs, so the field is already set when any step of initialize
      // reads it. webViewLauncher also hands this same activity on.
      this.arg0 = arg0;
      initialize(arg0);
    }

    /**
     * Builds a new presenter, deep-link creator and launcher on each call, so callers do not share
     * one instance.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private WebViewLauncher webViewLauncher() {
      return new WebViewLauncher(arg0, provideApiKeyProvider, configProvider.get());
    }

    /**
     * Each call creates a new client around the result of notificationApi().
     */
    private NotificationClient notificationClient() {
      return new NotificationClient(notificationApi());
    }

    /**
     * Each call creates a new repository with its own new client.
     */
    private NotificationRepository notificationRepository() {
      return new NotificationRepository(notificationClient());
    }

    /**
     * Maps each target class to the provider of its factory. The list holds 50 classes, each
     * appearing once, and the 50 passed before the entries matches that count. Adding or removing
     * a target means updating that number too.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(50)
      .put(ActiveVisitActivity.class, (Provider) activeVisitActivitySubcomponentFactoryProvider)
      .put(ActiveVisitNoteActivity.class, (Provider) activeVisitNoteActivitySubcomponentFactoryProvider)
      .put(CareInfoActivity.class, (Provider) careInfoActivitySubcomponentFactoryProvider)
      .put(StartAdHocVisitActivity.class, (Provider) startAdHocVisitActivitySubcomponentFactoryProvider)
      .put(VideoInCallActivity.class, (Provider) videoInCallActivitySubcomponentFactoryProvider)
      .put(VideoCallReceiverActivity.class, (Provider) videoCallReceiverActivitySubcomponentFactoryProvider)
      .put(VideoCallOnboardingActivity.class, (Provider) videoCallOnboardingActivitySubcomponentFactoryProvider)
      .put(RequestEditorActivity.class, (Provider) requestEditorActivitySubcomponentFactoryProvider)
      .put(LockRatesActivity.class, (Provider) lockRatesActivitySubcomponentFactoryProvider)
      .put(NavBarActivity.class, (Provider) navBarActivitySubcomponentFactoryProvider)
      .put(CancellationActivity.class, (Provider) cancellationActivitySubcomponentFactoryProvider)
      .put(AssignmentUnitDetailsActivity.class, (Provider) assignmentUnitDetailsActivitySubcomponentFactoryProvider)
      .put(StyleGuideRDrawerActivity.class, (Provider) styleGuideRDrawerActivitySubcomponentFactoryProvider)
      .put(StyleGuideHomeActivity.class, (Provider) styleGuideHomeActivitySubcomponentFactoryProvider)
      .put(StyleGuideDesignSystem.class, (Provider) styleGuideDesignSystemSubcomponentFactoryProvider)
      .put(GroomingBookedConfirmationActivity.class, (Provider) groomingBookedConfirmationActivitySubcomponentFactoryProvider)
      .put(RoverDialogFragmentActivity.class, (Provider) roverDialogFragmentActivitySubcomponentFactoryProvider)
      .put(AssignmentConfirmationActivity.class, (Provider) assignmentConfirmationActivitySubcomponentFactoryProvider)
      .put(PetEditorActivity.class, (Provider) petEditorActivitySubcomponentFactoryProvider)
      .put(ConversationActivityV2.class, (Provider) conversationActivityV2SubcomponentFactoryProvider)
      .put(MessageThreadActivity.class, (Provider) messageThreadActivitySubcomponentFactoryProvider)
      .put(AskForZipActivity.class, (Provider) askForZipActivitySubcomponentFactoryProvider)
      .put(LoginWebViewActivity.class, (Provider) loginWebViewActivitySubcomponentFactoryProvider)
      .put(LocationSelectionDialog.class, (Provider) locationSelectionDialogSubcomponentFactoryProvider)
      .put(MyPetsActivity.class, (Provider) myPetsActivitySubcomponentFactoryProvider)
      .put(DeepLinkWithSplashActivity.class, (Provider) deepLinkWithSplashActivitySubcomponentFactoryProvider)
      .put(DeepLinkReceiverActivity.class, (Provider) deepLinkReceiverActivitySubcomponentFactoryProvider)
      .put(SdvOnboardingActivity.class, (Provider) sdvOnboardingActivitySubcomponentFactoryProvider)
      .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
      .put(AvailabilityCalendarFragment.class, (Provider) availabilityCalendarFragmentSubcomponentFactoryProvider)
      .put(PreSearchPetQuestionFragment.class, (Provider) preSearchPetQuestionFragmentSubcomponentFactoryProvider)
      .put(ReportCardActivity.class, (Provider) reportCardActivitySubcomponentFactoryProvider)
      .put(PendingMessagesActivity.class, (Provider) pendingMessagesActivitySubcomponentFactoryProvider)
      .put(PermissionActivity.class, (Provider) permissionActivitySubcomponentFactoryProvider)
      .put(VideoRecordFragment.class, (Provider) videoRecordFragmentSubcomponentFactoryProvider)
      .put(PreSearchTimePlaceFragment.class, (Provider) preSearchTimePlaceFragmentSubcomponentFactoryProvider)
      .put(PreSearchActivity.class, (Provider) preSearchActivitySubcomponentFactoryProvider)
      .put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider)
      .put(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentFactoryProvider)
      .put(DogBuddyOnboardingActivity.class, (Provider) dogBuddyOnboardingActivitySubcomponentFactoryProvider)
      .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
      .put(ServiceSelectorActivity.class, (Provider) serviceSelectorActivitySubcomponentFactoryProvider)
      .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
      .put(SurveyDialogFragment.class, (Provider) surveyDialogFragmentSubcomponentFactoryProvider)
      .put(ImageListActivity.class, (Provider) imageListActivitySubcomponentFactoryProvider)
      .put(RoverFirebaseMessagingService.class, (Provider) roverFirebaseMessagingServiceSubcomponentFactoryProvider)
      .put(VideoCallConnectionService.class, (Provider) videoCallConnectionServiceSubcomponentFactoryProvider)
      .put(VideoCallBroadcastReceiver.class, (Provider) videoCallBroadcastReceiverSubcomponentFactoryProvider)
      .put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider)
      .put(QueryDialog.class, (Provider) queryDialogSubcomponentFactoryProvider)
      .build();
    }

    /**
     * Each call creates a new AndroidPermissionsWrapper; the device helper comes from its provider
     * at the time of the call.
     */
    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    /**
     * Each call creates a new client around the result of searchApi().
     */
    private SearchClient searchClient() {
      return new SearchClient(searchApi());
    }

    /**
     * Each call creates a new repository, client and RoverSchedulers, and reads apiProvider again.
     */
    private SearchRepository searchRepository() {
      return new SearchRepository(searchClient(), roverData(), roverPreferences(), apiProvider.get(), new RoverSchedulers());
    }

    /**
     * The only entry point of this subcomponent; all field setting for the activity happens in
     * injectSearchActivity.
     */
    @Override
    public void inject(SearchActivity arg0) {
      injectSearchActivity(arg0);
    }

    /**
     * Scope for one QueryDialog inside the search activity. Being nested, it takes configProvider,
     * searchPresenterProvider and similar providers from the enclosing scopes.
     */
    private final class QueryDialogSubcomponentImpl implements SearchActivityModule_QueryDialog.QueryDialogSubcomponent {
      /**
       * The dialog passed here is not kept. Members are set only on the instance later handed to
       * inject.
       */
      private QueryDialogSubcomponentImpl(QueryDialog arg0) {
      }

      /**
       * Sets ten members on the given dialog and returns that same instance; nothing new is
       * constructed for the dialog itself.
       */
      private QueryDialog injectQueryDialog(QueryDialog instance) {
        QueryDialog_MembersInjector.injectConfig(instance, configProvider.get());
        QueryDialog_MembersInjector.injectApiKeyProvider(instance, provideApiKeyProvider);
        // locationProvider() is called here and again inside locationAutoCompleteFilter, so the
        // dialog and its filter each receive the result of a separate call.
        QueryDialog_MembersInjector.injectLocationProvider(instance, locationProvider());
        QueryDialog_MembersInjector.injectCountryConfig(instance, countryConfiguration());
        QueryDialog_MembersInjector.injectUiDates(instance, uIDates());
        QueryDialog_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        QueryDialog_MembersInjector.injectLocationRequester(instance, locationRequester());
        QueryDialog_MembersInjector.injectLocationFilter(instance, locationAutoCompleteFilter());
        // The dialog gets its own RoverSchedulers instance, separate from any created for
        // searchRepository.
        QueryDialog_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        QueryDialog_MembersInjector.injectPresenter(instance, searchPresenterProvider.get());
        return instance;
      }

      /**
       * Each call wraps whatever the places-client provider returns at that moment.
       */
      private GooglePlacesWrapper googlePlacesWrapper() {
        return new GooglePlacesWrapper(providesPlacesClientProvider.get());
      }

      /**
       * Combines the places wrapper with a fresh call to locationProvider(); see the note on
       * injectQueryDialog.
       */
      private LocationAutoCompleteFilter locationAutoCompleteFilter() {
        return new LocationAutoCompleteFilter(googlePlacesWrapper(), locationProvider());
      }

      /**
       * Delegates to injectQueryDialog and discards its return value, which is the same dialog
       * that was passed in.
       */
      @Override
      public void inject(QueryDialog arg0) {
        injectQueryDialog(arg0);
      }
    }

    private final class SearchFragmentSubcomponentFactory implements SearchActivityModule_SearchFragment.SearchFragmentSubcomponent.Factory {
      @Override
      public SearchActivityModule_SearchFragment.SearchFragmentSubcomponent create(SearchFragment searchFragment) {
        Preconditions.checkNotNull(searchFragment);
        return new SearchFragmentSubcomponentImpl(searchFragment);
      }
    }

    private final class QueryDialogSubcomponentFactory implements SearchActivityModule_QueryDialog.QueryDialogSubcomponent.Factory {
      @Override
      public SearchActivityModule_QueryDialog.QueryDialogSubcomponent create(QueryDialog queryDialog) {
        Preconditions.checkNotNull(queryDialog);
        return new QueryDialogSubcomponentImpl(queryDialog);
      }
    }

    private final class SearchFragmentSubcomponentImpl implements SearchActivityModule_SearchFragment.SearchFragmentSubcomponent {
      /**
       * The fragment given here is not kept; injection acts only on the instance later passed to
       * inject().
       */
      private SearchFragmentSubcomponentImpl(SearchFragment searchFragmentParam) {
      }

      @Override
      public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
      }

      /**
       * Base-class members are set before the fragment's own members, and every field is assigned
       * before the instance is returned.
       */
      private SearchFragment injectSearchFragment(SearchFragment searchFragmentInstance) {
        // A new RoverSchedulers is built per call, so this and the one injected below are two
        // distinct instances on the same fragment.
        BaseRoverFragment_MembersInjector.injectSchedulers(searchFragmentInstance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(searchFragmentInstance, loginHelper());
        SearchFragment_MembersInjector.injectConnection(searchFragmentInstance, networkConnectionProvider.get());
        SearchFragment_MembersInjector.injectRoverData(searchFragmentInstance, roverData());
        SearchFragment_MembersInjector.injectSearchResultsAdapter(searchFragmentInstance, searchResultsAdapter());
        SearchFragment_MembersInjector.injectSearchRepository(searchFragmentInstance, SearchActivitySubcomponentImpl.this.searchRepository());
        SearchFragment_MembersInjector.injectRoverSchedulers(searchFragmentInstance, new RoverSchedulers());
        SearchFragment_MembersInjector.injectPresenter(searchFragmentInstance, searchPresenterProvider.get());
        SearchFragment_MembersInjector.injectExperimentClient(searchFragmentInstance, experimentClientProvider.get());
        SearchFragment_MembersInjector.injectLocationProvider(searchFragmentInstance, SearchActivitySubcomponentImpl.this.locationProvider());
        SearchFragment_MembersInjector.injectConversionUtils(searchFragmentInstance, new ConversionUtils());
        SearchFragment_MembersInjector.injectUiDates(searchFragmentInstance, uIDates());
        // The provider itself is handed over, not a value, so the fragment reads the country
        // configuration each time it calls get() rather than once here.
        SearchFragment_MembersInjector.injectCountryConfigurationProvider(searchFragmentInstance, provideCountryConfigurationProvider);
        return searchFragmentInstance;
      }

      /**
       * Built fresh on every fragment injection; adapters are never shared between fragments.
       */
      private SearchResultsAdapter searchResultsAdapter() {
        return new SearchResultsAdapter(SearchActivitySubcomponentImpl.this.arg0, new ConversionUtils(), provideCountryConfigurationProvider, searchPresenterProvider.get(), experimentClientProvider.get());
      }
    }
    }

    /**
     * Creates one ServiceSelectorActivity subcomponent per activity passed to create().
     */
    private final class ServiceSelectorActivitySubcomponentFactory implements ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent.Factory {
        @Override
        public ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent create(ServiceSelectorActivity serviceSelectorActivity) {
            // A null activity throws NullPointerException instead of building a subcomponent with
            // nothing bound.
            Preconditions.checkNotNull(serviceSelectorActivity);
            return new ServiceSelectorActivitySubcomponentImpl(serviceSelectorActivity);
        }
    }

  private final class SearchActivitySubcomponentFactory implements ContributeActivityModule_SearchActivity.SearchActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_SearchActivity.SearchActivitySubcomponent create(SearchActivity searchActivity) {
      // A null activity throws a NullPointerException here, before any subcomponent state exists.
      Preconditions.checkNotNull(searchActivity);
      return new SearchActivitySubcomponentImpl(searchActivity);
    }
  }

  private final class DogBuddyOnboardingActivitySubcomponentFactory implements ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent create(
        DogBuddyOnboardingActivity dogBuddyOnboardingActivity) {
      Preconditions.checkNotNull(dogBuddyOnboardingActivity);
      return new DogBuddyOnboardingActivitySubcomponentImpl(dogBuddyOnboardingActivity);
    }
  }

  private final class DogBuddyOnboardingActivitySubcomponentImpl implements ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent {
    private final DogBuddyOnboardingActivity arg0;

    /**
     * None of these helpers caches its result: each call builds a new object graph.
     */
    private DogBuddyClient dogBuddyClient() {
      return new DogBuddyClient(dogBuddyApi());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private WebViewLauncher webViewLauncher() {
      // The API key goes in as a provider, so the launcher reads the key when it uses it. Config
      // is resolved once, at construction.
      return new WebViewLauncher(arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get());
    }

    private DogBuddyOnboardingPresenter dogBuddyOnboardingPresenter() {
      return new DogBuddyOnboardingPresenter(dogBuddyClient(), userClient(), roverData());
    }

    private DogBuddyOnboardingActivitySubcomponentImpl(
        DogBuddyOnboardingActivity dogBuddyOnboardingActivityParam) {
      this.arg0 = dogBuddyOnboardingActivityParam;
    }

    /**
     * Only the argument given here is injected. arg0 is used only as a constructor argument to
     * dependencies such as the web view launcher.
     */
    @Override
    public void inject(DogBuddyOnboardingActivity dogBuddyOnboardingActivityParam) {
      injectDogBuddyOnboardingActivity(dogBuddyOnboardingActivityParam);
    }

    /**
     * Base-activity members are set first, then the activity's own presenter and launcher.
     */
    private DogBuddyOnboardingActivity injectDogBuddyOnboardingActivity(
        DogBuddyOnboardingActivity dogBuddyOnboardingActivityInstance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(dogBuddyOnboardingActivityInstance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(dogBuddyOnboardingActivityInstance, permissionRequestHandler());
      // This launcher and the one inside navigationPresenter() below are separate instances, each
      // with its own DeeplinkParser, and each calls apiProvider.get().
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(dogBuddyOnboardingActivityInstance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(dogBuddyOnboardingActivityInstance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(dogBuddyOnboardingActivityInstance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(dogBuddyOnboardingActivityInstance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(dogBuddyOnboardingActivityInstance, new RoverSchedulers());
      DogBuddyOnboardingActivity_MembersInjector.injectPresenter(dogBuddyOnboardingActivityInstance, dogBuddyOnboardingPresenter());
      DogBuddyOnboardingActivity_MembersInjector.injectWebViewLauncher(dogBuddyOnboardingActivityInstance, webViewLauncher());
      return dogBuddyOnboardingActivityInstance;
    }
  }

  private final class AuthenticationActivitySubcomponentImpl implements ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent {
    private Provider<AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

    private Provider<AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent.Factory> signupFragmentSubcomponentFactoryProvider;

    private final AuthenticationActivity arg0;

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is empty, so injectors can be found only through the class-keyed map from
      // the first argument.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Must run before any fragment factory is requested; until then the three factory providers
     * are null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AuthenticationActivity authenticationActivityParam) {
      // Each get() returns a new factory; nothing is cached between calls.
      this.welcomeFragmentSubcomponentFactoryProvider = new Provider<AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory>() {
        @Override
        public AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory get() {
          return new WelcomeFragmentSubcomponentFactory();
        }
      };
      this.loginFragmentSubcomponentFactoryProvider = new Provider<AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory();
        }
      };
      this.signupFragmentSubcomponentFactoryProvider = new Provider<AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent.Factory>() {
        @Override
        public AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent.Factory get() {
          return new SignupFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Same base-activity order as the other activities, followed by the authentication activity's
     * own field.
     */
    private AuthenticationActivity injectAuthenticationActivity(
        AuthenticationActivity authenticationActivityInstance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(authenticationActivityInstance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(authenticationActivityInstance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(authenticationActivityInstance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(authenticationActivityInstance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(authenticationActivityInstance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(authenticationActivityInstance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(authenticationActivityInstance, new RoverSchedulers());
      AuthenticationActivity_MembersInjector.injectRoverData(authenticationActivityInstance, roverData());
      return authenticationActivityInstance;
    }

    // Injector factories for every class this subcomponent can inject, keyed by that class.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size is 51: 48 entries shared with the application component, plus
      // WelcomeFragment, LoginFragment and SignupFragment, whose factory providers belong to this
      // subcomponent. The size only presizes the builder, so a stale count affects allocation, not
      // the result. build() throws if a class key appears twice or if any provider field is still
      // null when the map is built.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(51)
          .put(ActiveVisitActivity.class, (Provider) DaggerApplicationComponentV2.this.activeVisitActivitySubcomponentFactoryProvider)
          .put(ActiveVisitNoteActivity.class, (Provider) DaggerApplicationComponentV2.this.activeVisitNoteActivitySubcomponentFactoryProvider)
          .put(CareInfoActivity.class, (Provider) DaggerApplicationComponentV2.this.careInfoActivitySubcomponentFactoryProvider)
          .put(StartAdHocVisitActivity.class, (Provider) DaggerApplicationComponentV2.this.startAdHocVisitActivitySubcomponentFactoryProvider)
          .put(VideoInCallActivity.class, (Provider) DaggerApplicationComponentV2.this.videoInCallActivitySubcomponentFactoryProvider)
          .put(VideoCallReceiverActivity.class, (Provider) DaggerApplicationComponentV2.this.videoCallReceiverActivitySubcomponentFactoryProvider)
          .put(VideoCallOnboardingActivity.class, (Provider) DaggerApplicationComponentV2.this.videoCallOnboardingActivitySubcomponentFactoryProvider)
          .put(RequestEditorActivity.class, (Provider) DaggerApplicationComponentV2.this.requestEditorActivitySubcomponentFactoryProvider)
          .put(LockRatesActivity.class, (Provider) DaggerApplicationComponentV2.this.lockRatesActivitySubcomponentFactoryProvider)
          .put(NavBarActivity.class, (Provider) DaggerApplicationComponentV2.this.navBarActivitySubcomponentFactoryProvider)
          .put(CancellationActivity.class, (Provider) DaggerApplicationComponentV2.this.cancellationActivitySubcomponentFactoryProvider)
          .put(AssignmentUnitDetailsActivity.class, (Provider) DaggerApplicationComponentV2.this.assignmentUnitDetailsActivitySubcomponentFactoryProvider)
          .put(StyleGuideRDrawerActivity.class, (Provider) DaggerApplicationComponentV2.this.styleGuideRDrawerActivitySubcomponentFactoryProvider)
          .put(StyleGuideHomeActivity.class, (Provider) DaggerApplicationComponentV2.this.styleGuideHomeActivitySubcomponentFactoryProvider)
          .put(StyleGuideDesignSystem.class, (Provider) DaggerApplicationComponentV2.this.styleGuideDesignSystemSubcomponentFactoryProvider)
          .put(GroomingBookedConfirmationActivity.class, (Provider) DaggerApplicationComponentV2.this.groomingBookedConfirmationActivitySubcomponentFactoryProvider)
          .put(RoverDialogFragmentActivity.class, (Provider) DaggerApplicationComponentV2.this.roverDialogFragmentActivitySubcomponentFactoryProvider)
          .put(AssignmentConfirmationActivity.class, (Provider) DaggerApplicationComponentV2.this.assignmentConfirmationActivitySubcomponentFactoryProvider)
          .put(PetEditorActivity.class, (Provider) DaggerApplicationComponentV2.this.petEditorActivitySubcomponentFactoryProvider)
          .put(ConversationActivityV2.class, (Provider) DaggerApplicationComponentV2.this.conversationActivityV2SubcomponentFactoryProvider)
          .put(MessageThreadActivity.class, (Provider) DaggerApplicationComponentV2.this.messageThreadActivitySubcomponentFactoryProvider)
          .put(AskForZipActivity.class, (Provider) DaggerApplicationComponentV2.this.askForZipActivitySubcomponentFactoryProvider)
          .put(LoginWebViewActivity.class, (Provider) DaggerApplicationComponentV2.this.loginWebViewActivitySubcomponentFactoryProvider)
          .put(LocationSelectionDialog.class, (Provider) DaggerApplicationComponentV2.this.locationSelectionDialogSubcomponentFactoryProvider)
          .put(MyPetsActivity.class, (Provider) DaggerApplicationComponentV2.this.myPetsActivitySubcomponentFactoryProvider)
          .put(DeepLinkWithSplashActivity.class, (Provider) DaggerApplicationComponentV2.this.deepLinkWithSplashActivitySubcomponentFactoryProvider)
          .put(DeepLinkReceiverActivity.class, (Provider) DaggerApplicationComponentV2.this.deepLinkReceiverActivitySubcomponentFactoryProvider)
          .put(SdvOnboardingActivity.class, (Provider) DaggerApplicationComponentV2.this.sdvOnboardingActivitySubcomponentFactoryProvider)
          .put(OnboardingActivity.class, (Provider) DaggerApplicationComponentV2.this.onboardingActivitySubcomponentFactoryProvider)
          .put(AvailabilityCalendarFragment.class, (Provider) DaggerApplicationComponentV2.this.availabilityCalendarFragmentSubcomponentFactoryProvider)
          .put(PreSearchPetQuestionFragment.class, (Provider) DaggerApplicationComponentV2.this.preSearchPetQuestionFragmentSubcomponentFactoryProvider)
          .put(ReportCardActivity.class, (Provider) DaggerApplicationComponentV2.this.reportCardActivitySubcomponentFactoryProvider)
          .put(PendingMessagesActivity.class, (Provider) DaggerApplicationComponentV2.this.pendingMessagesActivitySubcomponentFactoryProvider)
          .put(PermissionActivity.class, (Provider) DaggerApplicationComponentV2.this.permissionActivitySubcomponentFactoryProvider)
          .put(VideoRecordFragment.class, (Provider) DaggerApplicationComponentV2.this.videoRecordFragmentSubcomponentFactoryProvider)
          .put(PreSearchTimePlaceFragment.class, (Provider) DaggerApplicationComponentV2.this.preSearchTimePlaceFragmentSubcomponentFactoryProvider)
          .put(PreSearchActivity.class, (Provider) DaggerApplicationComponentV2.this.preSearchActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, (Provider) DaggerApplicationComponentV2.this.promoActivitySubcomponentFactoryProvider)
          .put(AuthenticationActivity.class, (Provider) DaggerApplicationComponentV2.this.authenticationActivitySubcomponentFactoryProvider)
          .put(DogBuddyOnboardingActivity.class, (Provider) DaggerApplicationComponentV2.this.dogBuddyOnboardingActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, (Provider) DaggerApplicationComponentV2.this.searchActivitySubcomponentFactoryProvider)
          .put(ServiceSelectorActivity.class, (Provider) DaggerApplicationComponentV2.this.serviceSelectorActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) DaggerApplicationComponentV2.this.mainActivitySubcomponentFactoryProvider)
          .put(SurveyDialogFragment.class, (Provider) DaggerApplicationComponentV2.this.surveyDialogFragmentSubcomponentFactoryProvider)
          .put(ImageListActivity.class, (Provider) DaggerApplicationComponentV2.this.imageListActivitySubcomponentFactoryProvider)
          .put(RoverFirebaseMessagingService.class, (Provider) DaggerApplicationComponentV2.this.roverFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(VideoCallConnectionService.class, (Provider) DaggerApplicationComponentV2.this.videoCallConnectionServiceSubcomponentFactoryProvider)
          .put(VideoCallBroadcastReceiver.class, (Provider) DaggerApplicationComponentV2.this.videoCallBroadcastReceiverSubcomponentFactoryProvider)
          .put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentFactoryProvider)
          .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
          .put(SignupFragment.class, (Provider) signupFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new presenter is built on every call, and nothing here caches it.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    /**
     * The handler and its AndroidPermissionsWrapper are created new on each call. Only the device
     * helper comes from a provider.
     */
    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    /**
     * arg0 is stored before initialize runs, so the field is already set for anything initialize
     * reads through it. The constructor is private, so instances can only be made inside the
     * enclosing component class.
     */
    private AuthenticationActivitySubcomponentImpl(AuthenticationActivity arg0Param) {
      arg0 = arg0Param;
      initialize(arg0Param);
    }

    @Override
    public void inject(AuthenticationActivity authenticationActivity) {
      // The activity's members are set by injectAuthenticationActivity. This method adds no steps
      // of its own.
      injectAuthenticationActivity(authenticationActivity);
    }

    /**
     * This class is nested inside the activity subcomponent, so fragment injection can use that
     * subcomponent's methods as well as the application component's providers.
     */
    private final class SignupFragmentSubcomponentImpl implements AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent {
      @Override
      public void inject(SignupFragment fragment) {
        // All fields are set in injectSignupFragment, below.
        injectSignupFragment(fragment);
      }

      /**
       * A new AuthPresenter is built on every call, so each injected SignupFragment gets its own.
       * The fourteen arguments are positional, so their order has to follow the constructor's
       * parameter list exactly.
       */
      private AuthPresenter authPresenter() {
        return new AuthPresenter(useAppContextContext(), userClient(), authRetrofitClient(), roverData(), remoteConfigurationRepository(), configProvider.get(), experimentClientProvider.get(), inboxClient(), twilioNotifyManagerProvider.get(), sessionClient(), searchRepository(), loginHelper(), roverNotificationManager(), referralClient());
      }

      /**
       * A new client is created around authApi() on each call.
       */
      private AuthRetrofitClient authRetrofitClient() {
        return new AuthRetrofitClient(authApi());
      }

      /**
       * A new client is created around referralApi() on each call.
       */
      private ReferralClient referralClient() {
        return new ReferralClient(referralApi());
      }

      /**
       * Fields are set from the base class down: BaseRoverFragment first, then BaseAuthFragment,
       * then SignupFragment, each injector filling only the fields its own class declares.
       * RoverSchedulers and FacebookLoginButtonWrapper are constructed new for every fragment
       * injected, so two fragments never share them. The same instance that came in is returned.
       */
      private SignupFragment injectSignupFragment(SignupFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
        BaseAuthFragment_MembersInjector.injectAuthPresenter(instance, authPresenter());
        BaseAuthFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        // This call is qualified with the enclosing activity subcomponent, so the fragment
        // receives the launcher that the activity subcomponent supplies.
        BaseAuthFragment_MembersInjector.injectDeepLinkLauncher(instance, AuthenticationActivitySubcomponentImpl.this.deepLinkLauncher());
        BaseAuthFragment_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
        BaseAuthFragment_MembersInjector.injectRoverData(instance, roverData());
        BaseAuthFragment_MembersInjector.injectFacebookLoginButtonWrapper(instance, new FacebookLoginButtonWrapper());
        SignupFragment_MembersInjector.injectSearchRepository(instance, searchRepository());
        SignupFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
        SignupFragment_MembersInjector.injectConfig(instance, configProvider.get());
        SignupFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
        return instance;
      }
      private SignupFragmentSubcomponentImpl(SignupFragment fragment) {}

      private RemoteConfigurationRepository remoteConfigurationRepository() {
        return new RemoteConfigurationRepository(DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.userClient(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
      }

      private SessionClient sessionClient() {
        return new SessionClient(DaggerApplicationComponentV2.this.sessionApi());
      }

      private SearchRepository searchRepository() {
        return new SearchRepository(searchClient(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.roverPreferences(), DaggerApplicationComponentV2.this.apiProvider.get(), new RoverSchedulers());
      }

      private SearchClient searchClient() {
        return new SearchClient(DaggerApplicationComponentV2.this.searchApi());
      }

      private WebViewLauncher webViewLauncher() {
        // Like the other fragment subcomponents, this launcher is tied to the enclosing
        // AuthenticationActivity and reads the ApiKey lazily through its Provider.
        return new WebViewLauncher(AuthenticationActivitySubcomponentImpl.this.arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get());
      }
    }

    private final class WelcomeFragmentSubcomponentImpl implements AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent {
      private WelcomeFragmentSubcomponentImpl(WelcomeFragment fragment) {}

      @Override
      public void inject(WelcomeFragment welcomeFragment) {
        injectWelcomeFragment(welcomeFragment);
      }

      /**
       * A new AuthRetrofitClient is built on authApi() each time an AuthPresenter is assembled.
       */
      private AuthRetrofitClient authRetrofitClient() {
        return new AuthRetrofitClient(DaggerApplicationComponentV2.this.authApi());
      }

      private RemoteConfigurationRepository remoteConfigurationRepository() {
        return new RemoteConfigurationRepository(DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.userClient(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
      }

      private SessionClient sessionClient() {
        return new SessionClient(DaggerApplicationComponentV2.this.sessionApi());
      }

      private SearchRepository searchRepository() {
        return new SearchRepository(searchClient(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.roverPreferences(), DaggerApplicationComponentV2.this.apiProvider.get(), new RoverSchedulers());
      }

      private SearchClient searchClient() {
        return new SearchClient(DaggerApplicationComponentV2.this.searchApi());
      }

      private ReferralClient referralClient() {
        return new ReferralClient(DaggerApplicationComponentV2.this.referralApi());
      }

      private AuthPresenter authPresenter() {
        // Every call assembles a full AuthPresenter from fresh clients and repositories: auth,
        // remote configuration, session, search and referral. WelcomeFragment and LoginFragment
        // therefore never share presenter state.
        return new AuthPresenter(DaggerApplicationComponentV2.this.useAppContextContext(), DaggerApplicationComponentV2.this.userClient(), authRetrofitClient(), DaggerApplicationComponentV2.this.roverData(), remoteConfigurationRepository(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get(), DaggerApplicationComponentV2.this.inboxClient(), DaggerApplicationComponentV2.this.twilioNotifyManagerProvider.get(), sessionClient(), searchRepository(), DaggerApplicationComponentV2.this.loginHelper(), DaggerApplicationComponentV2.this.roverNotificationManager(), referralClient());
      }

      private WebViewLauncher webViewLauncher() {
        // The ApiKey provider is passed on as a Provider, not as a resolved key. The launcher
        // reads the key only when it calls get(). The activity argument is the enclosing
        // AuthenticationActivity, not the fragment.
        return new WebViewLauncher(AuthenticationActivitySubcomponentImpl.this.arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get());
      }

      /**
       * Members are set in class-hierarchy order: BaseRoverFragment first, then BaseAuthFragment,
       * then WelcomeFragment's own NetworkConnection.
       */
      private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
        BaseAuthFragment_MembersInjector.injectAuthPresenter(instance, authPresenter());
        BaseAuthFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
        // The DeepLinkLauncher comes from the enclosing activity subcomponent, not from a
        // fragment-local factory method.
        BaseAuthFragment_MembersInjector.injectDeepLinkLauncher(instance, AuthenticationActivitySubcomponentImpl.this.deepLinkLauncher());
        BaseAuthFragment_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
        BaseAuthFragment_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
        // FacebookLoginButtonWrapper is created with new for each fragment injection.
        BaseAuthFragment_MembersInjector.injectFacebookLoginButtonWrapper(instance, new FacebookLoginButtonWrapper());
        WelcomeFragment_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponentV2.this.networkConnectionProvider.get());
        return instance;
      }
    }

    private final class WelcomeFragmentSubcomponentFactory implements AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory {
      @Override
      public AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent create(WelcomeFragment fragment) {
        // A null fragment throws NullPointerException here, so the subcomponent is never built for
        // it.
        Preconditions.checkNotNull(fragment);
        return new WelcomeFragmentSubcomponentImpl(fragment);
      }
    }

    private final class LoginFragmentSubcomponentImpl implements AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent {
      private LoginFragmentSubcomponentImpl(LoginFragment fragment) {}

      @Override
      public void inject(LoginFragment loginFragment) {
        injectLoginFragment(loginFragment);
      }

      private AuthRetrofitClient authRetrofitClient() {
        return new AuthRetrofitClient(DaggerApplicationComponentV2.this.authApi());
      }

      private RemoteConfigurationRepository remoteConfigurationRepository() {
        // RemoteConfigurationRepository reads Config and ExperimentClient from the root providers,
        // while its RoverData and user client come from the root factory methods.
        return new RemoteConfigurationRepository(DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.userClient(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
      }

      private SessionClient sessionClient() {
        return new SessionClient(DaggerApplicationComponentV2.this.sessionApi());
      }

      private SearchRepository searchRepository() {
        // SearchRepository gets its own new SearchClient and RoverSchedulers on every call.
        return new SearchRepository(searchClient(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.roverPreferences(), DaggerApplicationComponentV2.this.apiProvider.get(), new RoverSchedulers());
      }

      private SearchClient searchClient() {
        return new SearchClient(DaggerApplicationComponentV2.this.searchApi());
      }

      private ReferralClient referralClient() {
        return new ReferralClient(DaggerApplicationComponentV2.this.referralApi());
      }

      private AuthPresenter authPresenter() {
        return new AuthPresenter(DaggerApplicationComponentV2.this.useAppContextContext(), DaggerApplicationComponentV2.this.userClient(), authRetrofitClient(), DaggerApplicationComponentV2.this.roverData(), remoteConfigurationRepository(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get(), DaggerApplicationComponentV2.this.inboxClient(), DaggerApplicationComponentV2.this.twilioNotifyManagerProvider.get(), sessionClient(), searchRepository(), DaggerApplicationComponentV2.this.loginHelper(), DaggerApplicationComponentV2.this.roverNotificationManager(), referralClient());
      }

      private WebViewLauncher webViewLauncher() {
        return new WebViewLauncher(AuthenticationActivitySubcomponentImpl.this.arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get());
      }

      /**
       * Login injection matches Welcome through the BaseAuthFragment members. It then also sets
       * NetworkConnection, Config and BaseUrlsClient from the root providers.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
        BaseAuthFragment_MembersInjector.injectAuthPresenter(instance, authPresenter());
        BaseAuthFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
        BaseAuthFragment_MembersInjector.injectDeepLinkLauncher(instance, AuthenticationActivitySubcomponentImpl.this.deepLinkLauncher());
        BaseAuthFragment_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
        BaseAuthFragment_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
        BaseAuthFragment_MembersInjector.injectFacebookLoginButtonWrapper(instance, new FacebookLoginButtonWrapper());
        LoginFragment_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponentV2.this.networkConnectionProvider.get());
        LoginFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
        LoginFragment_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponentV2.this.baseUrlsClientProvider.get());
        return instance;
      }
    }

    private final class LoginFragmentSubcomponentFactory implements AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory {
      @Override
      public AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
        // A null fragment fails here with NullPointerException, before a
        // LoginFragmentSubcomponentImpl is created.
        Preconditions.checkNotNull(fragment);
        return new LoginFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SignupFragmentSubcomponentFactory implements AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent.Factory {
      @Override
      public AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent create(SignupFragment fragment) {
        // A null fragment throws NullPointerException here before a subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new SignupFragmentSubcomponentImpl(fragment);
      }
    }
  }

  private final class PreSearchActivitySubcomponentImpl implements ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent {
    /**
     * The activity argument is not stored. The object to fill arrives again through inject(), so
     * this constructor only ties the subcomponent to its factory.
     */
    private PreSearchActivitySubcomponentImpl(PreSearchActivity activity) {}

    @Override
    public void inject(PreSearchActivity presearchActivity) {
      // All work happens in injectPreSearchActivity; inject() returns nothing, and the instance
      // passed in is the one that gets filled.
      injectPreSearchActivity(presearchActivity);
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      // A new DeeplinkParser, and so a new Api lookup, is created for every DeepLinkLauncher built
      // here.
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      // NavigationPresenter gets its own DeepLinkLauncher. Because injectPreSearchActivity also
      // calls deepLinkLauncher() directly, the activity holds two separate launchers, one in its
      // field and one inside the presenter.
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    private LocationProvider locationProvider() {
      // The LocationProvider is built on the component-level context from useAppContextContext,
      // not on the PreSearchActivity passed to this subcomponent.
      return new LocationProvider(DaggerApplicationComponentV2.this.useAppContextContext(), DaggerApplicationComponentV2.this.roverData());
    }

    /**
     * BaseRoverActivity members are set first, then the PreSearchActivity fields, following the
     * class hierarchy. Each call creates or fetches its own value, so nothing set here is shared
     * with another injection.
     */
    private PreSearchActivity injectPreSearchActivity(PreSearchActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      // RoverSchedulers is created with new on each injection, so every activity gets a separate
      // instance.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // PreSearchViewModel is created directly with new, so each injection gets a new view model.
      PreSearchActivity_MembersInjector.injectSearchViewModel(instance, new PreSearchViewModel());
      PreSearchActivity_MembersInjector.injectLocationProvider(instance, locationProvider());
      PreSearchActivity_MembersInjector.injectRoverPreferences(instance, DaggerApplicationComponentV2.this.roverPreferences());
      PreSearchActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
      PreSearchActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
      return instance;
    }
  }

  private final class PromoActivitySubcomponentImpl implements ContributeActivityModule_PromoActivity.PromoActivitySubcomponent {
    /**
     * As with PreSearchActivity, the activity passed to the constructor is dropped; only inject()
     * receives the instance to fill.
     */
    private PromoActivitySubcomponentImpl(PromoActivity activity) {}

    @Override
    public void inject(PromoActivity promoActivity) {
      injectPromoActivity(promoActivity);
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    private PaymentClient paymentClient() {
      return new PaymentClient(DaggerApplicationComponentV2.this.paymentApi());
    }

    private PaymentsDataClient paymentsDataClient() {
      // PaymentsDataClient is handed a new PaymentClient built on paymentApi() for each
      // PromoActivity injection.
      return new PaymentsDataClient(DaggerApplicationComponentV2.this.roverData(), paymentClient());
    }

    /**
     * The base activity members are injected exactly as for PreSearchActivity. The only extra
     * field set here is the PaymentsDataClient.
     */
    private PromoActivity injectPromoActivity(PromoActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      PromoActivity_MembersInjector.injectPaymentsDataClient(instance, paymentsDataClient());
      return instance;
    }
  }

  private final class PromoActivitySubcomponentFactory implements ContributeActivityModule_PromoActivity.PromoActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_PromoActivity.PromoActivitySubcomponent create(PromoActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new PromoActivitySubcomponentImpl(activity);
    }
  }

  private final class AuthenticationActivitySubcomponentFactory implements ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent create(AuthenticationActivity activity) {
      // A null activity throws NullPointerException here. Otherwise the activity is handed to the
      // subcomponent, which keeps it for the web-view launchers of its fragments.
      Preconditions.checkNotNull(activity);
      return new AuthenticationActivitySubcomponentImpl(activity);
    }
  }

  private final class PreSearchActivitySubcomponentFactory implements ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent create(PreSearchActivity arg0) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new PreSearchActivitySubcomponentImpl(arg0);
    }
  }

  private final class PreSearchTimePlaceFragmentSubcomponentImpl implements ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent {
    /**
     * The fragment is not stored. It is only used when inject is called.
     */
    private PreSearchTimePlaceFragmentSubcomponentImpl(PreSearchTimePlaceFragment arg0) {

    }

    private PreSearchTimePlaceFragment injectPreSearchTimePlaceFragment(PreSearchTimePlaceFragment instance) {
      // Each injection gets its own RoverSchedulers instance.
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      PreSearchTimePlaceFragment_MembersInjector.injectLocationProvider(instance, locationProvider());
      PreSearchTimePlaceFragment_MembersInjector.injectLocationRequester(instance, locationRequester());
      PreSearchTimePlaceFragment_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
      PreSearchTimePlaceFragment_MembersInjector.injectUiDates(instance, DaggerApplicationComponentV2.this.uIDates());
      PreSearchTimePlaceFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      return instance;
    }

    /**
     * Builds a new LocationProvider on each call, using the application context.
     */
    private LocationProvider locationProvider() {
      return new LocationProvider(DaggerApplicationComponentV2.this.useAppContextContext(), DaggerApplicationComponentV2.this.roverData());
    }

    /**
     * Builds a new requester on each call. Only the LocationManager comes from a shared provider.
     */
    private LocationRequester locationRequester() {
      return new LocationRequester(DaggerApplicationComponentV2.this.useAppContextContext(), DaggerApplicationComponentV2.this.provideLocationManagerProvider.get(), DaggerApplicationComponentV2.this.sDVLogger(), new BuildWrapper());
    }

    @Override
    public void inject(PreSearchTimePlaceFragment arg0) {
      injectPreSearchTimePlaceFragment(arg0);
    }
  }

  private final class PreSearchTimePlaceFragmentSubcomponentFactory implements ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent.Factory {
    @Override
    public ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent create(PreSearchTimePlaceFragment arg0) {
      // A null fragment fails fast here instead of during later injection.
      Preconditions.checkNotNull(arg0);
      return new PreSearchTimePlaceFragmentSubcomponentImpl(arg0);
    }
  }

  private final class VideoRecordFragmentSubcomponentImpl implements ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent {
    private VideoRecordFragmentSubcomponentImpl(VideoRecordFragment arg0) {

    }

    private VideoRecordFragment injectVideoRecordFragment(VideoRecordFragment instance) {
      // This fragment gets only the base fragment members, namely schedulers and the login helper.
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      return instance;
    }

    @Override
    public void inject(VideoRecordFragment arg0) {
      injectVideoRecordFragment(arg0);
    }
  }

  private final class VideoRecordFragmentSubcomponentFactory implements ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent.Factory {
    @Override
    public ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent create(VideoRecordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoRecordFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PermissionActivitySubcomponentImpl implements ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent {
    private PermissionActivitySubcomponentImpl(PermissionActivity arg0) {

    }

    /**
     * Each call builds a new parser around the current Api from the shared provider.
     */
    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    /**
     * A new handler is built per call. The DeviceHelper comes from the outer component's provider.
     */
    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
      // Base activity members are set first, in the same order in every activity subcomponent.
      // Subclass members follow.
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      // Each helper call builds a new graph. The launcher here and the one inside
      // navigationPresenter on the next line are two distinct DeepLinkLauncher objects, each with
      // its own DeeplinkParser.
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    @Override
    public void inject(PermissionActivity arg0) {
      injectPermissionActivity(arg0);
    }
  }

  private final class PermissionActivitySubcomponentFactory implements ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent create(PermissionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PermissionActivitySubcomponentImpl(arg0);
    }
  }

  private final class PendingMessagesActivitySubcomponentImpl implements ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent {
    private PendingMessagesActivitySubcomponentImpl(PendingMessagesActivity arg0) {

    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    /**
     * Dagger sets fields before it calls injection methods, so data is already assigned when
     * injectAfterInject runs. Changing this order changes what that method sees.
     */
    private PendingMessageStateTracker injectPendingMessageStateTracker(PendingMessageStateTracker instance) {
      PendingMessageStateTracker_MembersInjector.injectData(instance, DaggerApplicationComponentV2.this.roverData());
      PendingMessageStateTracker_MembersInjector.injectAfterInject(instance, DaggerApplicationComponentV2.this.useAppContextContext(), DaggerApplicationComponentV2.this.apiProvider.get());
      return instance;
    }

    private PendingMessageStateTracker pendingMessageStateTracker() {
      // The tracker is built with no arguments and then filled in by member injection. Each call
      // returns a new, separately injected tracker.
      return injectPendingMessageStateTracker(PendingMessageStateTracker_Factory.newInstance());
    }

    /**
     * Base activity members come first, then the PendingMessagesActivity fields.
     */
    private PendingMessagesActivity injectPendingMessagesActivity(PendingMessagesActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      // As in the other activity subcomponents, the launcher injected here is not the one the
      // navigation presenter holds.
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      PendingMessagesActivity_MembersInjector.injectData(instance, DaggerApplicationComponentV2.this.roverData());
      // The provider itself is injected rather than a value, so the activity reads the API key
      // each time it calls get, not once at injection time.
      PendingMessagesActivity_MembersInjector.injectApiKey(instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
      PendingMessagesActivity_MembersInjector.injectApi(instance, DaggerApplicationComponentV2.this.apiProvider.get());
      // A new tracker is made on every activity injection, so trackers are never shared between
      // activity instances.
      PendingMessagesActivity_MembersInjector.injectTracker(instance, pendingMessageStateTracker());
      return instance;
    }

    @Override
    public void inject(PendingMessagesActivity arg0) {
      injectPendingMessagesActivity(arg0);
    }
  }

  private final class PendingMessagesActivitySubcomponentFactory implements ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent create(PendingMessagesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PendingMessagesActivitySubcomponentImpl(arg0);
    }
  }

  private final class ReportCardActivitySubcomponentImpl implements ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent {
    private Provider<AppRatingPrePromptDialog> appRatingPrePromptDialogProvider;

    private Provider<AppRatingPresenter> appRatingPresenterProvider;

    private Provider<ReportCardActivity> activityProvider;

    private Provider<WebViewLauncher> webViewLauncherProvider;

    private ReportCardActivitySubcomponentImpl(ReportCardActivity arg0) {
      // Providers must be set up in the constructor, because inject reads
      // appRatingPresenterProvider and would hit null if initialize had not run.
      initialize(arg0);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReportCardActivity arg0) {
      // The activity provider is assigned inside this argument list so it exists before the next
      // two lines read it. InstanceFactory hands back this same activity on every get, so every
      // object built here is tied to the one activity the subcomponent was created for.
      this.webViewLauncherProvider = WebViewLauncher_Factory.create((Provider) (activityProvider = InstanceFactory.create(arg0)), DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider);
      // The raw Provider cast is unchecked, which is why initialize carries the unchecked warning
      // suppression.
      this.appRatingPrePromptDialogProvider = AppRatingPrePromptDialog_Factory.create((Provider)activityProvider);
      // DoubleCheck caches the first result, so there is one AppRatingPresenter per
      // ReportCardActivity subcomponent. The web view launcher and pre-prompt dialog providers are
      // not wrapped, so each get on them builds a new object.
      this.appRatingPresenterProvider = DoubleCheck.provider(AppRatingPresenter_Factory.create((Provider)activityProvider, DaggerApplicationComponentV2.this.configProvider, DaggerApplicationComponentV2.this.provideApiKeyProvider, webViewLauncherProvider, appRatingPrePromptDialogProvider));
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    /**
     * Base activity members come first, then report-card members. Config is resolved once here,
     * while the API key stays a provider.
     */
    private ReportCardActivity injectReportCardActivity(ReportCardActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // The first call builds the presenter and later calls on this subcomponent return that same
      // instance. Injecting again through a new subcomponent gets a different presenter.
      ReportCardActivity_MembersInjector.injectAppRatingPresenter(instance, appRatingPresenterProvider.get());
      ReportCardActivity_MembersInjector.injectReportCardDataClient(instance, DaggerApplicationComponentV2.this.reportCardDataClient());
      // This parser is a fresh instance, separate from the ones inside the deep link launcher and
      // navigation presenter.
      ReportCardActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
      ReportCardActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
      ReportCardActivity_MembersInjector.injectUiDates(instance, DaggerApplicationComponentV2.this.uIDates());
      ReportCardActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponentV2.this.countryConfiguration());
      ReportCardActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
      // As with the other key injections, the provider is passed and not its value, so the key is
      // looked up on each use.
      ReportCardActivity_MembersInjector.injectApiKey(instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
      return instance;
    }

    @Override
    public void inject(ReportCardActivity arg0) {
      injectReportCardActivity(arg0);
    }
  }

  private final class ReportCardActivitySubcomponentFactory implements ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ReportCardActivity.ReportCardActivitySubcomponent create(ReportCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReportCardActivitySubcomponentImpl(arg0);
    }
  }

  private final class PreSearchPetQuestionFragmentSubcomponentImpl implements ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent {
    private PreSearchPetQuestionFragmentSubcomponentImpl(PreSearchPetQuestionFragment arg0) {

    }

    private PreSearchPetQuestionFragment injectPreSearchPetQuestionFragment(PreSearchPetQuestionFragment instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      // The fragment receives the key provider, so a key that changes after injection is still
      // seen on the next get.
      PreSearchPetQuestionFragment_MembersInjector.injectApiKeyProvider(instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
      PreSearchPetQuestionFragment_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
      PreSearchPetQuestionFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
      return instance;
    }

    @Override
    public void inject(PreSearchPetQuestionFragment arg0) {
      injectPreSearchPetQuestionFragment(arg0);
    }
  }

  private final class PreSearchPetQuestionFragmentSubcomponentFactory implements ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent.Factory {
    @Override
    public ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent create(PreSearchPetQuestionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreSearchPetQuestionFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AvailabilityCalendarFragmentSubcomponentImpl implements ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent {
    /**
     * The repository is built fresh, config and schedulers are fixed per loader, and the API key
     * stays lazy through its provider.
     */
    private AvailCalLoader availCalLoader() {
      return new AvailCalLoader(availabilityCalendarRepository(), DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get(), new RoverSchedulers());
    }

    /**
     * A new analytics object is made per call, around the shared Trackers instance.
     */
    private AvailabilityCalendarAnalytics availabilityCalendarAnalytics() {
      return new AvailabilityCalendarAnalytics(DaggerApplicationComponentV2.this.provideTrackersProvider.get());
    }
    private AvailabilityCalendarClient availabilityCalendarClient() {
      return new AvailabilityCalendarClient(DaggerApplicationComponentV2.this.availabilityCalendarApi());
    }

    private AvailabilityCalendarPresenter availabilityCalendarPresenter() {
      // The API key goes in as a Provider, not a value, so the presenter reads it when it needs it
      // rather than fixing it at injection time.
      return new AvailabilityCalendarPresenter(DaggerApplicationComponentV2.this.useAppContextContext(), availabilityCalendarRepository(), availabilityCalendarAnalytics(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.provideApiKeyProvider, availCalLoader());
    }

    private AvailabilityCalendarRepository availabilityCalendarRepository() {
      // The repository builds its own AvailabilityCalendarClient and RoverSchedulers, so it shares
      // neither with the presenter's other dependencies.
      return new AvailabilityCalendarRepository(availabilityCalendarClient(), DaggerApplicationComponentV2.this.baseUrlsClientProvider.get(), DaggerApplicationComponentV2.this.userClient(), new RoverSchedulers(), DaggerApplicationComponentV2.this.provideApiKeyProvider);
    }

    /**
     * Base-class members are set before fragment-specific ones. Each call builds a fresh presenter
     * and repository chain, so re-injecting the same fragment replaces them.
     */
    private AvailabilityCalendarFragment injectAvailabilityCalendarFragment(AvailabilityCalendarFragment instance) {
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      AvailabilityCalendarFragment_MembersInjector.injectAvailabilityCalendarPresenter(instance, availabilityCalendarPresenter());
      // configProvider.get() is called separately here and in availabilityCalendarPresenter(). The
      // fragment and presenter share one Config only if that provider returns the same instance.
      AvailabilityCalendarFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
      return instance;
    }

    private AvailabilityCalendarFragmentSubcomponentImpl(AvailabilityCalendarFragment fragment) {
    }

    @Override
    public void inject(AvailabilityCalendarFragment fragment) {
      injectAvailabilityCalendarFragment(fragment);
    }


  }

  private final class AvailabilityCalendarFragmentSubcomponentFactory implements ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory {
    @Override
    public ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent create(AvailabilityCalendarFragment fragment) {
      // A null fragment fails here with an exception, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new AvailabilityCalendarFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Besides the helpers shared with the other activity subcomponents, this one keeps the activity
   * it was created with, because WebViewLauncher takes it.
   */
  private final class OnboardingActivitySubcomponentImpl implements ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent {
    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    private WebViewLauncher webViewLauncher() {
      // This uses the activity given to the factory's create(), not the one later passed to
      // inject(). If the two differ, the launcher stays bound to the first.
      return new WebViewLauncher(activity, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get());
    }

    /**
     * Base-activity members go first, then onboarding-specific ones. deepLinkLauncher() runs once
     * here and again inside navigationPresenter(), so the activity and its presenter hold two
     * separate DeepLinkLauncher and DeeplinkParser instances.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      // This RoverSchedulers and the one at injectRoverSchedulers below are two distinct objects
      // on the same activity.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      OnboardingActivity_MembersInjector.injectClient(instance, DaggerApplicationComponentV2.this.baseUrlsClientProvider.get());
      OnboardingActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      OnboardingActivity_MembersInjector.injectTrackers(instance, DaggerApplicationComponentV2.this.provideTrackersProvider.get());
      OnboardingActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
      return instance;
    }

    private OnboardingActivitySubcomponentImpl(OnboardingActivity activityParam) {
      this.activity = activityParam;

    }
    private final OnboardingActivity activity;

    /**
     * The parameter shadows the field. Injection targets this argument, while the stored field
     * only feeds webViewLauncher().
     */
    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }
  }

  private final class OnboardingActivitySubcomponentFactory implements ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent create(OnboardingActivity activity) {
      // Rejects a null activity before it is stored for WebViewLauncher.
      Preconditions.checkNotNull(activity);
      return new OnboardingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same base-activity graph as the onboarding subcomponent, plus a country configuration. The
   * constructor discards the activity because nothing here takes it.
   */
  private final class SdvOnboardingActivitySubcomponentImpl implements ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent {
    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    private SdvOnboardingActivity injectSdvOnboardingActivity(SdvOnboardingActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // countryConfiguration() is taken from the enclosing component on every injection, so this
      // subcomponent holds no copy of its own.
      SdvOnboardingActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponentV2.this.countryConfiguration());
      return instance;
    }

    private SdvOnboardingActivitySubcomponentImpl(SdvOnboardingActivity activity) {
    }

    @Override
    public void inject(SdvOnboardingActivity activity) {
      injectSdvOnboardingActivity(activity);
    }
  }

  private final class SdvOnboardingActivitySubcomponentFactory implements ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent create(SdvOnboardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SdvOnboardingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Unlike the plain helpers, this subcomponent wires providers once at construction, so one
   * StartupChecker is kept for each subcomponent instance.
   */
  private final class DeepLinkReceiverActivitySubcomponentImpl implements ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent {
    private Provider<DeepLinkReceiverActivity> activityProvider;

    private Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider;

    private Provider<StartupChecker> startupCheckerProvider;

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeepLinkReceiverActivity activity) {
      // Wraps the creating activity as a provider so the StartupChecker factory can take it like
      // any other dependency.
      this.activityProvider = InstanceFactory.create(activity);
      // Left without DoubleCheck, so each get() on this provider can construct a new repository.
      // Only the StartupChecker built from it is kept.
      this.remoteConfigurationRepositoryProvider = RemoteConfigurationRepository_Factory.create(DaggerApplicationComponentV2.this.provideRoverDataProvider, DaggerApplicationComponentV2.this.userClientProvider, DaggerApplicationComponentV2.this.configProvider, DaggerApplicationComponentV2.this.experimentClientProvider);
      // The raw Provider cast lets the activity-typed provider pass where the factory's parameter
      // has a different type argument; the resulting unchecked warning is suppressed on the
      // method. DoubleCheck keeps the first StartupChecker, so repeated injections through this
      // subcomponent reuse it. The outer provider fields are captured here, so they must already
      // be assigned when the subcomponent is constructed.
      this.startupCheckerProvider = DoubleCheck.provider(StartupChecker_Factory.create((Provider) activityProvider, DaggerApplicationComponentV2.this.branchioHelperProvider, DaggerApplicationComponentV2.this.provideRoverDataProvider, DaggerApplicationComponentV2.this.loginHelperProvider, remoteConfigurationRepositoryProvider, GoogleApiAvailabilityWrapper_Factory.create(), DaggerApplicationComponentV2.this.toastWrapperProvider, DbOpenHelperWrapper_Factory.create(), ButtonMerchantWrapper_Factory.create(), ClientHelperWrapper_Factory.create(), SystemWrapper_Factory.create()));
    }

    /**
     * Base-activity members first, then the startup checker and developer logger. Two
     * DeepLinkLauncher instances result, as in the other subcomponents.
     */
    private DeepLinkReceiverActivity injectDeepLinkReceiverActivity(DeepLinkReceiverActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // Returns the StartupChecker kept by DoubleCheck, built against the activity given at
      // construction, not necessarily this instance.
      DeepLinkReceiverActivity_MembersInjector.injectStartupChecker(instance, startupCheckerProvider.get());
      DeepLinkReceiverActivity_MembersInjector.injectDevLogger(instance, DaggerApplicationComponentV2.this.developerMetricsLoggerProvider.get());
      return instance;
    }

    private DeepLinkReceiverActivitySubcomponentImpl(DeepLinkReceiverActivity activity) {
      // Providers are wired here rather than lazily, so a null activity or unassigned outer
      // provider fails at construction.
      initialize(activity);

    }

    @Override
    public void inject(DeepLinkReceiverActivity activity) {
      injectDeepLinkReceiverActivity(activity);
    }
  }

  private final class DeepLinkReceiverActivitySubcomponentFactory implements ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent create(DeepLinkReceiverActivity activity) {
      // Checked here so initialize() never wraps a null activity.
      Preconditions.checkNotNull(activity);
      return new DeepLinkReceiverActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Mirrors the deep-link receiver subcomponent, with its own StartupChecker kept for each
   * subcomponent instance.
   */
  private final class DeepLinkWithSplashActivitySubcomponentImpl implements ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent {
    private Provider<DeepLinkWithSplashActivity> activityProvider;

    private Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider;

    private Provider<StartupChecker> startupCheckerProvider;

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeepLinkWithSplashActivity activity) {
      this.activityProvider = InstanceFactory.create(activity);
      this.remoteConfigurationRepositoryProvider = RemoteConfigurationRepository_Factory.create(DaggerApplicationComponentV2.this.provideRoverDataProvider, DaggerApplicationComponentV2.this.userClientProvider, DaggerApplicationComponentV2.this.configProvider, DaggerApplicationComponentV2.this.experimentClientProvider);
      // Same wiring as the receiver's initialize(). The two subcomponents never share a
      // StartupChecker or repository.
      this.startupCheckerProvider = DoubleCheck.provider(StartupChecker_Factory.create((Provider) activityProvider, DaggerApplicationComponentV2.this.branchioHelperProvider, DaggerApplicationComponentV2.this.provideRoverDataProvider, DaggerApplicationComponentV2.this.loginHelperProvider, remoteConfigurationRepositoryProvider, GoogleApiAvailabilityWrapper_Factory.create(), DaggerApplicationComponentV2.this.toastWrapperProvider, DbOpenHelperWrapper_Factory.create(), ButtonMerchantWrapper_Factory.create(), ClientHelperWrapper_Factory.create(), SystemWrapper_Factory.create()));
    }

    private DeepLinkWithSplashActivity injectDeepLinkWithSplashActivity(DeepLinkWithSplashActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // The receiver's member-injection methods accept this activity type, so both activities
      // receive the startup checker and developer logger the same way.
      DeepLinkReceiverActivity_MembersInjector.injectStartupChecker(instance, startupCheckerProvider.get());
      DeepLinkReceiverActivity_MembersInjector.injectDevLogger(instance, DaggerApplicationComponentV2.this.developerMetricsLoggerProvider.get());
      return instance;
    }

    private DeepLinkWithSplashActivitySubcomponentImpl(DeepLinkWithSplashActivity activity) {
      initialize(activity);

    }

    @Override
    public void inject(DeepLinkWithSplashActivity activity) {
      injectDeepLinkWithSplashActivity(activity);
    }
  }

  /**
   * Keeps no state. Each create() returns a new subcomponent tied to the given activity.
   */
  private final class DeepLinkWithSplashActivitySubcomponentFactory implements ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent create(
        DeepLinkWithSplashActivity arg0) {
      // A null activity throws NullPointerException here, at create() time, rather than later
      // during inject().
      Preconditions.checkNotNull(arg0);
      return new DeepLinkWithSplashActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Holds the NavBarPetFragment factory provider for this activity. Fragments injected through
   * this activity's dispatcher can reach it; other subcomponents' maps do not list it.
   */
  private final class MyPetsActivitySubcomponentImpl implements ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent {
    private Provider<MyPetsActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.Factory> navBarPetFragmentSubcomponentFactoryProvider;

    /**
     * No caching: every call returns a new creator with new wrapper objects.
     */
    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    /**
     * Calls apiProvider.get() on each use. Whether parsers share one Api depends on how that
     * provider is bound.
     */
    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    /**
     * Builds its own creator and launcher, separate from any launcher injected alongside it.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    /**
     * A new handler and AndroidPermissionsWrapper per call. The DeviceHelper comes from the shared
     * outer provider.
     */
    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private void initialize(final MyPetsActivity arg0Param) {
      // Must run before dispatchingAndroidInjectorOfObject() is called. Until then this field is
      // null and the map build would throw.
      navBarPetFragmentSubcomponentFactoryProvider = new Provider<MyPetsActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.Factory>() {
        @Override
        public MyPetsActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.Factory get() {
          return new MPAM_NBPF_NavBarPetFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Each helper call below builds fresh objects. One call creates two DeepLinkLauncher
     * instances, one passed directly and one inside the NavigationPresenter, so those two fields
     * never share a launcher. Each launcher also gets its own DeeplinkParser, giving two
     * apiProvider.get() calls per injection. Returns the same instance it was given.
     */
    private MyPetsActivity injectMyPetsActivity(MyPetsActivity instance) {
      // Gives the activity a dispatcher covering all 49 mapped classes. That includes
      // NavBarPetFragment, whose factory only this subcomponent holds.
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      // Each injected activity gets its own RoverSchedulers instance.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      // The second, empty map leaves no name-keyed entries, so a lookup succeeds only for a class
      // in the map above. Any other class fails at inject time.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Builds a new map on every call, reading each provider field at that moment. Guava's
      // ImmutableMap rejects null values, so every field listed here must already be set,
      // including the one from initialize(). The builder is sized for exactly 49 entries, which is
      // the number of put calls. Adding a class means adding a put; repeating a class key makes
      // build() throw IllegalArgumentException. The raw (Provider) casts are needed because
      // Provider<X.Factory> is not a Provider<AndroidInjector.Factory<?>> under Java's invariant
      // generics.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>> >builderWithExpectedSize(49).put(ActiveVisitActivity.class, (Provider) activeVisitActivitySubcomponentFactoryProvider).put(ActiveVisitNoteActivity.class, (Provider) activeVisitNoteActivitySubcomponentFactoryProvider).put(CareInfoActivity.class, (Provider) careInfoActivitySubcomponentFactoryProvider).put(StartAdHocVisitActivity.class, (Provider) startAdHocVisitActivitySubcomponentFactoryProvider).put(VideoInCallActivity.class, (Provider) videoInCallActivitySubcomponentFactoryProvider).put(VideoCallReceiverActivity.class, (Provider) videoCallReceiverActivitySubcomponentFactoryProvider).put(VideoCallOnboardingActivity.class, (Provider) videoCallOnboardingActivitySubcomponentFactoryProvider).put(RequestEditorActivity.class, (Provider) requestEditorActivitySubcomponentFactoryProvider).put(LockRatesActivity.class, (Provider) lockRatesActivitySubcomponentFactoryProvider).put(NavBarActivity.class, (Provider) navBarActivitySubcomponentFactoryProvider).put(CancellationActivity.class, (Provider) cancellationActivitySubcomponentFactoryProvider).put(AssignmentUnitDetailsActivity.class, (Provider) assignmentUnitDetailsActivitySubcomponentFactoryProvider).put(StyleGuideRDrawerActivity.class, (Provider) styleGuideRDrawerActivitySubcomponentFactoryProvider).put(StyleGuideHomeActivity.class, (Provider) styleGuideHomeActivitySubcomponentFactoryProvider).put(StyleGuideDesignSystem.class, (Provider) styleGuideDesignSystemSubcomponentFactoryProvider).put(GroomingBookedConfirmationActivity.class, (Provider) groomingBookedConfirmationActivitySubcomponentFactoryProvider).put(RoverDialogFragmentActivity.class, (Provider) roverDialogFragmentActivitySubcomponentFactoryProvider).put(AssignmentConfirmationActivity.class, (Provider) assignmentConfirmationActivitySubcomponentFactoryProvider).put(PetEditorActivity.class, (Provider) petEditorActivitySubcomponentFactoryProvider).put(ConversationActivityV2.class, (Provider) conversationActivityV2SubcomponentFactoryProvider).put(MessageThreadActivity.class, (Provider) messageThreadActivitySubcomponentFactoryProvider).put(AskForZipActivity.class, (Provider) askForZipActivitySubcomponentFactoryProvider).put(LoginWebViewActivity.class, (Provider) loginWebViewActivitySubcomponentFactoryProvider).put(LocationSelectionDialog.class, (Provider) locationSelectionDialogSubcomponentFactoryProvider).put(MyPetsActivity.class, (Provider) myPetsActivitySubcomponentFactoryProvider).put(DeepLinkWithSplashActivity.class, (Provider) deepLinkWithSplashActivitySubcomponentFactoryProvider).put(DeepLinkReceiverActivity.class, (Provider) deepLinkReceiverActivitySubcomponentFactoryProvider).put(SdvOnboardingActivity.class, (Provider) sdvOnboardingActivitySubcomponentFactoryProvider).put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider).put(AvailabilityCalendarFragment.class, (Provider) availabilityCalendarFragmentSubcomponentFactoryProvider).put(PreSearchPetQuestionFragment.class, (Provider) preSearchPetQuestionFragmentSubcomponentFactoryProvider).put(ReportCardActivity.class, (Provider) reportCardActivitySubcomponentFactoryProvider).put(PendingMessagesActivity.class, (Provider) pendingMessagesActivitySubcomponentFactoryProvider).put(PermissionActivity.class, (Provider) permissionActivitySubcomponentFactoryProvider).put(VideoRecordFragment.class, (Provider) videoRecordFragmentSubcomponentFactoryProvider).put(PreSearchTimePlaceFragment.class, (Provider) preSearchTimePlaceFragmentSubcomponentFactoryProvider).put(PreSearchActivity.class, (Provider) preSearchActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentFactoryProvider).put(DogBuddyOnboardingActivity.class, (Provider) dogBuddyOnboardingActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider).put(ServiceSelectorActivity.class, (Provider) serviceSelectorActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(SurveyDialogFragment.class, (Provider) surveyDialogFragmentSubcomponentFactoryProvider).put(ImageListActivity.class, (Provider) imageListActivitySubcomponentFactoryProvider).put(RoverFirebaseMessagingService.class, (Provider) roverFirebaseMessagingServiceSubcomponentFactoryProvider).put(VideoCallConnectionService.class, (Provider) videoCallConnectionServiceSubcomponentFactoryProvider).put(VideoCallBroadcastReceiver.class, (Provider) videoCallBroadcastReceiverSubcomponentFactoryProvider).put(NavBarPetFragment.class, (Provider) navBarPetFragmentSubcomponentFactoryProvider).build();
    }
    private MyPetsActivitySubcomponentImpl(MyPetsActivity myPetsActivity) {
      initialize(myPetsActivity);
    }

    @Override
    public void inject(MyPetsActivity activity) {
      injectMyPetsActivity(activity);
    }

    private final class MPAM_NBPF_NavBarPetFragmentSubcomponentImpl implements MyPetsActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent {
      private MPAM_NBPF_NavBarPetFragmentSubcomponentImpl(NavBarPetFragment navBarPetFragment) {
      }

      /**
       * Builds a new presenter on each call. The constructor gets its arguments first, then field
       * injection adds the experiment client, so that client is not yet set while the constructor
       * runs.
       */
      private NavBarPetPresenter navBarPetPresenter() {
        return injectNavBarPetPresenter(NavBarPetPresenter_Factory.newInstance(DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.context(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.countryConfiguration(), DaggerApplicationComponentV2.this.requestEditorRepository()));
      }

      private NavBarPetFragment injectNavBarPetFragment(NavBarPetFragment instance) {
        // The presenter is fully built and injected before it is handed to the fragment.
        NavBarPetFragment_MembersInjector.injectPresenter(instance, navBarPetPresenter());
        NavBarPetFragment_MembersInjector.injectLog(instance, LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(DaggerApplicationComponentV2.this.loggerModule));
        // Each injection creates its own RoverSchedulers; no instance is shared between fragments.
        NavBarPetFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
        return instance;
      }

      private NavBarPetPresenter injectNavBarPetPresenter(NavBarPetPresenter instance) {
        NavBarPetPresenter_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
        return instance;
      }

      @Override
      public void inject(NavBarPetFragment fragment) {
        injectNavBarPetFragment(fragment);
      }
    }

    private final class MPAM_NBPF_NavBarPetFragmentSubcomponentFactory implements MyPetsActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.Factory {
      @Override
      public MyPetsActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent create(NavBarPetFragment navBarPetFragment) {
        // Dagger's checkNotNull throws NullPointerException here, so a null fragment fails before
        // any subcomponent exists.
        Preconditions.checkNotNull(navBarPetFragment);
        return new MPAM_NBPF_NavBarPetFragmentSubcomponentImpl(navBarPetFragment);
      }
    }
  }

  private final class MyPetsActivitySubcomponentFactory implements ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent create(MyPetsActivity myPetsActivity) {
      // Rejects a null activity up front instead of failing later inside inject.
      Preconditions.checkNotNull(myPetsActivity);
      return new MyPetsActivitySubcomponentImpl(myPetsActivity);
    }
  }

  private final class LocationSelectionDialogSubcomponentImpl implements ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent {
    /**
     * Keeps no reference to the dialog; the instance to fill arrives again through inject.
     */
    private LocationSelectionDialogSubcomponentImpl(LocationSelectionDialog locationSelectionDialog) {
    }

    /**
     * Each call wraps whatever providesPlacesClientProvider yields in a new wrapper.
     */
    private GooglePlacesWrapper googlePlacesWrapper() {
      return new GooglePlacesWrapper(providesPlacesClientProvider.get());
    }

    private LocationProvider locationProvider() {
      return new LocationProvider(useAppContextContext(), roverData());
    }

    /**
     * Each call builds a fresh filter with its own wrapper and LocationProvider, so nothing is
     * reused across injections.
     */
    private LocationAutoCompleteFilter locationAutoCompleteFilter() {
      return new LocationAutoCompleteFilter(googlePlacesWrapper(), locationProvider());
    }

    private LocationSelectionDialog injectLocationSelectionDialog(LocationSelectionDialog instance) {
      LocationSelectionDialog_MembersInjector.injectLocationFilter(instance, locationAutoCompleteFilter());
      LocationSelectionDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    @Override
    public void inject(LocationSelectionDialog dialog) {
      injectLocationSelectionDialog(dialog);
    }
  }

  private final class LocationSelectionDialogSubcomponentFactory implements ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory {
    @Override
    public ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent create(LocationSelectionDialog locationSelectionDialog) {
      Preconditions.checkNotNull(locationSelectionDialog);
      return new LocationSelectionDialogSubcomponentImpl(locationSelectionDialog);
    }
  }

  private final class LoginWebViewActivitySubcomponentImpl implements ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent {
    /**
     * Stateless: every dependency below is rebuilt each time inject runs.
     */
    private LoginWebViewActivitySubcomponentImpl(LoginWebViewActivity loginWebViewActivity) {
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      // Calls deepLinkLauncher() again, so the presenter holds a different DeepLinkLauncher (and
      // DeeplinkParser) than the one injected straight into the activity.
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private LoginWebViewActivity injectLoginWebViewActivity(LoginWebViewActivity instance) {
      // Superclass members are filled first; the order follows BaseRoverActivity's fields and has
      // no data dependency between steps.
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      // A separate instance from the one inside navigationPresenter(); state kept in one is not
      // seen by the other.
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    @Override
    public void inject(LoginWebViewActivity activity) {
      injectLoginWebViewActivity(activity);
    }
  }

  private final class LoginWebViewActivitySubcomponentFactory implements ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent create(LoginWebViewActivity loginWebViewActivity) {
      Preconditions.checkNotNull(loginWebViewActivity);
      return new LoginWebViewActivitySubcomponentImpl(loginWebViewActivity);
    }
  }

  private final class AskForZipActivitySubcomponentImpl implements ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent {
    /**
     * Same layout as the login subcomponent: no stored state, every accessor builds new objects
     * per call.
     */
    private AskForZipActivitySubcomponentImpl(AskForZipActivity askForZipActivity) {
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private SearchClient searchClient() {
      return new SearchClient(searchApi());
    }

    private SearchRepository searchRepository() {
      // Gets a third RoverSchedulers instance for this activity, apart from the two injected into
      // its fields.
      return new SearchRepository(searchClient(), roverData(), roverPreferences(), apiProvider.get(), new RoverSchedulers());
    }

    private GooglePlacesWrapper googlePlacesWrapper() {
      return new GooglePlacesWrapper(providesPlacesClientProvider.get());
    }

    private LocationProvider locationProvider() {
      return new LocationProvider(useAppContextContext(), roverData());
    }

    private LocationAutoCompleteFilter locationAutoCompleteFilter() {
      return new LocationAutoCompleteFilter(googlePlacesWrapper(), locationProvider());
    }

    private AddressRepository addressRepository() {
      // Each AddressRepository gets its own ProfileClient and RemoteConfigurationRepository, built
      // on demand.
      return new AddressRepository(profileClient(), roverData(), remoteConfigurationRepository());
    }

    private AskForZipPresenter askForZipPresenter() {
      // One presenter per injection; nothing is cached across activity instances.
      return new AskForZipPresenter(addressRepository());
    }

    private ProfileClient profileClient() {
      return new ProfileClient(profileApi());
    }

    private RemoteConfigurationRepository remoteConfigurationRepository() {
      // Config and experiment client come from the root providers; the repository object itself is
      // new each time.
      return new RemoteConfigurationRepository(roverData(), userClient(), configProvider.get(), experimentClientProvider.get());
    }

    /**
     * The BaseRoverActivity fields are set before the AskForZipActivity fields, in the same order
     * as the class hierarchy.
     */
    private AskForZipActivity injectAskForZipActivity(AskForZipActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      // The base class and the subclass each get their own RoverSchedulers object (see the field
      // set below).
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      AskForZipActivity_MembersInjector.injectPresenter(instance, askForZipPresenter());
      AskForZipActivity_MembersInjector.injectRoverData(instance, roverData());
      AskForZipActivity_MembersInjector.injectConfig(instance, configProvider.get());
      // A new filter, separate from any that a LocationSelectionDialog holds.
      AskForZipActivity_MembersInjector.injectLocationFilter(instance, locationAutoCompleteFilter());
      AskForZipActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      AskForZipActivity_MembersInjector.injectSearchRepository(instance, searchRepository());
      return instance;
    }

    @Override
    public void inject(AskForZipActivity activity) {
      injectAskForZipActivity(activity);
    }
  }

  private final class AskForZipActivitySubcomponentFactory implements ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent create(AskForZipActivity askForZipActivity) {
      // A null activity is rejected here with NullPointerException.
      Preconditions.checkNotNull(askForZipActivity);
      return new AskForZipActivitySubcomponentImpl(askForZipActivity);
    }
  }

  /**
   * Keeps provider fields plus the activity instance and its ActivityModule, unlike the stateless
   * subcomponents above; the helper methods below still build new objects per call.
   */
  private final class MessageThreadActivitySubcomponentImpl implements ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent {
    private Provider<MessagingClient> messagingClientProvider;

    private Provider<MessagingRepository> messagingRepositoryProvider;

    private Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider;

    private Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider;

    private Provider<DeepLinkLauncher> deepLinkLauncherProvider;

    private Provider<DeeplinkParser> deeplinkParserProvider;

    private Provider<BlockErrorSnackbar> blockErrorSnackbarProvider;

    private Provider<MessageThreadPresenter> messageThreadPresenterProvider;

    private Provider<VideoCallClient> videoCallClientProvider;

    private final ActivityModule activityModule;

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      // Builds its own DeeplinkParser through deeplinkParser() rather than reading
      // deeplinkParserProvider.
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private Provider<MessageThreadActivity> activityProvider;

    private final MessageThreadActivity activity;

    /**
     * Fields are assigned before initialize() runs, so any binding that reads activity or
     * activityModule sees the real values.
     */
    private MessageThreadActivitySubcomponentImpl(ActivityModule activityModuleParam,
        MessageThreadActivity activityParam)  {
      activity = activityParam;
      activityModule = activityModuleParam;
      initialize(activityModuleParam, activityParam);

    }

    private LayoutInflater layoutInflater() {
      return ActivityModule_ProvideLayoutInflaterFactory.provideLayoutInflater(activityModule, activity);
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private MessageHelpActionSheet messageHelpActionSheet() {
      return new MessageHelpActionSheet(activity, messageThreadPresenterProvider.get());
    }

    private RebookingHelpActionSheet rebookingHelpActionSheet() {
      return new RebookingHelpActionSheet(activity, messageThreadPresenterProvider.get());
    }

    private IntermediateHelpActionSheet intermediateHelpActionSheet() {
      return new IntermediateHelpActionSheet(activity, messageThreadPresenterProvider.get());
    }

    private MessageThreadAdapter messageThreadAdapter() {
      return new MessageThreadAdapter(layoutInflater());
    }

    /**
     * Order matters. Each factory captures the provider field's value at the moment create() is
     * called. Moving a line above the assignment of a provider it uses would capture null, and the
     * failure would only show on the first get().
     */
    private void initialize(final ActivityModule activityModuleParam,
        final MessageThreadActivity activityParam) {
      this.messagingClientProvider = MessagingClient_Factory.create(provideMessagingApiProvider);
      this.messagingRepositoryProvider = MessagingRepository_Factory.create(messagingClientProvider, providesProvider, configProvider, provideRoverDataProvider);
      // Wraps the already-built activity so factories can receive it through a Provider like any
      // other dependency.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.deeplinkParserProvider = DeeplinkParser_Factory.create(apiProvider);
      this.deepLinkLauncherProvider = DeepLinkLauncher_Factory.create(UriWrapper_Factory.create(), deeplinkParserProvider, ViewHelperWrapper_Factory.create(), MainDeepLinkLoaderWrapper_Factory.create());
      // The raw Provider cast lets the activity provider stand in where the factory expects a
      // provider of a wider activity type.
      this.blockErrorSnackbarProvider = DoubleCheck.provider(BlockErrorSnackbar_Factory.create((Provider) activityProvider));
      this.videoCallClientProvider = VideoCallClient_Factory.create(provideVideoCallApiProvider);
      // Scoped with DoubleCheck, so the activity and all three help action sheets receive the same
      // presenter instance for the life of this subcomponent. Replacing the wrapper would give
      // each its own presenter.
      this.messageThreadPresenterProvider = DoubleCheck.provider(MessageThreadPresenter_Factory.create(messagingRepositoryProvider, (Provider) activityProvider, deepLinkLauncherProvider, experimentClientProvider, providesProvider, networkConnectionProvider, blockErrorSnackbarProvider, VideoCallStarter_Factory.create(), videoCallClientProvider, roverNotificationManagerProvider, configProvider));
      // Scoped so that the attachment adapter and any later lookup share one coordinator and its
      // file and image state.
      this.attachmentsCoordinatorProvider = DoubleCheck.provider(AttachmentsCoordinator_Factory.create(provideFileDeleterProvider, provideRemoteImageProcessorProvider));
      // Also scoped. Repeated inject() calls on the same subcomponent hand back the same adapter,
      // and with it the same coordinator.
      this.attachmentRecyclerAdapterProvider = DoubleCheck.provider(AttachmentRecyclerAdapter_Factory.create(attachmentsCoordinatorProvider, mediaUploadLoggerProvider));
    }

    /**
     * Base-class members are set first, then MessageThreadActivity's own fields. Objects built by
     * plain factory methods, such as the help sheets, the message adapter and the permission
     * handler, are new on every call. Only the DoubleCheck-backed ones are reused.
     */
    private MessageThreadActivity injectMessageThreadActivity(MessageThreadActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      MessageThreadActivity_MembersInjector.injectMessageHelpActionSheet(instance, messageHelpActionSheet());
      MessageThreadActivity_MembersInjector.injectRebookingHelpActionSheet(instance, rebookingHelpActionSheet());
      MessageThreadActivity_MembersInjector.injectIntermediateHelpActionSheet(instance, intermediateHelpActionSheet());
      // Returns the same scoped presenter that was already passed to the three action sheets
      // above.
      MessageThreadActivity_MembersInjector.injectPresenter(instance, messageThreadPresenterProvider.get());
      MessageThreadActivity_MembersInjector.injectMessagesAdapter(instance, messageThreadAdapter());
      MessageThreadActivity_MembersInjector.injectAttachmentRecyclerAdapter(instance, attachmentRecyclerAdapterProvider.get());
      MessageThreadActivity_MembersInjector.injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
      MessageThreadActivity_MembersInjector.injectApi(instance, apiProvider.get());
      return instance;
    }

    @Override
    public void inject(MessageThreadActivity activity) {
      injectMessageThreadActivity(activity);
    }
  }

  /**
   * Builds a fresh MessageThreadActivity subcomponent with a new ActivityModule on every create()
   * call. Scoped objects are therefore shared only within one activity instance.
   */
  private final class MessageThreadActivitySubcomponentFactory implements ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent create(MessageThreadActivity activity) {
      // Rejects a null activity with NullPointerException before anything is constructed, so no
      // subcomponent is left holding a null activity.
      Preconditions.checkNotNull(activity);
      return new MessageThreadActivitySubcomponentImpl(new ActivityModule(), activity);
    }
  }

  /**
   * Same pattern as the MessageThreadActivity factory. Each ConversationActivityV2 gets its own
   * ConversationActivityModuleV2.
   */
  private final class ConversationActivityV2SubcomponentFactory implements ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent create(ConversationActivityV2 activity) {
      Preconditions.checkNotNull(activity);
      return new ConversationActivityV2SubcomponentImpl(new ConversationActivityModuleV2(), activity);
    }
  }

  /**
   * Holds no providers and has no initialize(). Every dependency is built on demand, so each
   * inject() call constructs a completely new object graph for the activity.
   */
  private final class ConversationActivityV2SubcomponentImpl implements ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent {
    private final ConversationActivityV2 activity;

    private final ConversationActivityModuleV2 conversationActivityModuleV2;

    private ConversationActivityV2SubcomponentImpl(
        ConversationActivityModuleV2 conversationActivityModuleV2Param,
        ConversationActivityV2 activityParam)  {
      activity = activityParam;
      conversationActivityModuleV2 = conversationActivityModuleV2Param;
    }

    private AssignmentRetrofitClient assignmentRetrofitClient() {
      return new AssignmentRetrofitClient(assignmentApi());
    }

    /**
     * Reads the assignment unit URL argument from the module on every call rather than caching it.
     * The value therefore follows whatever the module derives from the activity at that moment.
     */
    private String namedString2() {
      return conversationActivityModuleV2.providesAssignmentUnitUrlArgument(activity);
    }

    private AssignmentClient assignmentClient() {
      return new AssignmentClient(assignmentRetrofitClient(), baseUrlsClientProvider.get());
    }

    private PushHandler pushHandler() {
      return new PushHandler(useAppContextContext(), deviceHelperProvider.get(), videoCallPushHandler(), messageThreadBroadcastHandler(), localBroadcastManagerWrapper());
    }

    /**
     * Same as namedString2(), but for the conversation URL argument. Both live-data objects and
     * the broadcast receiver each trigger their own read.
     */
    private String namedString() {
      return conversationActivityModuleV2.providesConversationUrlArgument(activity);
    }

    /**
     * Each call creates a separate receiver with its own PushHandler and handler chain.
     * ConversationLiveData and AssignmentUnitLiveData therefore never share a receiver instance.
     */
    private ConvPushBroadcastReceiver convPushBroadcastReceiver() {
      return new ConvPushBroadcastReceiver(useAppContextContext(), pushHandler(), namedString(), namedString2());
    }

    /**
     * Built with its own receiver, conversations client and RoverData, independent of the
     * instances injected directly into the activity below.
     */
    private ConversationLiveData conversationLiveData() {
      return new ConversationLiveData(namedString(), roverData(), conversationsClient(), convPushBroadcastReceiver(), networkConnectionProvider.get());
    }

    private AssignmentUnitLiveData assignmentUnitLiveData() {
      return new AssignmentUnitLiveData(namedString2(), roverData(), assignmentClient(), convPushBroadcastReceiver());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private VideoCallPushHandler videoCallPushHandler() {
      return new VideoCallPushHandler(useAppContextContext(), localBroadcastManagerWrapper(), experimentClientProvider.get());
    }

    private MessageThreadBroadcastHandler messageThreadBroadcastHandler() {
      return new MessageThreadBroadcastHandler(useAppContextContext(), sTCHelperProvider.get(), roverNotificationBuilder());
    }

    private MeetAndGreetSurveyClient meetAndGreetSurveyClient() {
      return new MeetAndGreetSurveyClient(meetAndGreetSurveyApi());
    }

    private MeetAndGreetSurveyService meetAndGreetSurveyService() {
      // Receives the ApiKey provider itself rather than a resolved key, so the key is looked up
      // when the service asks for it, not when the activity is injected.
      return new MeetAndGreetSurveyService(provideApiKeyProvider, meetAndGreetSurveyClient());
    }

    /**
     * Uses field injection rather than constructor arguments. The instance comes from
     * newInstance() and only becomes usable after every inject call here has run.
     */
    private RoverNotificationBuilder injectRoverNotificationBuilder(RoverNotificationBuilder instance) {
      RoverNotificationBuilder_MembersInjector.injectContext(instance, useAppContextContext());
      RoverNotificationBuilder_MembersInjector.injectData(instance, roverData());
      RoverNotificationBuilder_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
      RoverNotificationBuilder_MembersInjector.injectClient(instance, conversationsClient());
      RoverNotificationBuilder_MembersInjector.injectLoginHelper(instance, loginHelper());
      RoverNotificationBuilder_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
      RoverNotificationBuilder_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private RoverNotificationBuilder roverNotificationBuilder() {
      return injectRoverNotificationBuilder(RoverNotificationBuilder_Factory.newInstance());
    }

    /**
     * Base-class members are injected first, then the ConversationActivityV2 fields. The two
     * live-data objects are created before the plain roverData() and conversationsClient() values,
     * and none of these are the same instances used inside the live data.
     */
    private ConversationActivityV2 injectConversationActivityV2(ConversationActivityV2 instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      ConversationActivityV2_MembersInjector.injectConversationLiveData(instance, conversationLiveData());
      ConversationActivityV2_MembersInjector.injectAssignmentUnitLiveData(instance, assignmentUnitLiveData());
      ConversationActivityV2_MembersInjector.injectData(instance, roverData());
      ConversationActivityV2_MembersInjector.injectConversationClient(instance, conversationsClient());
      ConversationActivityV2_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      ConversationActivityV2_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
      ConversationActivityV2_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
      ConversationActivityV2_MembersInjector.injectMeetAndGreetSurveyService(instance, meetAndGreetSurveyService());
      return instance;
    }

    @Override
    public void inject(ConversationActivityV2 activity) {
      injectConversationActivityV2(activity);
    }
  }

  private final class AssignmentConfirmationActivitySubcomponentFactory
      implements ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent create(
        AssignmentConfirmationActivity arg0) {
      // A null activity fails here, before any module or subcomponent is built.
      Preconditions.checkNotNull(arg0);
      // Each call builds a fresh module and subcomponent, so two activity instances share only the
      // outer component's providers.
      return new AssignmentConfirmationActivitySubcomponentImpl(new AssignmentConfirmationPresenterModule(), arg0);
    }
  }

  private final class PetEditorActivitySubcomponentFactory
      implements ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent create(PetEditorActivity arg0) {
      // A null activity fails here, before any module or subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new PetEditorActivitySubcomponentImpl(new PetEditorActivityModuleV2(), arg0);
    }
  }

  /**
   * Holds no Provider fields. Every accessor below constructs new objects on each call, so
   * repeated calls never return the same instance.
   */
  private final class PetEditorActivitySubcomponentImpl
      implements ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent {
    private final PetEditorActivityModuleV2 petEditorActivityModuleV2;

    private final PetEditorActivity activity;

    private PetEditorActivitySubcomponentImpl(PetEditorActivityModuleV2 petEditorActivityModuleV2, PetEditorActivity activity) {
      this.petEditorActivityModuleV2 = petEditorActivityModuleV2;
      this.activity = activity;
    }

    private CacheRepository cacheRepository() {
      // Built with the outer component's context rather than the activity, unlike rxActivityResult
      // below.
      return new CacheRepository(DaggerApplicationComponentV2.this.glideBitmapLoader(), new FileWriter(), DaggerApplicationComponentV2.this.useAppContextContext());
    }

    private RxPermissionRequester rxPermissionRequester() {
      return new RxPermissionRequester(DaggerApplicationComponentV2.this.useAppContextContext());
    }

    private FileProviderWrapper fileProviderWrapper() {
      return new FileProviderWrapper(DaggerApplicationComponentV2.this.useAppContextContext());
    }

    private RxActivityResult rxActivityResult() {
      // Bound to the activity captured at creation, not to the instance later passed to inject.
      return new RxActivityResult(activity);
    }

    private ImageSelectionRepository imageSelectionRepository() {
      return new ImageSelectionRepository(fileProviderWrapper(), rxPermissionRequester(), rxActivityResult(), DaggerApplicationComponentV2.this.resources());
    }

    private Pet pet() {
      // The pet is read from the creation-time activity through the module, and petDataModel
      // depends on it.
      return PetEditorActivityModuleV2_ProvidesPetFactory.providesPet(petEditorActivityModuleV2, activity);
    }

    private PetDataModel petDataModel() {
      return PetEditorActivityModuleV2_ProvidesPetDataFactory.providesPetData(petEditorActivityModuleV2, pet(), countryConfiguration());
    }

    private MediaTypeSelectorDialog mediaTypeSelectorDialog() {
      return new MediaTypeSelectorDialog(activity);
    }

    private PetEditorPresenter petEditorPresenter() {
      return PetEditorActivityModuleV2_ProvidesPetEditorPresenterFactory.providesPetEditorPresenter(petEditorActivityModuleV2, imageUploadRepository(), petEditorRepository(), cacheRepository(), mediaTypeSelectorDialog(), imageSelectionRepository(), new RoverSchedulers());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    /**
     * Base-class fields are set first, then the PetEditorActivity fields. Nothing is injected
     * until this runs, so the activity must not read these fields before inject returns.
     */
    private PetEditorActivity injectPetEditorActivity(PetEditorActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      // This launcher is a different instance from the one inside the navigation presenter on the
      // next line, because deepLinkLauncher() builds a new one per call.
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      // A separate RoverSchedulers instance from the one injected at the end of this method.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      PetEditorActivity_MembersInjector.injectPetDataModel(instance, petDataModel());
      // Injects the activity captured by the factory, not the instance argument. If inject
      // received a different object, its activity field would point at the creation-time one.
      PetEditorActivity_MembersInjector.injectActivity(instance, activity);
      PetEditorActivity_MembersInjector.injectCountry(instance, countryConfiguration());
      PetEditorActivity_MembersInjector.injectCatAnnouncementFactory(instance, catAnnouncementFactory());
      PetEditorActivity_MembersInjector.injectPetEditorPresenter(instance, petEditorPresenter());
      PetEditorActivity_MembersInjector.injectRoverData(instance, roverData());
      PetEditorActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    @Override
    public void inject(PetEditorActivity arg0) {
      injectPetEditorActivity(arg0);
    }
  }

  /**
   * Unlike the pet editor subcomponent, this one wires its providers once in the constructor and
   * reuses them for every presenter and dialog.
   */
  private final class AssignmentConfirmationActivitySubcomponentImpl
      implements ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent {
    private Provider<AssignmentRetrofitClient> assignmentRetrofitClientProvider;

    private Provider<AssignmentRequestRepository> assignmentRequestRepositoryProvider;

    private Provider<DeeplinkParser> deeplinkParserProvider;

    private Provider<DeepLinkLauncher> deepLinkLauncherProvider;

    private Provider<DeepLinkCreator> deepLinkCreatorProvider;

    private Provider<AssignmentConfirmationActivity> activityProvider;

    private Provider<AssignmentConfirmationAnalytics> assignmentConfirmationAnalyticsProvider;

    private Provider<RoverNowDeclineDialog> roverNowDeclineDialogProvider;

    private Provider<RoverNowBookDialog> roverNowBookDialogProvider;

    private Provider<RoverNowConfirmationPresenter> roverNowConfirmationPresenterProvider;

    private Provider<GroomingDeclineDialog> groomingDeclineDialogProvider;

    private Provider<GroomingBookDialog> groomingBookDialogProvider;

    private Provider<TimeSelectorBookDialog> timeSelectorBookDialogProvider;

    private Provider<GroomingConfirmationPresenter> groomingConfirmationPresenterProvider;

    private final AssignmentConfirmationPresenterModule assignmentConfirmationPresenterModule;

    private final AssignmentConfirmationActivity activity;

    private AssignmentConfirmationActivitySubcomponentImpl(AssignmentConfirmationPresenterModule assignmentConfirmationPresenterModule, AssignmentConfirmationActivity activity) {
      this.assignmentConfirmationPresenterModule = assignmentConfirmationPresenterModule;
      this.activity = activity;
      // Must run after the fields above are assigned. The later factory calls only read the
      // constructor arguments and outer providers, but assignConfirmationPresenter() reads the
      // module and activity fields.
      initialize(assignmentConfirmationPresenterModule, activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AssignmentConfirmationPresenterModule assignmentConfirmationPresenterModule,
        final AssignmentConfirmationActivity activity) {
      // Later factories take these fields as arguments and keep the reference they are given. Each
      // provider must therefore be assigned above the first line that passes it, or a null
      // provider is captured.
      this.assignmentRetrofitClientProvider = AssignmentRetrofitClient_Factory.create(provideAssignmentApiProvider);
      this.assignmentRequestRepositoryProvider = AssignmentRequestRepository_Factory.create(assignmentRetrofitClientProvider);
      this.deeplinkParserProvider = DeeplinkParser_Factory.create(apiProvider);
      this.deepLinkLauncherProvider = DeepLinkLauncher_Factory.create(UriWrapper_Factory.create(), deeplinkParserProvider, ViewHelperWrapper_Factory.create(), MainDeepLinkLoaderWrapper_Factory.create());
      this.deepLinkCreatorProvider = DeepLinkCreator_Factory.create(UriWrapper_Factory.create(), IntentWrapper_Factory.create());
      // Every get() on this provider returns this same activity, so all dialogs and presenters
      // below share it.
      this.activityProvider = InstanceFactory.create(activity);
      this.assignmentConfirmationAnalyticsProvider = AssignmentConfirmationAnalytics_Factory.create(provideTrackersProvider);
      // The raw cast passes the activity provider where a provider of another declared type is
      // expected. The resulting unchecked warning is suppressed on initialize.
      this.roverNowDeclineDialogProvider = RoverNowDeclineDialog_Factory.create((Provider) activityProvider);
      this.roverNowBookDialogProvider = RoverNowBookDialog_Factory.create((Provider) activityProvider, providesProvider, assignmentConfirmationAnalyticsProvider);
      // Both confirmation presenters get the same shared analytics, launcher, creator and API-key
      // providers. Each gets its own decline and book dialog providers.
      this.roverNowConfirmationPresenterProvider = RoverNowConfirmationPresenter_Factory.create(assignmentRequestRepositoryProvider, provideApiKeyProvider, configProvider, provideResourcesProvider, deepLinkLauncherProvider, deepLinkCreatorProvider, providesProvider, provideRoverDataProvider, experimentClientProvider, (Provider) activityProvider, assignmentConfirmationAnalyticsProvider, roverNowDeclineDialogProvider, roverNowBookDialogProvider, bindContextProvider);
      this.groomingDeclineDialogProvider = GroomingDeclineDialog_Factory.create((Provider) activityProvider);
      this.groomingBookDialogProvider = GroomingBookDialog_Factory.create((Provider) activityProvider, providesProvider, assignmentConfirmationAnalyticsProvider);
      // Only the grooming flow receives a time selector dialog, and it is the only dialog here
      // that also takes resources.
      this.timeSelectorBookDialogProvider = TimeSelectorBookDialog_Factory.create((Provider) activityProvider, provideResourcesProvider, providesProvider);
      this.groomingConfirmationPresenterProvider = GroomingConfirmationPresenter_Factory.create(assignmentRequestRepositoryProvider, provideApiKeyProvider, configProvider, provideResourcesProvider, deepLinkLauncherProvider, deepLinkCreatorProvider, providesProvider, provideRoverDataProvider, experimentClientProvider, (Provider) activityProvider, assignmentConfirmationAnalyticsProvider, groomingDeclineDialogProvider, groomingBookDialogProvider, timeSelectorBookDialogProvider);
    }

    /**
     * Builds a parser directly from apiProvider, separate from deeplinkParserProvider. The
     * launcher injected into the activity is therefore not the one the confirmation presenters
     * receive.
     */
    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private AssignmentConfirmationPresenter assignmentConfirmationPresenter() {
      // Providers are passed instead of instances, so neither confirmation presenter is built
      // until the module calls get() on one. Each get() on these unscoped factories builds a new
      // presenter.
      return AssignmentConfirmationPresenterModule_ProvideAssignmentConfirmationPresenterFactory.provideAssignmentConfirmationPresenter(assignmentConfirmationPresenterModule, activity, roverNowConfirmationPresenterProvider, groomingConfirmationPresenterProvider);
    }

    private AssignmentConfirmationActivity injectAssignmentConfirmationActivity(
        AssignmentConfirmationActivity instance) {
      // Base-class fields are set first, then the AssignmentConfirmationActivity fields. All are
      // assigned before inject returns.
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      // A different DeepLinkLauncher instance from the one built inside navigationPresenter() on
      // the next line.
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      AssignmentConfirmationActivity_MembersInjector.injectPresenter(instance, assignmentConfirmationPresenter());
      // Config is read from the provider once, at injection time. Later changes to what the
      // provider returns do not reach this activity.
      AssignmentConfirmationActivity_MembersInjector.injectConfig(instance, configProvider.get());
      return instance;
    }

    @Override
    public void inject(AssignmentConfirmationActivity arg0) {
      injectAssignmentConfirmationActivity(arg0);
    }
  }

  private final class RoverDialogFragmentActivitySubcomponentImpl
      implements ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent {
    private Provider<RoverDialogFragmentActivityModule_StartRoverDialogFragment.RoverDialogFragmentSubcomponent.Factory> roverDialogFragmentSubcomponentFactoryProvider;

    private Provider<RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment.ArchiveReasonDialogFragmentSubcomponent.Factory> archiveReasonDialogFragmentSubcomponentFactoryProvider;

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    /**
     * initialize must run before anything builds the injector map, because the map reads these two
     * fields and would otherwise hold null providers.
     */
    private RoverDialogFragmentActivitySubcomponentImpl(RoverDialogFragmentActivity arg0) {
      initialize(arg0);

    }

    /**
     * A new map and a new injector are built on every call, and nothing is cached between
     * injections.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Each call builds a separate launcher and parser. The activity's own launcher and the one
     * inside its NavigationPresenter are therefore two distinct instances.
     */
    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    /**
     * The Api is fetched from the provider per call rather than held by this subcomponent.
     */
    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    /**
     * Builds its own DeepLinkLauncher instead of sharing the one injected into the activity.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    /**
     * Each get() returns a new factory, so every fragment injection starts from a fresh factory
     * object.
     */
    private void initialize(final RoverDialogFragmentActivity arg0) {
      this.roverDialogFragmentSubcomponentFactoryProvider = new Provider<RoverDialogFragmentActivityModule_StartRoverDialogFragment.RoverDialogFragmentSubcomponent.Factory>() {
        @Override
        public RoverDialogFragmentActivityModule_StartRoverDialogFragment.RoverDialogFragmentSubcomponent.Factory get() {
          return new RoverDialogFragmentSubcomponentFactory();
        }
      };
      this.archiveReasonDialogFragmentSubcomponentFactoryProvider = new Provider<RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment.ArchiveReasonDialogFragmentSubcomponent.Factory>() {
        @Override
        public RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment.ArchiveReasonDialogFragmentSubcomponent.Factory get() {
          return new ArchiveReasonDialogFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Only members declared on BaseRoverActivity are set here, each through its members injector.
     * The same instance is returned, not a copy.
     */
    private RoverDialogFragmentActivity injectRoverDialogFragmentActivity(RoverDialogFragmentActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      // This is the only member taken from a component-wide provider on each injection. The
      // handler, launcher, presenter and schedulers are built new for every activity.
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    /**
     * Keys are the concrete classes to be injected. The first 48 entries point at the application
     * component's providers, and the last two point at this subcomponent's fragment factory
     * providers. The raw Provider casts are needed because each field is typed to its own Factory
     * subtype, and Java generics would not otherwise accept it as
     * Provider<AndroidInjector.Factory<?>>. The 50 passed first equals the number of class entries
     * that follow.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(50).put(ActiveVisitActivity.class, (Provider) activeVisitActivitySubcomponentFactoryProvider).put(ActiveVisitNoteActivity.class, (Provider) activeVisitNoteActivitySubcomponentFactoryProvider).put(CareInfoActivity.class, (Provider) careInfoActivitySubcomponentFactoryProvider).put(StartAdHocVisitActivity.class, (Provider) startAdHocVisitActivitySubcomponentFactoryProvider).put(VideoInCallActivity.class, (Provider) videoInCallActivitySubcomponentFactoryProvider).put(VideoCallReceiverActivity.class, (Provider) videoCallReceiverActivitySubcomponentFactoryProvider).put(VideoCallOnboardingActivity.class, (Provider) videoCallOnboardingActivitySubcomponentFactoryProvider).put(RequestEditorActivity.class, (Provider) requestEditorActivitySubcomponentFactoryProvider).put(LockRatesActivity.class, (Provider) lockRatesActivitySubcomponentFactoryProvider).put(NavBarActivity.class, (Provider) navBarActivitySubcomponentFactoryProvider).put(CancellationActivity.class, (Provider) cancellationActivitySubcomponentFactoryProvider).put(AssignmentUnitDetailsActivity.class, (Provider) assignmentUnitDetailsActivitySubcomponentFactoryProvider).put(StyleGuideRDrawerActivity.class, (Provider) styleGuideRDrawerActivitySubcomponentFactoryProvider).put(StyleGuideHomeActivity.class, (Provider) styleGuideHomeActivitySubcomponentFactoryProvider).put(StyleGuideDesignSystem.class, (Provider) styleGuideDesignSystemSubcomponentFactoryProvider).put(GroomingBookedConfirmationActivity.class, (Provider) groomingBookedConfirmationActivitySubcomponentFactoryProvider).put(RoverDialogFragmentActivity.class, (Provider) roverDialogFragmentActivitySubcomponentFactoryProvider).put(AssignmentConfirmationActivity.class, (Provider) assignmentConfirmationActivitySubcomponentFactoryProvider).put(PetEditorActivity.class, (Provider) petEditorActivitySubcomponentFactoryProvider).put(ConversationActivityV2.class, (Provider) conversationActivityV2SubcomponentFactoryProvider).put(MessageThreadActivity.class, (Provider) messageThreadActivitySubcomponentFactoryProvider).put(AskForZipActivity.class, (Provider) askForZipActivitySubcomponentFactoryProvider).put(LoginWebViewActivity.class, (Provider) loginWebViewActivitySubcomponentFactoryProvider).put(LocationSelectionDialog.class, (Provider) locationSelectionDialogSubcomponentFactoryProvider).put(MyPetsActivity.class, (Provider) myPetsActivitySubcomponentFactoryProvider).put(DeepLinkWithSplashActivity.class, (Provider) deepLinkWithSplashActivitySubcomponentFactoryProvider).put(DeepLinkReceiverActivity.class, (Provider) deepLinkReceiverActivitySubcomponentFactoryProvider).put(SdvOnboardingActivity.class, (Provider) sdvOnboardingActivitySubcomponentFactoryProvider).put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider).put(AvailabilityCalendarFragment.class, (Provider) availabilityCalendarFragmentSubcomponentFactoryProvider).put(PreSearchPetQuestionFragment.class, (Provider) preSearchPetQuestionFragmentSubcomponentFactoryProvider).put(ReportCardActivity.class, (Provider) reportCardActivitySubcomponentFactoryProvider).put(PendingMessagesActivity.class, (Provider) pendingMessagesActivitySubcomponentFactoryProvider).put(PermissionActivity.class, (Provider) permissionActivitySubcomponentFactoryProvider).put(VideoRecordFragment.class, (Provider) videoRecordFragmentSubcomponentFactoryProvider).put(PreSearchTimePlaceFragment.class, (Provider) preSearchTimePlaceFragmentSubcomponentFactoryProvider).put(PreSearchActivity.class, (Provider) preSearchActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentFactoryProvider).put(DogBuddyOnboardingActivity.class, (Provider) dogBuddyOnboardingActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider).put(ServiceSelectorActivity.class, (Provider) serviceSelectorActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(SurveyDialogFragment.class, (Provider) surveyDialogFragmentSubcomponentFactoryProvider).put(ImageListActivity.class, (Provider) imageListActivitySubcomponentFactoryProvider).put(RoverFirebaseMessagingService.class, (Provider) roverFirebaseMessagingServiceSubcomponentFactoryProvider).put(VideoCallConnectionService.class, (Provider) videoCallConnectionServiceSubcomponentFactoryProvider).put(VideoCallBroadcastReceiver.class, (Provider) videoCallBroadcastReceiverSubcomponentFactoryProvider).put(RoverDialogFragment.class, (Provider) roverDialogFragmentSubcomponentFactoryProvider).put(ArchiveReasonDialogFragment.class, (Provider) archiveReasonDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Entry point for injecting the dialog fragment activity; all member setting is delegated to
     * injectRoverDialogFragmentActivity.
     */
    @Override
    public void inject(RoverDialogFragmentActivity arg0) {
      injectRoverDialogFragmentActivity(arg0);
    }

    /**
     * Subcomponent for the archive reason dialog fragment, built from the factory that this
     * activity's map hands out.
     */
    private final class ArchiveReasonDialogFragmentSubcomponentImpl implements RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment.ArchiveReasonDialogFragmentSubcomponent {
      /**
       * A new client is built per call, wrapping whatever archiveReasonApi() returns at that
       * moment.
       */
      private ArchiveReasonClient archiveReasonClient() {
        return new ArchiveReasonClient(archiveReasonApi());
      }

      /**
       * A new presenter is built per call, so two requests never share a presenter or its
       * repository reference.
       */
      private ArchiveReasonPresenter archiveReasonPresenter() {
        return new ArchiveReasonPresenter(archiveReasonRepository());
      }

      private ArchiveReasonDialogFragmentSubcomponentImpl(ArchiveReasonDialogFragment archiveReasonDialogFragment) {

      }

      @Override
      public void inject(ArchiveReasonDialogFragment archiveReasonDialogFragment) {
        injectArchiveReasonDialogFragment(archiveReasonDialogFragment);
      }

      /**
       * Sets only the archive reason presenter, and returns the same instance it was given so the
       * call can be chained.
       */
      private ArchiveReasonDialogFragment injectArchiveReasonDialogFragment(
          ArchiveReasonDialogFragment instance) {
        ArchiveReasonDialogFragment_MembersInjector.injectArchiveReasonPresenter(instance, archiveReasonPresenter());
        return instance;
      }

      /**
       * A new repository is built on each call, so callers never share client instances through
       * it.
       */
      private ArchiveReasonRepository archiveReasonRepository() {
        return new ArchiveReasonRepository(archiveReasonClient(), conversationsClient());
      }
    }

    private final class ArchiveReasonDialogFragmentSubcomponentFactory implements RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment.ArchiveReasonDialogFragmentSubcomponent.Factory {
      private ArchiveReasonDialogFragmentSubcomponentFactory(
          ) {
      }

      @Override
      public RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment.ArchiveReasonDialogFragmentSubcomponent create(
          ArchiveReasonDialogFragment archiveReasonDialogFragment) {
        Preconditions.checkNotNull(archiveReasonDialogFragment);
        return new ArchiveReasonDialogFragmentSubcomponentImpl(archiveReasonDialogFragment);
      }
    }

    private final class RoverDialogFragmentSubcomponentFactory implements RoverDialogFragmentActivityModule_StartRoverDialogFragment.RoverDialogFragmentSubcomponent.Factory {
      private RoverDialogFragmentSubcomponentFactory(
          ) {
      }

      @Override
      public RoverDialogFragmentActivityModule_StartRoverDialogFragment.RoverDialogFragmentSubcomponent create(
          RoverDialogFragment roverDialogFragment) {
        Preconditions.checkNotNull(roverDialogFragment);
        return new RoverDialogFragmentSubcomponentImpl(roverDialogFragment);
      }
    }

    private final class RoverDialogFragmentSubcomponentImpl implements RoverDialogFragmentActivityModule_StartRoverDialogFragment.RoverDialogFragmentSubcomponent {

      private RoverDialogFragmentSubcomponentImpl(RoverDialogFragment roverDialogFragment) {

      }

      /**
       * Leaves the fragment untouched, because this subcomponent has no members to inject into
       * RoverDialogFragment.
       */
      @Override
      public void inject(RoverDialogFragment roverDialogFragment) {
      }
    }
  }

  // Each factory checks only for null and then wraps the argument; it keeps no state, so one
  // factory can create any number of subcomponents.
  private final class RoverDialogFragmentActivitySubcomponentFactory implements ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent.Factory {
    private RoverDialogFragmentActivitySubcomponentFactory(
        ) {
    }

    @Override
    public ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent create(
        RoverDialogFragmentActivity roverDialogFragmentActivity) {
      // A null activity fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(roverDialogFragmentActivity);
      return new RoverDialogFragmentActivitySubcomponentImpl(roverDialogFragmentActivity);
    }
  }

  private final class GroomingBookedConfirmationActivitySubcomponentFactory implements ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory {
    private GroomingBookedConfirmationActivitySubcomponentFactory(
        ) {
    }

    @Override
    public ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent create(
        GroomingBookedConfirmationActivity groomingBookedConfirmationActivity) {
      Preconditions.checkNotNull(groomingBookedConfirmationActivity);
      return new GroomingBookedConfirmationActivitySubcomponentImpl(groomingBookedConfirmationActivity);
    }
  }

  // Shares the base activity wiring with the style guide subcomponents below, and each keeps its
  // own private copy of the helper methods.
  private final class GroomingBookedConfirmationActivitySubcomponentImpl implements ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent {

    private GroomingBookedConfirmationActivitySubcomponentImpl(GroomingBookedConfirmationActivity groomingBookedConfirmationActivity) {

    }

    @Override
    public void inject(GroomingBookedConfirmationActivity groomingBookedConfirmationActivity) {
      injectGroomingBookedConfirmationActivity(groomingBookedConfirmationActivity);
    }

    /**
     * Every call builds a fresh graph, because none of the helpers below caches its result.
     * deepLinkLauncher() runs once for line 160 and again inside navigationPresenter(), so the
     * activity ends up holding two distinct DeepLinkLauncher instances, each with its own
     * DeeplinkParser.
     */
    private GroomingBookedConfirmationActivity injectGroomingBookedConfirmationActivity(
        GroomingBookedConfirmationActivity instance) {
      // Only the base activity fields are set here, in this fixed order, and nothing specific to
      // this activity. Anything reading a field during injection sees only the fields set on
      // earlier lines.
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      // This builds its own DeepLinkCreator and DeepLinkLauncher, separate from the launcher
      // injected on line 160.
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      // The outer provider is asked on each injection; whether every activity gets the same
      // ExperimentClient depends on how that provider is bound.
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      // A new RoverSchedulers is created per injection, so instances are never shared between
      // activities.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    /**
     * Reads the outer apiProvider each time a parser is built.
     */
    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    /**
     * DeviceHelper comes from the outer provider, while a new AndroidPermissionsWrapper is created
     * per handler.
     */
    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }
  }

  private final class StyleGuideDesignSystemSubcomponentFactory implements ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent.Factory {
    private StyleGuideDesignSystemSubcomponentFactory(
        ) {
    }

    @Override
    public ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent create(
        StyleGuideDesignSystem styleGuideDesignSystem) {
      Preconditions.checkNotNull(styleGuideDesignSystem);
      return new StyleGuideDesignSystemSubcomponentImpl(styleGuideDesignSystem);
    }
  }

  private final class StyleGuideDesignSystemSubcomponentImpl implements ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent {

    private StyleGuideDesignSystemSubcomponentImpl(StyleGuideDesignSystem styleGuideDesignSystem) {

    }

    @Override
    public void inject(StyleGuideDesignSystem styleGuideDesignSystem) {
      injectStyleGuideDesignSystem(styleGuideDesignSystem);
    }

    /**
     * Same base activity injection sequence as the grooming confirmation activity, with no members
     * specific to this activity.
     */
    private StyleGuideDesignSystem injectStyleGuideDesignSystem(StyleGuideDesignSystem instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }
  }

  private final class StyleGuideHomeActivitySubcomponentFactory implements ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent.Factory {
    private StyleGuideHomeActivitySubcomponentFactory(
        ) {
    }

    @Override
    public ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent create(
        StyleGuideHomeActivity styleGuideHomeActivity) {
      Preconditions.checkNotNull(styleGuideHomeActivity);
      return new StyleGuideHomeActivitySubcomponentImpl(styleGuideHomeActivity);
    }
  }

  private final class StyleGuideHomeActivitySubcomponentImpl implements ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent {

    private StyleGuideHomeActivitySubcomponentImpl(StyleGuideHomeActivity styleGuideHomeActivity) {

    }

    @Override
    public void inject(StyleGuideHomeActivity styleGuideHomeActivity) {
      injectStyleGuideHomeActivity(styleGuideHomeActivity);
    }

    /**
     * Same base activity injection sequence, and the helpers below again build new objects on
     * every call.
     */
    private StyleGuideHomeActivity injectStyleGuideHomeActivity(StyleGuideHomeActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }
  }

  private final class StyleGuideRDrawerActivitySubcomponentFactory implements ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent.Factory {
    private StyleGuideRDrawerActivitySubcomponentFactory(
        ) {
    }

    @Override
    public ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent create(
        StyleGuideRDrawerActivity styleGuideRDrawerActivity) {
      Preconditions.checkNotNull(styleGuideRDrawerActivity);
      return new StyleGuideRDrawerActivitySubcomponentImpl(styleGuideRDrawerActivity);
    }
  }

  private final class StyleGuideRDrawerActivitySubcomponentImpl implements ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent {

    private StyleGuideRDrawerActivitySubcomponentImpl(
        StyleGuideRDrawerActivity styleGuideRDrawerActivity) {

    }

    @Override
    public void inject(StyleGuideRDrawerActivity styleGuideRDrawerActivity) {
      injectStyleGuideRDrawerActivity(styleGuideRDrawerActivity);
    }

    /**
     * Same base activity injection sequence, with the same duplicated DeepLinkLauncher through
     * navigationPresenter().
     */
    private StyleGuideRDrawerActivity injectStyleGuideRDrawerActivity(
        StyleGuideRDrawerActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }
  }

  private final class AssignmentUnitDetailsActivitySubcomponentFactory implements ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory {
    private AssignmentUnitDetailsActivitySubcomponentFactory(
        ) {
    }

    @Override
    public ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent create(
        AssignmentUnitDetailsActivity assignmentUnitDetailsActivity) {
      Preconditions.checkNotNull(assignmentUnitDetailsActivity);
      return new AssignmentUnitDetailsActivitySubcomponentImpl(assignmentUnitDetailsActivity);
    }
  }

  // This is the only activity subcomponent here that injects a member beyond the BaseRoverActivity
  // set.
  private final class AssignmentUnitDetailsActivitySubcomponentImpl implements ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent {

    private AssignmentUnitDetailsActivitySubcomponentImpl(
        AssignmentUnitDetailsActivity assignmentUnitDetailsActivity) {

    }

    @Override
    public void inject(AssignmentUnitDetailsActivity assignmentUnitDetailsActivity) {
      injectAssignmentUnitDetailsActivity(assignmentUnitDetailsActivity);
    }

    private AssignmentUnitDetailsActivity injectAssignmentUnitDetailsActivity(
        AssignmentUnitDetailsActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // The subclass field is injected after all BaseRoverActivity fields, so the presenter is
      // assigned only once the base members are in place.
      AssignmentUnitDetailsActivity_MembersInjector.injectAssignmentUnitDetailsPresenter(instance, assignmentUnitDetailsPresenter());
      return instance;
    }

    /**
     * Each presenter gets its own chain of repository, client and API object, because nothing in
     * this chain is cached.
     */
    private AssignmentRetrofitClient assignmentRetrofitClient() {
      return new AssignmentRetrofitClient(assignmentApi());
    }

    private AssignmentUnitDetailsRepository assignmentUnitDetailsRepository() {
      return new AssignmentUnitDetailsRepository(assignmentRetrofitClient());
    }

    /**
     * The presenter takes the repository and a context. A new one is created per injection, so
     * state held in it does not outlive the activity instance.
     */
    private AssignmentUnitDetailsPresenter assignmentUnitDetailsPresenter() {
      return new AssignmentUnitDetailsPresenter(assignmentUnitDetailsRepository(), context());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }
  }

  // Unlike the other subcomponents, this one holds providers as fields rather than building each
  // dependency inline.
  private final class CancellationActivitySubcomponentImpl implements ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent {
    /**
     * Supplies the CancellationActivity that this subcomponent was created for.
     */
    private Provider<CancellationActivity> arg0Provider;

    /**
     * Supplies the factory used to create the cancel confirmation fragment subcomponent.
     */
    private Provider<CancellationFragmentModule_ContributeConfirmationFragment.CancelConfirmationFragmentSubcomponent.Factory> cancelConfirmationFragmentSubcomponentFactoryProvider;
    private final CancellationActivityModule cancellationActivityModule;

    /**
     * This is the activity this subcomponent was created for. It reaches the module factories only
     * through arg0Provider.
     */
    private final CancellationActivity arg0;

    private Provider<CancellationClient> cancellationClientProvider;

    private Provider<CancellationReasonsLiveData> cancellationReasonsLiveDataProvider;

    private Provider<CancellationLiveData> cancellationLiveDataProvider;

    private Provider<CancellationManager> cancellationManagerProvider;

    private Provider<UserEnteredTextLiveData> userEnteredTextLiveDataProvider;

    private Provider<SelectedReasonLiveData> selectedReasonLiveDataProvider;

    private Provider<SelectedScheduledWalksLiveData> selectedScheduledWalksLiveDataProvider;

      private Provider<ServiceTypeSlug>
          provideServiceTypeProvider;

      private Provider<SelectedRecurringWalksLiveData>
          selectedRecurringWalksLiveDataProvider;

      private Provider<String> provideCancellableUrlProvider;

      private Provider<String> provideInquiryUrlProvider;

      private Provider<CancellationFragmentModule_ContributeWalkListFragment.CancelWalkListFragmentSubcomponent.Factory>
          cancelWalkListFragmentSubcomponentFactoryProvider;

      private Provider<CancellationFragmentModule_ContributeReasonFragment.CancelReasonFragmentSubcomponent.Factory>
          cancelReasonFragmentSubcomponentFactoryProvider;

      /**
       * Providers are captured by reference at create time. Any field read by a later create call
       * must be assigned earlier in this method.
       */
      private void initialize(
          final CancellationActivityModule cancellationActivityModuleParam,
          final CancellationActivity arg0Param) {
        // Each get returns a fresh fragment subcomponent factory. Nothing here caches them.
        this.cancelWalkListFragmentSubcomponentFactoryProvider =
            new Provider<CancellationFragmentModule_ContributeWalkListFragment.CancelWalkListFragmentSubcomponent.Factory>() {
          @Override
          public CancellationFragmentModule_ContributeWalkListFragment.CancelWalkListFragmentSubcomponent.Factory get() {
            return new CancelWalkListFragmentSubcomponentFactory();
          }
        };
        this.cancelReasonFragmentSubcomponentFactoryProvider =
            new Provider<CancellationFragmentModule_ContributeReasonFragment.CancelReasonFragmentSubcomponent.Factory>() {
          @Override
          public CancellationFragmentModule_ContributeReasonFragment.CancelReasonFragmentSubcomponent.Factory get() {
            return new CancelReasonFragmentSubcomponentFactory();
          }
        };
        this.cancelConfirmationFragmentSubcomponentFactoryProvider =
            new Provider<CancellationFragmentModule_ContributeConfirmationFragment.CancelConfirmationFragmentSubcomponent.Factory>() {
          @Override
          public CancellationFragmentModule_ContributeConfirmationFragment
                  .CancelConfirmationFragmentSubcomponent.Factory
              get() {
            return new CancelConfirmationFragmentSubcomponentFactory();
          }
        };
        // Assigning arg0Provider inside this argument list is what makes the inquiry URL and
        // service type lines below work. Both read this.arg0Provider, so moving them above this
        // line would hand their factories a null provider.
        this.provideCancellableUrlProvider =
            CancellationActivityModule_ProvideCancellableUrlFactory.create(
                cancellationActivityModuleParam,
                (Provider) (this.arg0Provider =
                    InstanceFactory.create(arg0Param)));
        this.provideInquiryUrlProvider =
            CancellationActivityModule_ProvideInquiryUrlFactory.create(
                cancellationActivityModuleParam, (Provider) this.arg0Provider);
        // A new client comes from each get. The manager is memoized, though, so in practice it
        // holds only the one client taken when it is first built.
        this.cancellationClientProvider =
            CancellationClient_Factory.create(
                DaggerApplicationComponentV2.this.provideCancellationApiProvider);
        // DoubleCheck memoizes, so each holder is built at most once per subcomponent. The manager
        // and anything else resolved from this subcomponent then see the same instance.
        this.cancellationLiveDataProvider =
            DoubleCheck.provider(CancellationLiveData_Factory.create());
        this.cancellationReasonsLiveDataProvider =
            DoubleCheck.provider(CancellationReasonsLiveData_Factory.create());
        this.selectedScheduledWalksLiveDataProvider =
            DoubleCheck.provider(SelectedScheduledWalksLiveData_Factory.create());
        this.selectedRecurringWalksLiveDataProvider =
            DoubleCheck.provider(SelectedRecurringWalksLiveData_Factory.create());
        this.selectedReasonLiveDataProvider =
            DoubleCheck.provider(SelectedReasonLiveData_Factory.create());
        // This provider is not memoized. Each get asks the module again, using the activity held
        // by arg0Provider.
        this.provideServiceTypeProvider = CancellationActivityModule_ProvideServiceTypeFactory.create(
            cancellationActivityModuleParam, (Provider) this.arg0Provider);
          this.userEnteredTextLiveDataProvider =
              DoubleCheck.provider(UserEnteredTextLiveData_Factory.create());
          // Keep this step last in initialize. The factory keeps the provider references passed
          // in, so every field listed here must already be assigned.
          this.cancellationManagerProvider =
            DoubleCheck.provider(
                CancellationManager_Factory.create(
                    provideCancellableUrlProvider,
                    provideInquiryUrlProvider,
                    cancellationClientProvider,
                    cancellationLiveDataProvider,
                    cancellationReasonsLiveDataProvider,
                    DaggerApplicationComponentV2.this.loginHelperProvider,
                    DaggerApplicationComponentV2.this.provideResourcesProvider,
                    selectedScheduledWalksLiveDataProvider,
                    selectedRecurringWalksLiveDataProvider,
                    selectedReasonLiveDataProvider,
                      provideServiceTypeProvider,
                      DaggerApplicationComponentV2.this.providesProvider,
                      userEnteredTextLiveDataProvider));
      }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new dispatching injector is built on every call. Its second map is always empty here, so
      // lookups rely only on the class-keyed map.
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }

    /**
     * Builds a new launcher with new wrappers on every call. The parser inside it takes the
     * current value of apiProvider when the launcher is built.
     */
    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(
          new UriWrapper(),
          deeplinkParser(),
          new ViewHelperWrapper(),
          new MainDeepLinkLoaderWrapper());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      // apiProvider.get() is called on each parser build. Whether that yields a shared Api depends
      // on how apiProvider was set up.
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    /**
     * Base activity members are injected first, then the cancellation-specific ones. The method
     * returns the same instance it was given.
     */
    private CancellationActivity injectCancellationActivity(CancellationActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(
          instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(
          instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(
          instance, DaggerApplicationComponentV2.this.loginHelper());
      // Two separate RoverSchedulers objects are injected: one here and one below, each created
      // with new.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // Because the manager provider is memoized, repeated injection through this subcomponent
      // always receives the same manager.
      CancellationActivity_MembersInjector.injectCancellationManager(
          instance, cancellationManagerProvider.get());
      CancellationActivity_MembersInjector.injectBaseUrlsClient(
          instance, DaggerApplicationComponentV2.this.baseUrlsClientProvider.get());
      CancellationActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      CancellationActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
      CancellationActivity_MembersInjector.injectConfig(
          instance, DaggerApplicationComponentV2.this.configProvider.get());
      return instance;
    }

    private CancellationActivitySubcomponentImpl(CancellationActivityModule cancellationActivityModuleParam,
        CancellationActivity arg0Param) {
      // Both fields must be set before anything calls serviceTypeSlug(), because that method reads
      // them instead of taking parameters. They are therefore assigned ahead of initialize().
      arg0 = arg0Param;
      cancellationActivityModule = cancellationActivityModuleParam;
      initialize(cancellationActivityModuleParam, arg0Param);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds the class-to-injector-factory table for this activity's scope. It holds 51 entries:
      // the 48 bindings taken from the enclosing component plus the 3 cancellation fragments bound
      // here, matching the expected size. ImmutableMap rejects a duplicate key or a null value
      // when build() runs, so adding a class twice, or reading a provider field that is still
      // unassigned, fails here. A new map is built on every call.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(51)
          .put(ActiveVisitActivity.class,
              (Provider) DaggerApplicationComponentV2.this.activeVisitActivitySubcomponentFactoryProvider)
          .put(ActiveVisitNoteActivity.class,
              (Provider) DaggerApplicationComponentV2.this.activeVisitNoteActivitySubcomponentFactoryProvider)
          .put(CareInfoActivity.class,
              (Provider) DaggerApplicationComponentV2.this.careInfoActivitySubcomponentFactoryProvider)
          .put(StartAdHocVisitActivity.class,
              (Provider) DaggerApplicationComponentV2.this.startAdHocVisitActivitySubcomponentFactoryProvider)
          .put(VideoInCallActivity.class,
              (Provider) DaggerApplicationComponentV2.this.videoInCallActivitySubcomponentFactoryProvider)
          .put(VideoCallReceiverActivity.class,
              (Provider) DaggerApplicationComponentV2.this.videoCallReceiverActivitySubcomponentFactoryProvider)
          .put(VideoCallOnboardingActivity.class,
              (Provider) DaggerApplicationComponentV2.this.videoCallOnboardingActivitySubcomponentFactoryProvider)
          .put(RequestEditorActivity.class,
              (Provider) DaggerApplicationComponentV2.this.requestEditorActivitySubcomponentFactoryProvider)
          .put(LockRatesActivity.class,
              (Provider) DaggerApplicationComponentV2.this.lockRatesActivitySubcomponentFactoryProvider)
          .put(NavBarActivity.class,
              (Provider) DaggerApplicationComponentV2.this.navBarActivitySubcomponentFactoryProvider)
          .put(CancellationActivity.class,
              (Provider) DaggerApplicationComponentV2.this.cancellationActivitySubcomponentFactoryProvider)
          .put(AssignmentUnitDetailsActivity.class,
              (Provider) DaggerApplicationComponentV2.this.assignmentUnitDetailsActivitySubcomponentFactoryProvider)
          .put(StyleGuideRDrawerActivity.class,
              (Provider) DaggerApplicationComponentV2.this.styleGuideRDrawerActivitySubcomponentFactoryProvider)
          .put(StyleGuideHomeActivity.class,
              (Provider) DaggerApplicationComponentV2.this.styleGuideHomeActivitySubcomponentFactoryProvider)
          .put(StyleGuideDesignSystem.class,
              (Provider) DaggerApplicationComponentV2.this.styleGuideDesignSystemSubcomponentFactoryProvider)
          .put(GroomingBookedConfirmationActivity.class,
              (Provider) DaggerApplicationComponentV2.this.groomingBookedConfirmationActivitySubcomponentFactoryProvider)
          .put(RoverDialogFragmentActivity.class,
              (Provider) DaggerApplicationComponentV2.this.roverDialogFragmentActivitySubcomponentFactoryProvider)
          .put(AssignmentConfirmationActivity.class,
              (Provider) DaggerApplicationComponentV2.this.assignmentConfirmationActivitySubcomponentFactoryProvider)
          .put(PetEditorActivity.class,
              (Provider) DaggerApplicationComponentV2.this.petEditorActivitySubcomponentFactoryProvider)
          .put(ConversationActivityV2.class,
              (Provider) DaggerApplicationComponentV2.this.conversationActivityV2SubcomponentFactoryProvider)
          .put(MessageThreadActivity.class,
              (Provider) DaggerApplicationComponentV2.this.messageThreadActivitySubcomponentFactoryProvider)
          .put(AskForZipActivity.class,
              (Provider) DaggerApplicationComponentV2.this.askForZipActivitySubcomponentFactoryProvider)
          .put(LoginWebViewActivity.class,
              (Provider) DaggerApplicationComponentV2.this.loginWebViewActivitySubcomponentFactoryProvider)
          .put(LocationSelectionDialog.class,
              (Provider) DaggerApplicationComponentV2.this.locationSelectionDialogSubcomponentFactoryProvider)
          .put(MyPetsActivity.class,
              (Provider) DaggerApplicationComponentV2.this.myPetsActivitySubcomponentFactoryProvider)
          .put(DeepLinkWithSplashActivity.class,
              (Provider) DaggerApplicationComponentV2.this.deepLinkWithSplashActivitySubcomponentFactoryProvider)
          .put(DeepLinkReceiverActivity.class,
              (Provider) DaggerApplicationComponentV2.this.deepLinkReceiverActivitySubcomponentFactoryProvider)
          .put(SdvOnboardingActivity.class,
              (Provider) DaggerApplicationComponentV2.this.sdvOnboardingActivitySubcomponentFactoryProvider)
          .put(OnboardingActivity.class,
              (Provider) DaggerApplicationComponentV2.this.onboardingActivitySubcomponentFactoryProvider)
          .put(AvailabilityCalendarFragment.class,
              (Provider) DaggerApplicationComponentV2.this.availabilityCalendarFragmentSubcomponentFactoryProvider)
          .put(PreSearchPetQuestionFragment.class,
              (Provider) DaggerApplicationComponentV2.this.preSearchPetQuestionFragmentSubcomponentFactoryProvider)
          .put(ReportCardActivity.class,
              (Provider) DaggerApplicationComponentV2.this.reportCardActivitySubcomponentFactoryProvider)
          .put(PendingMessagesActivity.class,
              (Provider) DaggerApplicationComponentV2.this.pendingMessagesActivitySubcomponentFactoryProvider)
          .put(PermissionActivity.class,
              (Provider) DaggerApplicationComponentV2.this.permissionActivitySubcomponentFactoryProvider)
          .put(VideoRecordFragment.class,
              (Provider) DaggerApplicationComponentV2.this.videoRecordFragmentSubcomponentFactoryProvider)
          .put(PreSearchTimePlaceFragment.class,
              (Provider) DaggerApplicationComponentV2.this.preSearchTimePlaceFragmentSubcomponentFactoryProvider)
          .put(PreSearchActivity.class,
              (Provider) DaggerApplicationComponentV2.this.preSearchActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, (Provider) DaggerApplicationComponentV2.this.promoActivitySubcomponentFactoryProvider)
          .put(AuthenticationActivity.class,
              (Provider) DaggerApplicationComponentV2.this.authenticationActivitySubcomponentFactoryProvider)
          .put(DogBuddyOnboardingActivity.class,
              (Provider) DaggerApplicationComponentV2.this.dogBuddyOnboardingActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class,
              (Provider) DaggerApplicationComponentV2.this.searchActivitySubcomponentFactoryProvider)
          .put(ServiceSelectorActivity.class,
              (Provider) DaggerApplicationComponentV2.this.serviceSelectorActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) DaggerApplicationComponentV2.this.mainActivitySubcomponentFactoryProvider)
          .put(SurveyDialogFragment.class,
              (Provider) DaggerApplicationComponentV2.this.surveyDialogFragmentSubcomponentFactoryProvider)
          .put(ImageListActivity.class,
              (Provider) DaggerApplicationComponentV2.this.imageListActivitySubcomponentFactoryProvider)
          .put(RoverFirebaseMessagingService.class,
              (Provider) DaggerApplicationComponentV2.this.roverFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(VideoCallConnectionService.class,
              (Provider) DaggerApplicationComponentV2.this.videoCallConnectionServiceSubcomponentFactoryProvider)
          .put(VideoCallBroadcastReceiver.class,
              (Provider) DaggerApplicationComponentV2.this.videoCallBroadcastReceiverSubcomponentFactoryProvider)
          .put(CancelWalkListFragment.class, (Provider) cancelWalkListFragmentSubcomponentFactoryProvider)
          .put(CancelReasonFragment.class, (Provider) cancelReasonFragmentSubcomponentFactoryProvider)
          .put(CancelConfirmationFragment.class, (Provider) cancelConfirmationFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Not cached: every call asks the module again for the activity passed to this subcomponent,
     * so callers that need one value must call once and keep the result.
     */
    private ServiceTypeSlug serviceTypeSlug() {
      return CancellationActivityModule_ProvideServiceTypeFactory.provideServiceType(cancellationActivityModule,
          arg0);
    }

    /**
     * A new handler and a new AndroidPermissionsWrapper are created on every call. The device
     * helper is fetched from the root provider on every call as well.
     */
    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(),
          DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    /**
     * The API key provider is handed over unresolved, so its value is read whenever
     * WebViewLauncher asks for it. The config, by contrast, is resolved once, at the moment this
     * launcher is created. The launcher is tied to this subcomponent's activity instance.
     */
    private WebViewLauncher webViewLauncher() {
      return new WebViewLauncher(arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider,
          DaggerApplicationComponentV2.this.configProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      // Builds a new presenter each call from freshly created deep link helpers; nothing is shared
      // between two calls.
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    @Override
    public void inject(CancellationActivity arg0) {
      // The only entry point; it delegates to the member-injection routine for the activity.
      injectCancellationActivity(arg0);
    }

    /**
     * Subcomponent for a single CancelConfirmationFragment. It has no state of its own and
     * resolves everything through the two enclosing instances.
     */
    private final class CancelConfirmationFragmentSubcomponentImpl
        implements CancellationFragmentModule_ContributeConfirmationFragment.CancelConfirmationFragmentSubcomponent {

      /**
       * A new factory is built each time the fragment is injected. Every live data argument is
       * read from the enclosing activity subcomponent's providers, so the factory and the other
       * cancellation fragments draw from the same sources. The service type comes from the
       * activity subcomponent too.
       */
      private CancellationSummaryFactory cancellationSummaryFactory() {
        return new CancellationSummaryFactory(DaggerApplicationComponentV2.this.resources(),
            CancellationActivitySubcomponentImpl.this.selectedScheduledWalksLiveDataProvider.get(),
            CancellationActivitySubcomponentImpl.this.selectedRecurringWalksLiveDataProvider.get(),
            CancellationActivitySubcomponentImpl.this.selectedReasonLiveDataProvider.get(),
            CancellationActivitySubcomponentImpl.this.userEnteredTextLiveDataProvider.get(),
            CancellationActivitySubcomponentImpl.this.cancellationLiveDataProvider.get(),
            CancellationActivitySubcomponentImpl.this.serviceTypeSlug());
      }

      /**
       * Base-class members (schedulers, login helper) are injected before the
       * CancelConfirmationFragment members. Each of the two scheduler injections gets its own new
       * RoverSchedulers instance, so the two fields never share one object.
       */
      private CancelConfirmationFragment injectCancelConfirmationFragment(CancelConfirmationFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance,
            DaggerApplicationComponentV2.this.loginHelper());
        CancelConfirmationFragment_MembersInjector.injectCancellationSummaryFactory(instance,
            cancellationSummaryFactory());
        CancelConfirmationFragment_MembersInjector.injectCancellationManager(instance,
            CancellationActivitySubcomponentImpl.this.cancellationManagerProvider.get());
        // serviceTypeSlug() is called again here, separately from the call inside
        // cancellationSummaryFactory(). The fragment and its summary factory each get the result
        // of their own call to the module.
        CancelConfirmationFragment_MembersInjector.injectServiceType(instance,
            CancellationActivitySubcomponentImpl.this.serviceTypeSlug());
        CancelConfirmationFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
        return instance;
      }

      /**
       * The fragment argument is not stored. Every dependency this subcomponent hands out comes
       * from the enclosing activity subcomponent or the root component.
       */
      private CancelConfirmationFragmentSubcomponentImpl(CancelConfirmationFragment arg0) {
      }
      @Override
      public void inject(CancelConfirmationFragment cancelConfirmationFragment) {
        injectCancelConfirmationFragment(cancelConfirmationFragment);
      }
    }

    private final class CancelWalkListFragmentSubcomponentFactory
        implements CancellationFragmentModule_ContributeWalkListFragment.CancelWalkListFragmentSubcomponent.Factory {
      @Override
      public CancellationFragmentModule_ContributeWalkListFragment.CancelWalkListFragmentSubcomponent create(
          CancelWalkListFragment arg0) {
        // A null fragment fails here with a NullPointerException before any subcomponent exists.
        // The constructor ignores its argument, so this check is the only place the value is used.
        Preconditions.checkNotNull(arg0);
        return new CancelWalkListFragmentSubcomponentImpl(arg0);
      }
    }

    private final class CancelWalkListFragmentSubcomponentImpl
        implements CancellationFragmentModule_ContributeWalkListFragment.CancelWalkListFragmentSubcomponent {
      /**
       * The fragment is not stored. At inject time, every value comes from the enclosing activity
       * subcomponent or from the root component.
       */
      private CancelWalkListFragmentSubcomponentImpl(CancelWalkListFragment arg0) {}

      @Override
      public void inject(CancelWalkListFragment cancelWalkListFragment) {
        injectCancelWalkListFragment(cancelWalkListFragment);
      }

      private CancelWalkListFragment injectCancelWalkListFragment(
          CancelWalkListFragment instance) {
        // Base fragment members are set before the fragment-specific ones, in the same
        // superclass-first order used for activities.
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(
            instance, DaggerApplicationComponentV2.this.loginHelper());
        // These LiveData values come from providers held by the enclosing
        // CancellationActivitySubcomponentImpl, not from the fragment itself.
        CancelWalkListFragment_MembersInjector.injectCancellationLiveData(
            instance, cancellationLiveDataProvider.get());
        CancelWalkListFragment_MembersInjector.injectSelectedScheduledWalksLiveData(
            instance, selectedScheduledWalksLiveDataProvider.get());
        CancelWalkListFragment_MembersInjector.injectSelectedRecurringWalksLiveData(
            instance, selectedRecurringWalksLiveDataProvider.get());
        return instance;
      }
    }

    private final class CancelReasonFragmentSubcomponentImpl
        implements CancellationFragmentModule_ContributeReasonFragment.CancelReasonFragmentSubcomponent {
      private CancelReasonFragmentSubcomponentImpl(CancelReasonFragment arg0) {}

      @Override
      public void inject(CancelReasonFragment cancelReasonFragment) {
        injectCancelReasonFragment(cancelReasonFragment);
      }

      private CancelReasonFragment injectCancelReasonFragment(CancelReasonFragment instance) {
        // The same base members are set first here, followed by the reason fragment's own LiveData
        // values and service type.
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(
            instance, DaggerApplicationComponentV2.this.loginHelper());
        CancelReasonFragment_MembersInjector.injectCancellationReasonsLiveData(
            instance, cancellationReasonsLiveDataProvider.get());
        CancelReasonFragment_MembersInjector.injectSelectedReasonLiveData(
            instance, selectedReasonLiveDataProvider.get());
        CancelReasonFragment_MembersInjector.injectUserEnteredTextLiveData(
            instance, userEnteredTextLiveDataProvider.get());
        CancelReasonFragment_MembersInjector.injectServiceType(
            instance, serviceTypeSlug());
        return instance;
      }
    }

    private final class CancelReasonFragmentSubcomponentFactory
        implements CancellationFragmentModule_ContributeReasonFragment.CancelReasonFragmentSubcomponent.Factory {
      @Override
      public CancellationFragmentModule_ContributeReasonFragment.CancelReasonFragmentSubcomponent create(
          CancelReasonFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CancelReasonFragmentSubcomponentImpl(arg0);
      }
    }

    private final class CancelConfirmationFragmentSubcomponentFactory
        implements CancellationFragmentModule_ContributeConfirmationFragment.CancelConfirmationFragmentSubcomponent.Factory {
      @Override
      public CancellationFragmentModule_ContributeConfirmationFragment.CancelConfirmationFragmentSubcomponent create(
          CancelConfirmationFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CancelConfirmationFragmentSubcomponentImpl(arg0);
      }
    }
  }

  private final class NavBarActivitySubcomponentImpl
      implements ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent {
    private final NavBarActivity arg0;

    private final ActivityModule activityModule;

    private Provider<NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent.Factory>
        assignmentRequestListFragmentV2SubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent.Factory>
        inboxFragmentSubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent.Factory>
        inboxPageFragmentSubcomponentFactoryProvider;

    private Provider<InboxStateManager> inboxStateManagerProvider;

    private Provider<NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory>
        moreMenuFragmentSubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.Factory>
        navBarPetFragmentSubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent.Factory>
        reactNativeFragmentSubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent.Factory>
        rebookContainerFragmentSubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent.Factory>
        rebookFragmentSubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory>
        serviceSelectionFragmentSubcomponentFactoryProvider;

    /**
     * Built again on every call, so each injected activity gets its own dispatching injector. The
     * factory providers assigned in initialize must already be set before this runs.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private GlobalNotificationDialog globalNotificationDialog() {
      // Passes both the activity itself and the application-wide context from the root component,
      // so the dialog can use either one.
      return new GlobalNotificationDialog(notificationRepository(), arg0, DaggerApplicationComponentV2.this.useAppContextContext());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    /**
     * Each call builds a new DeeplinkParser, which calls apiProvider.get() at that moment, so
     * launchers never share a parser.
     */
    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    /**
     * Built again on each call. The provider values are fetched when the repository is
     * constructed, so it keeps the instances that were returned at that time.
     */
    private InboxPageRepository inboxPageRepository() {
      return new InboxPageRepository(DaggerApplicationComponentV2.this.inboxClient(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.uIDates(), configProvider.get(), experimentClientProvider.get(), sTCHelperProvider.get());
    }

    private FinishedRoverCardDialog finishedRoverCardDialog() {
      return new FinishedRoverCardDialog(arg0, DaggerApplicationComponentV2.this.reportCardDataClient(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.countryConfiguration());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final ActivityModule activityModuleParam, final NavBarActivity navBarActivityParam) {
      // Each provider below returns a new, stateless factory on every get(), so no fragment
      // subcomponent is built until a fragment is injected. None of these anonymous providers
      // reads another field, so the order of these assignments can change freely.
      this.inboxPageFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent.Factory get() {
              return new InboxPageFragmentSubcomponentFactory();
            }
          };
      this.inboxFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent.Factory get() {
              return new InboxFragmentSubcomponentFactory();
            }
          };
      this.moreMenuFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory get() {
              return new MoreMenuFragmentSubcomponentFactory();
            }
          };
      this.navBarPetFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.Factory get() {
              return new NBAM_NBPF_NavBarPetFragmentSubcomponentFactory();
            }
          };
      this.rebookContainerFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent.Factory get() {
              return new RebookContainerFragmentSubcomponentFactory();
            }
          };
      this.assignmentRequestListFragmentV2SubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent.Factory>() {
            @Override
            public NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent.Factory
                get() {
              return new AssignmentRequestListFragmentV2SubcomponentFactory();
            }
          };
      this.rebookFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent.Factory get() {
              return new RebookFragmentSubcomponentFactory();
            }
          };
      this.reactNativeFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent.Factory get() {
              return new ReactNativeFragmentSubcomponentFactory();
            }
          };
      this.serviceSelectionFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory
                get() {
              return new NBAM_SSF_ServiceSelectionFragmentSubcomponentFactory();
            }
          };
      // DoubleCheck wraps the factory so that every get() on this subcomponent returns one
      // InboxStateManager, created on first use under a lock. Without the wrapper, each caller
      // would get its own instance. The instance lives as long as this NavBarActivity
      // subcomponent, not as long as the application.
      this.inboxStateManagerProvider =
          DoubleCheck.provider(InboxStateManager_Factory.create());
    }

    /**
     * Fields declared on BaseRoverActivity are set first, then those of NavBarActivity, so
     * subclass members are injected after the base ones. Each call builds new launcher, presenter
     * and view model objects; only values taken from providers can be shared with other objects.
     */
    private NavBarActivity injectNavBarActivity(NavBarActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(
          instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(
          instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(
          instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(
          instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(
          instance, DaggerApplicationComponentV2.this.loginHelper());
      // A new RoverSchedulers is created for each injected activity, so this binding never shares
      // a schedulers object between screens.
      BaseRoverActivity_MembersInjector.injectSchedulers(
          instance, new RoverSchedulers());
      NavBarActivity_MembersInjector.injectViewModel(
          instance, navBarViewModel());
      NavBarActivity_MembersInjector.injectStcHelper(
          instance, sTCHelperProvider.get());
      return instance;
    }

    private LayoutInflater layoutInflater() {
      // The inflater comes through activityModule for this NavBarActivity, so it is tied to this
      // activity rather than to the application.
      return ActivityModule_ProvideLayoutInflaterFactory.provideLayoutInflater(activityModule, arg0);
    }
    /**
     * Each call builds a new view model and a new RoverSchedulers. The helpers it calls also build
     * new objects each time, because nothing here caches them. Arguments are positional and must
     * stay in the NavBarViewModel constructor's order. provideApiKeyProvider is passed as the
     * provider itself and never unwrapped here, so the view model decides when to read it.
     */
    private NavBarViewModel navBarViewModel() {
      return new NavBarViewModel(
          DaggerApplicationComponentV2.this.provideApiKeyProvider,
          notificationRepository(),
          DaggerApplicationComponentV2.this.roverData(),
          configProvider.get(),
          DaggerApplicationComponentV2.this.context(),
          networkConnectionProvider.get(),
          webViewLauncher(),
          DaggerApplicationComponentV2.this.countryConfiguration(),
          arg0,
          globalNotificationDialog(),
          new RoverSchedulers(),
          DaggerApplicationComponentV2.this.loginHelper(),
          apiProvider.get(),
          navBarAnalytics(),
          rebookingHelpActionSheet(),
          sTCHelperProvider.get(),
          finishedRoverCardDialog(),
          inboxPageRepository(),
          messagingClient(),
          roverPreferences());
    }

    /**
     * Maps each injectable class to the factory provider for its subcomponent. A class with no
     * entry here has no factory in this map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 57 equals the number of put calls. Adding or removing an entry
      // without changing it still works; only the pre-sizing is off. Guava's build() throws
      // IllegalArgumentException if the same class is put twice. Lookup is by key, so the entry
      // order has no effect. The raw (Provider) casts are needed because generics are invariant: a
      // Provider of a specific Subcomponent.Factory is not a Provider<AndroidInjector.Factory<?>>,
      // so each cast is unchecked.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              57)
          .put(
              ActiveVisitActivity.class,
              (Provider) activeVisitActivitySubcomponentFactoryProvider)
          .put(
              ActiveVisitNoteActivity.class,
              (Provider) activeVisitNoteActivitySubcomponentFactoryProvider)
          .put(CareInfoActivity.class, (Provider) careInfoActivitySubcomponentFactoryProvider)
          .put(
              StartAdHocVisitActivity.class,
              (Provider) startAdHocVisitActivitySubcomponentFactoryProvider)
          .put(
              VideoInCallActivity.class, (Provider) videoInCallActivitySubcomponentFactoryProvider)
          .put(
              VideoCallReceiverActivity.class,
              (Provider) videoCallReceiverActivitySubcomponentFactoryProvider)
          .put(
              VideoCallOnboardingActivity.class,
              (Provider) videoCallOnboardingActivitySubcomponentFactoryProvider)
          .put(
              RequestEditorActivity.class,
              (Provider) requestEditorActivitySubcomponentFactoryProvider)
          .put(LockRatesActivity.class, (Provider) lockRatesActivitySubcomponentFactoryProvider)
          .put(NavBarActivity.class, (Provider) navBarActivitySubcomponentFactoryProvider)
          .put(CancellationActivity.class, (Provider) cancellationActivitySubcomponentFactoryProvider)
          .put(
              AssignmentUnitDetailsActivity.class,
              (Provider) assignmentUnitDetailsActivitySubcomponentFactoryProvider)
          .put(
              StyleGuideRDrawerActivity.class,
              (Provider) styleGuideRDrawerActivitySubcomponentFactoryProvider)
          .put(
              StyleGuideHomeActivity.class,
              (Provider) styleGuideHomeActivitySubcomponentFactoryProvider)
          .put(
              StyleGuideDesignSystem.class,
              (Provider) styleGuideDesignSystemSubcomponentFactoryProvider)
          .put(
              GroomingBookedConfirmationActivity.class,
              (Provider) groomingBookedConfirmationActivitySubcomponentFactoryProvider)
          .put(
              RoverDialogFragmentActivity.class,
              (Provider) roverDialogFragmentActivitySubcomponentFactoryProvider)
          .put(
              AssignmentConfirmationActivity.class,
              (Provider) assignmentConfirmationActivitySubcomponentFactoryProvider)
          .put(PetEditorActivity.class, (Provider) petEditorActivitySubcomponentFactoryProvider)
          .put(
              ConversationActivityV2.class,
              (Provider) conversationActivityV2SubcomponentFactoryProvider)
          .put(
              MessageThreadActivity.class,
              (Provider) messageThreadActivitySubcomponentFactoryProvider)
          .put(AskForZipActivity.class, (Provider) askForZipActivitySubcomponentFactoryProvider)
          .put(
              LoginWebViewActivity.class,
              (Provider) loginWebViewActivitySubcomponentFactoryProvider)
          .put(
              LocationSelectionDialog.class,
              (Provider) locationSelectionDialogSubcomponentFactoryProvider)
          .put(MyPetsActivity.class, (Provider) myPetsActivitySubcomponentFactoryProvider)
          .put(
              DeepLinkWithSplashActivity.class,
              (Provider) deepLinkWithSplashActivitySubcomponentFactoryProvider)
          .put(
              DeepLinkReceiverActivity.class,
              (Provider) deepLinkReceiverActivitySubcomponentFactoryProvider)
          .put(
              SdvOnboardingActivity.class,
              (Provider) sdvOnboardingActivitySubcomponentFactoryProvider)
          .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
          .put(
              AvailabilityCalendarFragment.class,
              (Provider) availabilityCalendarFragmentSubcomponentFactoryProvider)
          .put(
              PreSearchPetQuestionFragment.class,
              (Provider) preSearchPetQuestionFragmentSubcomponentFactoryProvider)
          .put(
              ReportCardActivity.class,
              (Provider) reportCardActivitySubcomponentFactoryProvider)
          .put(
              PendingMessagesActivity.class,
              (Provider) pendingMessagesActivitySubcomponentFactoryProvider)
          .put(
              PermissionActivity.class,
              (Provider) permissionActivitySubcomponentFactoryProvider)
          .put(
              VideoRecordFragment.class,
              (Provider) videoRecordFragmentSubcomponentFactoryProvider)
          .put(
              PreSearchTimePlaceFragment.class,
              (Provider) preSearchTimePlaceFragmentSubcomponentFactoryProvider)
          .put(
              PreSearchActivity.class,
              (Provider) preSearchActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider)
          .put(
              AuthenticationActivity.class,
              (Provider) authenticationActivitySubcomponentFactoryProvider)
          .put(
              DogBuddyOnboardingActivity.class,
              (Provider) dogBuddyOnboardingActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
          .put(
              ServiceSelectorActivity.class,
              (Provider) serviceSelectorActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(
              SurveyDialogFragment.class,
              (Provider) surveyDialogFragmentSubcomponentFactoryProvider)
          .put(ImageListActivity.class, (Provider) imageListActivitySubcomponentFactoryProvider)
          .put(
              RoverFirebaseMessagingService.class,
              (Provider) roverFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(
              VideoCallConnectionService.class,
              (Provider) videoCallConnectionServiceSubcomponentFactoryProvider)
          .put(
              VideoCallBroadcastReceiver.class,
              (Provider) videoCallBroadcastReceiverSubcomponentFactoryProvider)
          .put(
              InboxPageFragment.class,
              (Provider) inboxPageFragmentSubcomponentFactoryProvider)
          .put(InboxFragment.class, (Provider) inboxFragmentSubcomponentFactoryProvider)
          .put(MoreMenuFragment.class, (Provider) moreMenuFragmentSubcomponentFactoryProvider)
          .put(NavBarPetFragment.class, (Provider) navBarPetFragmentSubcomponentFactoryProvider)
          .put(
              RebookContainerFragment.class,
              (Provider) rebookContainerFragmentSubcomponentFactoryProvider)
          .put(
              AssignmentRequestListFragmentV2.class,
              (Provider) assignmentRequestListFragmentV2SubcomponentFactoryProvider)
          .put(RebookFragment.class, (Provider) rebookFragmentSubcomponentFactoryProvider)
          .put(
              ReactNativeFragment.class,
              (Provider) reactNativeFragmentSubcomponentFactoryProvider)
          .put(
              ServiceSelectionFragment.class,
              (Provider) serviceSelectionFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new client is built on every call, wrapping the notificationApi() that the outer component
     * returns.
     */
    private NotificationClient notificationClient() {
      return new NotificationClient(DaggerApplicationComponentV2.this.notificationApi());
    }

    /**
     * Builds a new repository and a new notification client on each call. None is shared between
     * NavBarViewModel instances.
     */
    private NotificationRepository notificationRepository() {
      return new NotificationRepository(notificationClient());
    }

    /**
     * Bound to arg0, the injected NavBarActivity. The config is read once through
     * configProvider.get() at construction. The API key is passed as its provider, not read here.
     */
    private WebViewLauncher webViewLauncher() {
      return new WebViewLauncher(
          arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, configProvider.get());
    }

    /**
     * A new MessagingClient is built per call over the outer component's messagingApi().
     */
    private MessagingClient messagingClient() {
      return new MessagingClient(DaggerApplicationComponentV2.this.messagingApi());
    }

    /**
     * Built per call and bound to arg0.
     */
    private com.eltatra.android.ui.conversation.RebookingHelpActionSheet rebookingHelpActionSheet() {
      return new com.eltatra.android.ui.conversation.RebookingHelpActionSheet(arg0);
    }

    /**
     * Reads the trackers from the outer component's provider each time a NavBarAnalytics is built.
     */
    private NavBarAnalytics navBarAnalytics() {
      return new NavBarAnalytics(DaggerApplicationComponentV2.this.provideTrackersProvider.get());
    }

    /**
     * Each call creates a new presenter, together with a new deep link creator and a new launcher.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    /**
     * A new AndroidPermissionsWrapper is made on every call. The device helper comes from the
     * outer component's provider.
     */
    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(
          new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    /**
     * Uses the component's application context, not arg0. The preferences object therefore holds
     * no reference to the activity.
     */
    private RoverPreferences roverPreferences() {
      return new RoverPreferences(DaggerApplicationComponentV2.this.useAppContextContext());
    }

    /**
     * arg0 and activityModule are assigned before initialize(...) runs. Anything set up there that
     * reads these fields instead of the parameters then sees them already assigned.
     */
    private NavBarActivitySubcomponentImpl(ActivityModule activityModuleParam, NavBarActivity arg0Param) {
      arg0 = arg0Param;
      activityModule = activityModuleParam;
      initialize(activityModuleParam, arg0Param);
    }

    /**
     * Injection of the instance is delegated entirely to injectNavBarActivity.
     */
    @Override
    public void inject(NavBarActivity instance) {
      injectNavBarActivity(instance);
    }

    private final class NBAM_SSF_ServiceSelectionFragmentSubcomponentFactory
        implements NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory {
      /**
       * Each factory rejects a null fragment with a NullPointerException before building the
       * subcomponent, so inject never receives null.
       */
      @Override
      public NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent create(
          ServiceSelectionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NBAM_SSF_ServiceSelectionFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RebookFragmentSubcomponentFactory
        implements NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent.Factory {
      @Override
      public NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent create(RebookFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RebookFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AssignmentRequestListFragmentV2SubcomponentFactory
        implements NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent.Factory {
      @Override
      public NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent create(
          AssignmentRequestListFragmentV2 fragment) {
        Preconditions.checkNotNull(fragment);
        return new AssignmentRequestListFragmentV2SubcomponentImpl(fragment);
      }
    }

    private final class RebookContainerFragmentSubcomponentFactory
        implements NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent.Factory {
      @Override
      public NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent create(
          RebookContainerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RebookContainerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class NBAM_NBPF_NavBarPetFragmentSubcomponentFactory
        implements NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.Factory {
      @Override
      public NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent create(NavBarPetFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NBAM_NBPF_NavBarPetFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ReactNativeFragmentSubcomponentFactory
        implements NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent.Factory {
      @Override
      public NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent create(ReactNativeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReactNativeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Each call to paymentsDataClient(), assignmentDataClient() or the adapter builds a full new
     * object tree. For example, one injectServiceSelectionFragment call creates a PaymentClient,
     * an AssignmentClient and a ConsolidatedServicesPresenter that belong to that fragment alone.
     */
    private final class NBAM_SSF_ServiceSelectionFragmentSubcomponentImpl
        implements NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent {
      /**
       * The fragment is accepted only to satisfy the factory. Members are set later, in inject.
       */
      private NBAM_SSF_ServiceSelectionFragmentSubcomponentImpl(ServiceSelectionFragment fragment) {

      }

      private PaymentClient paymentClient() {
        return new PaymentClient(paymentApi());
      }

      private PaymentsDataClient paymentsDataClient() {
        return new PaymentsDataClient(roverData(), paymentClient());
      }

      private AssignmentClient assignmentClient() {
        return new AssignmentClient(assignmentRetrofitClient(), baseUrlsClientProvider.get());
      }

      private AssignmentDataClient assignmentDataClient() {
        return new AssignmentDataClient(roverData(), apiProvider.get(), assignmentClient(), phoneNumberFormatter());
      }

      private ConsolidatedServicesClient consolidatedServicesClient() {
        return new ConsolidatedServicesClient(consolidatedServicesApi());
      }

      private ConsolidatedServicesRepository consolidatedServicesRepository() {
        return new ConsolidatedServicesRepository(consolidatedServicesClient(), configProvider.get());
      }

      private ConsolidatedServicesPresenter consolidatedServicesPresenter() {
        // A new RoverSchedulers is created here rather than shared, so the presenter and the
        // fragment do not hold the same scheduler object.
        return new ConsolidatedServicesPresenter(roverData(), configProvider.get(), new RoverSchedulers(), arg0, consolidatedServicesRepository());
      }

      private ConsolidatedServiceSelectionAdapter consolidatedServiceSelectionAdapter() {
        return new ConsolidatedServiceSelectionAdapter(consolidatedServicesPresenter(), experimentClientProvider.get());
      }

      /**
       * Field injection runs in the order listed. Each argument is built right before its setter,
       * so a failure while building a later dependency leaves the earlier fields already assigned.
       */
      private ServiceSelectionFragment injectServiceSelectionFragment(
          ServiceSelectionFragment instance) {
        ServiceSelectionFragment_MembersInjector.injectData(instance, roverData());
        ServiceSelectionFragment_MembersInjector.injectConfig(instance, configProvider.get());
        ServiceSelectionFragment_MembersInjector.injectPaymentsDataClient(instance, paymentsDataClient());
        ServiceSelectionFragment_MembersInjector.injectAssignmentDataClient(instance, assignmentDataClient());
        ServiceSelectionFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        ServiceSelectionFragment_MembersInjector.injectAdapter(instance, consolidatedServiceSelectionAdapter());
        ServiceSelectionFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
        return instance;
      }

      @Override
      public void inject(ServiceSelectionFragment fragment) {
        injectServiceSelectionFragment(fragment);
      }

      private AssignmentRetrofitClient assignmentRetrofitClient() {
        return new AssignmentRetrofitClient(assignmentApi());
      }

      /**
       * PhoneNumberFormatter is constructed with no arguments and gets its config and API key
       * afterwards through field injection. It is not usable until injectPhoneNumberFormatter
       * returns.
       */
      private PhoneNumberFormatter phoneNumberFormatter() {
        return injectPhoneNumberFormatter(PhoneNumberFormatter_Factory.newInstance());
      }

      private PhoneNumberFormatter injectPhoneNumberFormatter(PhoneNumberFormatter instance) {
        PhoneNumberFormatter_MembersInjector.injectConfig(instance, configProvider.get());
        // The Provider itself is passed instead of its value, so the formatter reads the API key
        // when it needs it rather than capturing it once at injection.
        PhoneNumberFormatter_MembersInjector.injectApiKey(instance, provideApiKeyProvider);
        return instance;
      }
    }

    private final class ReactNativeFragmentSubcomponentImpl
        implements NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent {
      private ReactNativeFragmentSubcomponentImpl(ReactNativeFragment fragment) {

      }

      /**
       * The BaseRoverFragment fields are set before the fragment's own fields, matching
       * superclass-first member injection.
       */
      private ReactNativeFragment injectReactNativeFragment(ReactNativeFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
        // ReactInstanceManager comes from the component-level provider, so whatever scope that
        // provider has decides whether fragments share one instance.
        ReactNativeFragment_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
        return instance;
      }

      @Override
      public void inject(ReactNativeFragment fragment) {
        injectReactNativeFragment(fragment);
      }
    }

    private final class RebookFragmentSubcomponentImpl
        implements NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent {
      private RebookFragmentSubcomponentImpl(RebookFragment fragment) {

      }

      private RebookClient rebookClient() {
        return new RebookClient(rebookApi());
      }

      private RebookRepository rebookRepository() {
        // Like PhoneNumberFormatter, the repository receives the ApiKey Provider rather than a
        // value and resolves the key on each get().
        return new RebookRepository(rebookClient(), provideApiKeyProvider, roverData());
      }

      private RebookAnalytics rebookAnalytics() {
        return new RebookAnalytics(provideTrackersProvider.get());
      }

      private RebookPresenter rebookPresenter() {
        // The presenter receives the activity directly, and the same applies to every presenter
        // built from arg0.
        return new RebookPresenter(arg0, rebookAnalytics(), configProvider.get(), deepLinkLauncher(), experimentClientProvider.get(), rebookRepository(), resources());
      }

      private RebookAdapter rebookAdapter() {
        return new RebookAdapter(layoutInflater(), rebookPresenter());
      }

      /**
       * rebookAdapter() and rebookPresenter() are separate calls, and each call builds its own
       * RebookPresenter, rebookRepository() and rebookAnalytics() chain.
       */
      private RebookFragment injectRebookFragment(RebookFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
        RebookFragment_MembersInjector.injectAdapter(instance, rebookAdapter());
        RebookFragment_MembersInjector.injectPresenter(instance, rebookPresenter());
        return instance;
      }

      @Override
      public void inject(RebookFragment fragment) {
        injectRebookFragment(fragment);
      }
    }

    private final class AssignmentRequestListFragmentV2SubcomponentImpl
        implements NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent {
      private AssignmentRequestListFragmentV2SubcomponentImpl(
          AssignmentRequestListFragmentV2 fragment) {

      }

      private AssignmentRetrofitClient assignmentRetrofitClient() {
        return new AssignmentRetrofitClient(assignmentApi());
      }

      private AssignmentSettingsClient assignmentSettingsClient() {
        return new AssignmentSettingsClient(assignmentSettingsApi());
      }

      private AssignmentSettingsManager assignmentSettingsManager() {
        return new AssignmentSettingsManager(assignmentSettingsClient(), roverData());
      }

      private AssignmentRequestRepository assignmentRequestRepository() {
        return new AssignmentRequestRepository(assignmentRetrofitClient());
      }

      /**
       * Built fresh per presenter and bound to arg0. Navigation therefore targets the activity
       * that owns this subcomponent.
       */
      private RxActivityNavigation rxActivityNavigation() {
        return new RxActivityNavigation(arg0, provideApiKeyProvider, configProvider.get(), experimentClientProvider.get());
      }

      private AssignmentRequestListPresenter assignmentRequestListPresenter() {
        // The API key and country configuration arrive as Providers and are resolved lazily.
        // Config and experiment client are resolved once, here.
        return new AssignmentRequestListPresenter(roverData(), assignmentSettingsManager(), networkEnvironment(), uIDates(), experimentClientProvider.get(), new RoverSchedulers(), provideApiKeyProvider, configProvider.get(), provideCountryConfigurationProvider, assignmentRequestRepository(), rxActivityNavigation(), useAppContextContext());
      }

      private AssignmentRequestListFragmentV2 injectAssignmentRequestListFragmentV2(
          AssignmentRequestListFragmentV2 instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
        AssignmentRequestListFragmentV2_MembersInjector.injectPresenter(instance, assignmentRequestListPresenter());
        return instance;
      }

      @Override
      public void inject(AssignmentRequestListFragmentV2 fragment) {
        injectAssignmentRequestListFragmentV2(fragment);
      }
    }

    private final class RebookContainerFragmentSubcomponentImpl
        implements NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent {
      private RebookContainerFragmentSubcomponentImpl(RebookContainerFragment fragment) {

      }

      private RebookContainerRepository rebookContainerRepository() {
        // Unlike RebookRepository, this repository gets the key value from apiKey(), not the
        // Provider.
        return new RebookContainerRepository(roverData(), apiKey());
      }

      private RebookAnalytics rebookAnalytics() {
        return new RebookAnalytics(provideTrackersProvider.get());
      }

      private RebookContainerPresenter rebookContainerPresenter() {
        return new RebookContainerPresenter(rebookContainerRepository(), rebookAnalytics());
      }

      private RebookContainerFragment injectRebookContainerFragment(
          RebookContainerFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
        RebookContainerFragment_MembersInjector.injectPresenter(instance, rebookContainerPresenter());
        return instance;
      }

      @Override
      public void inject(RebookContainerFragment fragment) {
        injectRebookContainerFragment(fragment);
      }
    }

    private final class NBAM_NBPF_NavBarPetFragmentSubcomponentImpl
        implements NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent {
      private NBAM_NBPF_NavBarPetFragmentSubcomponentImpl(NavBarPetFragment fragment) {

      }

      /**
       * NavBarPetFragment does not go through BaseRoverFragment injection. It sets its own
       * schedulers and logger.
       */
      private NavBarPetFragment injectNavBarPetFragment(NavBarPetFragment instance) {
        NavBarPetFragment_MembersInjector.injectPresenter(instance, navBarPetPresenter());
        NavBarPetFragment_MembersInjector.injectLog(instance, LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule));
        NavBarPetFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
        return instance;
      }

      @Override
      public void inject(NavBarPetFragment fragment) {
        injectNavBarPetFragment(fragment);
      }

      private NavBarPetPresenter navBarPetPresenter() {
        // Constructor arguments are resolved first. The experiment client is set afterwards by
        // injectNavBarPetPresenter, so it is still unset while the constructor runs.
        return injectNavBarPetPresenter(NavBarPetPresenter_Factory.newInstance(roverData(), context(), configProvider.get(), countryConfiguration(), requestEditorRepository()));
      }

      /**
       * Field injection after construction. Code in the presenter constructor cannot rely on the
       * experiment client.
       */
      private NavBarPetPresenter injectNavBarPetPresenter(NavBarPetPresenter instance) {
        NavBarPetPresenter_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        return instance;
      }
    }

    /**
     * Builds an EmergencyCallDialog bound to the NavBar activity (arg0) for the fragment's
     * MoreMenuPresenter.
     */
    private final class MoreMenuFragmentSubcomponentImpl
        implements NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent {
      private EmergencyCallDialog emergencyCallDialog() {
        return new EmergencyCallDialog(arg0);
      }
            private MoreMenuFragmentSubcomponentImpl(MoreMenuFragment moreMenuFragment) {
            }

            @Override
            public void inject(MoreMenuFragment moreMenuFragment) {
                injectMoreMenuFragment(moreMenuFragment);
            }

            private MoreMenuAnalytics moreMenuAnalytics() {
                return new MoreMenuAnalytics(DaggerApplicationComponentV2.this.provideTrackersProvider.get());
            }

            private RxActivityNavigation rxActivityNavigation() {
                return new RxActivityNavigation(NavBarActivitySubcomponentImpl.this.arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
            }

            private MoreMenuRepository moreMenuRepository() {
                // This repository gets the API key as a value read once at construction, unlike
                // the provider passed to InboxRepository and RxActivityNavigation. A later key
                // change reaches it only when a new MoreMenuFragment is injected.
                return new MoreMenuRepository(DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.apiKey(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.countryConfiguration(), DaggerApplicationComponentV2.this.baseUrlsClientProvider.get());
            }

            private MoreMenuPresenter moreMenuPresenter() {
                // The presenter gets its own RoverSchedulers, separate from the one injected into
                // the fragment's base class.
                return new MoreMenuPresenter(moreMenuRepository(), NavBarActivitySubcomponentImpl.this.notificationRepository(), DaggerApplicationComponentV2.this.resources(), emergencyCallDialog(), rxActivityNavigation(), DaggerApplicationComponentV2.this.context(), new RoverSchedulers(), moreMenuAnalytics(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
            }

            private MoreMenuFragment injectMoreMenuFragment(MoreMenuFragment instance) {
                BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
                BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
                MoreMenuFragment_MembersInjector.injectPresenter(instance, moreMenuPresenter());
                return instance;
            }
    }

        private final class InboxFragmentSubcomponentImpl implements NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent {
            /**
             * The fragment argument is ignored here; the instance only matters when inject is
             * called with it.
             */
            private InboxFragmentSubcomponentImpl(InboxFragment inboxFragment) {
            }

            @Override
            public void inject(InboxFragment inboxFragment) {
                injectInboxFragment(inboxFragment);
            }

            private RxActivityNavigation rxActivityNavigation() {
                // Navigation is bound to the host NavBarActivity rather than to the fragment. The
                // API key goes in as a provider, so it is read when needed and not fixed here. A
                // fresh RxActivityNavigation is built on every call, so the presenter and any
                // other user never share one.
                return new RxActivityNavigation(NavBarActivitySubcomponentImpl.this.arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
            }

            private ProfileClient profileClient() {
                return new ProfileClient(DaggerApplicationComponentV2.this.profileApi());
            }

            private InboxRepository inboxRepository() {
                return new InboxRepository(profileClient(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.provideApiKeyProvider);
            }

            private InboxAnalytics inboxAnalytics() {
                return new InboxAnalytics(DaggerApplicationComponentV2.this.provideTrackersProvider.get());
            }

            private InboxPresenter inboxPresenter() {
                return new InboxPresenter(inboxRepository(), NavBarActivitySubcomponentImpl.this.inboxPageRepository(), NavBarActivitySubcomponentImpl.this.notificationRepository(), rxActivityNavigation(), DaggerApplicationComponentV2.this.resources(), DaggerApplicationComponentV2.this.loginHelper(), inboxAnalytics(), NavBarActivitySubcomponentImpl.this.inboxStateManagerProvider.get());
            }

            /**
             * Base-class members are set before InboxFragment's own. Each call builds a new
             * presenter graph, including its own repository, analytics and navigation.
             */
            private InboxFragment injectInboxFragment(InboxFragment instance) {
                // Every fragment injection receives its own RoverSchedulers instance.
                BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
                BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
                InboxFragment_MembersInjector.injectPresenter(instance, inboxPresenter());
                InboxFragment_MembersInjector.injectStcHelper(instance, DaggerApplicationComponentV2.this.sTCHelperProvider.get());
                return instance;
            }
        }

        private final class InboxFragmentSubcomponentFactory implements NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent.Factory {
            @Override
            public NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent create(InboxFragment inboxFragment) {
                // A null fragment throws NullPointerException here, before any subcomponent
                // exists.
                Preconditions.checkNotNull(inboxFragment);
                return new InboxFragmentSubcomponentImpl(inboxFragment);
            }
        }

        private final class InboxPageFragmentSubcomponentImpl implements NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent {
            private InboxPageFragmentSubcomponentImpl(InboxPageFragment inboxPageFragment) {
            }

            @Override
            public void inject(InboxPageFragment inboxPageFragment) {
                injectInboxPageFragment(inboxPageFragment);
            }

            private InboxPageFragment injectInboxPageFragment(InboxPageFragment instance) {
                BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
                BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
                InboxPageFragment_MembersInjector.injectPresenter(instance, inboxPagePresenter());
                return instance;
            }

            private InboxPagePresenter inboxPagePresenter() {
                // The presenter shares the activity-level inbox page repository accessor with
                // InboxPresenter, but gets its own navigation object.
                return new InboxPagePresenter(NavBarActivitySubcomponentImpl.this.inboxPageRepository(), rxActivityNavigation(), DaggerApplicationComponentV2.this.context());
            }

            private RxActivityNavigation rxActivityNavigation() {
                return new RxActivityNavigation(NavBarActivitySubcomponentImpl.this.arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
            }
        }

        private final class InboxPageFragmentSubcomponentFactory implements NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent.Factory {
            @Override
            public NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent create(InboxPageFragment inboxPageFragment) {
                Preconditions.checkNotNull(inboxPageFragment);
                return new InboxPageFragmentSubcomponentImpl(inboxPageFragment);
            }
        }

        private final class MoreMenuFragmentSubcomponentFactory implements NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory {
            @Override
            public NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent create(MoreMenuFragment moreMenuFragment) {
                Preconditions.checkNotNull(moreMenuFragment);
                return new MoreMenuFragmentSubcomponentImpl(moreMenuFragment);
            }
        }
  }

  private final class CancellationActivitySubcomponentFactory
      implements ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent create(
        CancellationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Every activity gets a new CancellationActivityModule, so module state is never carried
      // from one CancellationActivity to another.
      return new CancellationActivitySubcomponentImpl(new CancellationActivityModule(), arg0);
    }
  }

    private final class NavBarActivitySubcomponentFactory implements ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory {
        @Override
        public ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent create(NavBarActivity navBarActivity) {
            Preconditions.checkNotNull(navBarActivity);
            // Each NavBarActivity gets its own ActivityModule and subcomponent, so nothing held by
            // the subcomponent outlives that activity's graph.
            return new NavBarActivitySubcomponentImpl(new ActivityModule(), navBarActivity);
        }
    }

    private final class VideoCallOnboardingActivitySubcomponentImpl implements ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent {
        private DeepLinkLauncher deepLinkLauncher() {
            return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
        }

        private DeepLinkCreator deepLinkCreator() {
            return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
        }

        private DeeplinkParser deeplinkParser() {
            // A new parser is built on every call, each taking whatever apiProvider returns at
            // that moment.
            return new DeeplinkParser(apiProvider.get());
        }
    /**
     * The activity is only passed to inject, so the constructor keeps nothing from it.
     */
    private VideoCallOnboardingActivitySubcomponentImpl(VideoCallOnboardingActivity arg0) {

    }

    @Override
    public void inject(VideoCallOnboardingActivity activity) {
      injectVideoCallOnboardingActivity(activity);
    }

    /**
     * Sets the base-class members first and the SharedPreferences member last. The activity comes
     * back with every field set.
     */
    private VideoCallOnboardingActivity injectVideoCallOnboardingActivity(
        VideoCallOnboardingActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      // Each injection gets its own PermissionRequestHandler, with a new AndroidPermissionsWrapper
      // and whatever deviceHelperProvider gives at that moment.
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      // navigationPresenter() builds its own DeepLinkLauncher. The presenter and the activity
      // therefore hold two different launchers, each with its own parser.
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      // A fresh RoverSchedulers goes to every activity, so none are shared between activities.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      VideoCallOnboardingActivity_MembersInjector.injectSharedPreferences(instance, DaggerApplicationComponentV2.this.sharedPreferences());
      return instance;
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }
    }

    private final class RequestEditorActivitySubcomponentImpl implements ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent {
        private final RequestEditorActivityModule requestEditorActivityModule;

        private final RequestEditorActivity arg0;

        /**
         * Module and activity are fixed for the lifetime of this subcomponent. Every
         * WebViewLauncher it builds uses this same pair.
         */
        private RequestEditorActivitySubcomponentImpl(RequestEditorActivityModule requestEditorActivityModuleArg, RequestEditorActivity requestEditorActivityArg) {

            this.requestEditorActivityModule = requestEditorActivityModuleArg;
            this.arg0 = requestEditorActivityArg;
        }

        @Override
        public void inject(RequestEditorActivity requestEditorActivity) {
            injectRequestEditorActivity(requestEditorActivity);
        }

        private DeepLinkCreator deepLinkCreator() {
            return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
        }

        private WebViewLauncher webViewLauncher() {
            // The module instance and the activity are the ones captured at creation of this
            // subcomponent. The API key stays a provider so the launcher can resolve it later.
            return RequestEditorActivityModule_ProvidesWebViewLauncherFactory.providesWebViewLauncher(requestEditorActivityModule, arg0, provideApiKeyProvider, configProvider.get());
        }

        /**
         * Base activity members go in first, then RequestEditorActivity's own. Every call to a
         * helper such as deepLinkLauncher() or phoneNumberFormatter() yields a new object.
         */
        private RequestEditorActivity injectRequestEditorActivity(RequestEditorActivity instance) {
            BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
            BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
            // NavigationPresenter builds its own DeepLinkLauncher, a separate instance from the
            // one injected on the line above.
            BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
            BaseRoverActivity_MembersInjector.injectExperimentClient(instance, (ExperimentClient) experimentClientProvider.get());
            BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
            RequestEditorActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            RequestEditorActivity_MembersInjector.injectPhoneNumberFormatter(instance, phoneNumberFormatter());
            RequestEditorActivity_MembersInjector.injectConfig(instance, configProvider.get());
            RequestEditorActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
            RequestEditorActivity_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
            return instance;
        }

        private DeepLinkLauncher deepLinkLauncher() {
            return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
        }

        private PhoneNumberFormatter phoneNumberFormatter() {
            // The formatter is created first and its fields are set afterwards. Config and the API
            // key provider are therefore not yet set while its constructor runs.
            return injectPhoneNumberFormatter(PhoneNumberFormatter_Factory.newInstance());
        }

        private PhoneNumberFormatter injectPhoneNumberFormatter(PhoneNumberFormatter instance) {
            PhoneNumberFormatter_MembersInjector.injectConfig(instance, configProvider.get());
            // The provider itself is stored, so the formatter sees the current key each time it
            // asks.
            PhoneNumberFormatter_MembersInjector.injectApiKey(instance, provideApiKeyProvider);
            return instance;
        }

        private DeeplinkParser deeplinkParser() {
            return new DeeplinkParser(apiProvider.get());
        }

        private PermissionRequestHandler permissionRequestHandler() {
            return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
        }

        private NavigationPresenter navigationPresenter() {
            return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
        }
    }

    private final class RequestEditorActivitySubcomponentFactory implements ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent.Factory {
        @Override
        public ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent create(RequestEditorActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new RequestEditorActivityModule is made per activity. A null activity throws
            // NullPointerException before the module is built.
            return new RequestEditorActivitySubcomponentImpl(new RequestEditorActivityModule(), activity);
        }
    }

    private final class LockRatesActivitySubcomponentImpl implements ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent {
        private LockRatesActivitySubcomponentImpl(LockRatesActivity lockRatesActivity) {
        }

        @Override
        public void inject(LockRatesActivity lockRatesActivity) {
            injectLockRatesActivity(lockRatesActivity);
        }

        private DeepLinkCreator deepLinkCreator() {
            return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
        }

        private DeepLinkLauncher deepLinkLauncher() {
            return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
        }

        private DeeplinkParser deeplinkParser() {
            return new DeeplinkParser(apiProvider.get());
        }

        private PermissionRequestHandler permissionRequestHandler() {
            return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
        }

        /**
         * Same base-class order as the other activities, then LockRatesActivity's view-model
         * factory and network connection.
         */
        private LockRatesActivity injectLockRatesActivity(LockRatesActivity instance) {
            BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
            BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
            BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
            BaseRoverActivity_MembersInjector.injectExperimentClient(instance, (ExperimentClient) experimentClientProvider.get());
            BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
            BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
            LockRatesActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            LockRatesActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
            return instance;
        }

        private NavigationPresenter navigationPresenter() {
            return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
        }
    }

    private final class LockRatesActivitySubcomponentFactory implements ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory {
        @Override
        public ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent create(LockRatesActivity activity) {
            Preconditions.checkNotNull(activity);
            // A null activity throws NullPointerException; the activity passed in is not kept by
            // the subcomponent.
            return new LockRatesActivitySubcomponentImpl(activity);
        }
    }

  private final class VideoCallOnboardingActivitySubcomponentFactory implements ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent create(VideoCallOnboardingActivity arg0) {
      // A null activity throws here, before any subcomponent exists.
      Preconditions.checkNotNull(arg0);
      return new VideoCallOnboardingActivitySubcomponentImpl(arg0);
    }
  }

  // Injects VideoCallReceiverActivity. These helpers repeat those in the other activity
  // subcomponents, so a change to how one dependency is built must be copied into each class.
  private final class VideoCallReceiverActivitySubcomponentImpl implements ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent {
    private VideoCallReceiverActivitySubcomponentImpl(VideoCallReceiverActivity arg0) {

    }

    @Override
    public void inject(VideoCallReceiverActivity activity) {
      injectVideoCallReceiverActivity(activity);
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    /**
     * apiProvider.get() runs once per parser. Two parsers are made per injection: one for the
     * activity's launcher and one for the launcher inside NavigationPresenter.
     */
    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private VideoCallReceiverActivity injectVideoCallReceiverActivity(
        VideoCallReceiverActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      VideoCallReceiverActivity_MembersInjector.injectPresenter(instance, videoCallPresenter());
      return instance;
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private VideoCallClient videoCallClient() {
      return new VideoCallClient(videoCallApi());
    }

    /**
     * Each call makes a new presenter, VideoCallClient and TwilioWrapper. The receiver and in-call
     * activities never share a presenter.
     */
    private VideoCallPresenter videoCallPresenter() {
      return new VideoCallPresenter(useAppContextContext(), roverData(), videoCallClient(), new TwilioWrapper(), localBroadcastManagerWrapper());
    }
  }

  // Rejects a null activity with checkNotNull before building the subcomponent.
  private final class VideoCallReceiverActivitySubcomponentFactory implements ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent create(VideoCallReceiverActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoCallReceiverActivitySubcomponentImpl(arg0);
    }
  }

  // Injects VideoInCallActivity. It takes the same base-class members as the receiver, plus a
  // toast wrapper and Config.
  private final class VideoInCallActivitySubcomponentImpl implements ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent {
    private VideoInCallActivitySubcomponentImpl(VideoInCallActivity arg0) {

    }

    @Override
    public void inject(VideoInCallActivity activity) {
      injectVideoInCallActivity(activity);
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    /**
     * Base-class members go in first, then the in-call members. configProvider is read at
     * injection time, not when the subcomponent is created.
     */
    private VideoInCallActivity injectVideoInCallActivity(VideoInCallActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      VideoInCallActivity_MembersInjector.injectPresenter(instance, videoCallPresenter());
      VideoInCallActivity_MembersInjector.injectToastWrapper(instance, toastWrapper());
      VideoInCallActivity_MembersInjector.injectConfig(instance, configProvider.get());
      return instance;
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private VideoCallClient videoCallClient() {
      return new VideoCallClient(videoCallApi());
    }

    private VideoCallPresenter videoCallPresenter() {
      return new VideoCallPresenter(useAppContextContext(), roverData(), videoCallClient(), new TwilioWrapper(), localBroadcastManagerWrapper());
    }
  }

  private final class VideoInCallActivitySubcomponentFactory implements ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent create(VideoInCallActivity arg0) {
      // Fails fast on a null activity.
      Preconditions.checkNotNull(arg0);
      return new VideoInCallActivitySubcomponentImpl(arg0);
    }
  }

  // Subcomponent for StartAdHocVisitActivity. It also supplies the factory that injects the
  // fragment it hosts.
  private final class StartAdHocVisitActivitySubcomponentImpl implements ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent {
    private final StartAdHocVisitActivity arg0;

    private Provider<StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent.Factory> startAdHocVisitFragmentSubcomponentFactoryProvider;

    /**
     * Each get() returns a new fragment subcomponent factory, so no fragment injection reuses one.
     */
    private void initialize(final StartAdHocVisitActivity activity) {
      this.startAdHocVisitFragmentSubcomponentFactoryProvider = new Provider<StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent.Factory>() {
        @Override
        public StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent.Factory get() {
          return new StartAdHocVisitFragmentSubcomponentFactory();
        }
      };
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    /**
     * The call to dispatchingAndroidInjectorOfObject() here has no qualifier, so it uses this
     * class's own method. Unlike the video call activities, this activity gets an injector built
     * from this subcomponent's bindings. This activity takes no members beyond those of the base
     * class.
     */
    private StartAdHocVisitActivity injectStartAdHocVisitActivity(StartAdHocVisitActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    /**
     * A new injector is built on every call. The second map is empty, so it resolves only bindings
     * keyed by class and none keyed by name.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Builds a fresh map on every call from the outer providers. It covers the classes this
     * subcomponent can hand an injector for, including StartAdHocVisitFragment, which is owned by
     * the nested fragment subcomponent.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 49 classes are registered below, matching the argument to c. Keep the two in step when
      // adding or removing an entry, and list each class only once. Each raw (Provider) cast is
      // needed because Java generics are invariant. A Provider of a specific Subcomponent.Factory
      // is not a Provider<AndroidInjector.Factory<?>>, so the cast is unchecked and relies on
      // every factory type fitting the map's value type.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(49)
          .put(ActiveVisitActivity.class, (Provider) activeVisitActivitySubcomponentFactoryProvider)
          .put(ActiveVisitNoteActivity.class,
              (Provider) activeVisitNoteActivitySubcomponentFactoryProvider)
          .put(CareInfoActivity.class, (Provider) careInfoActivitySubcomponentFactoryProvider)
          .put(StartAdHocVisitActivity.class,
              (Provider) startAdHocVisitActivitySubcomponentFactoryProvider)
          .put(VideoInCallActivity.class,
              (Provider) videoInCallActivitySubcomponentFactoryProvider)
          .put(VideoCallReceiverActivity.class,
              (Provider) videoCallReceiverActivitySubcomponentFactoryProvider)
          .put(VideoCallOnboardingActivity.class,
              (Provider) videoCallOnboardingActivitySubcomponentFactoryProvider)
          .put(RequestEditorActivity.class,
              (Provider) requestEditorActivitySubcomponentFactoryProvider)
          .put(LockRatesActivity.class, (Provider) lockRatesActivitySubcomponentFactoryProvider)
          .put(NavBarActivity.class, (Provider) navBarActivitySubcomponentFactoryProvider)
          .put(CancellationActivity.class,
              (Provider) cancellationActivitySubcomponentFactoryProvider)
          .put(AssignmentUnitDetailsActivity.class,
              (Provider) assignmentUnitDetailsActivitySubcomponentFactoryProvider)
          .put(StyleGuideRDrawerActivity.class,
              (Provider) styleGuideRDrawerActivitySubcomponentFactoryProvider)
          .put(StyleGuideHomeActivity.class,
              (Provider) styleGuideHomeActivitySubcomponentFactoryProvider)
          .put(StyleGuideDesignSystem.class,
              (Provider) styleGuideDesignSystemSubcomponentFactoryProvider)
          .put(GroomingBookedConfirmationActivity.class,
              (Provider) groomingBookedConfirmationActivitySubcomponentFactoryProvider)
          .put(RoverDialogFragmentActivity.class,
              (Provider) roverDialogFragmentActivitySubcomponentFactoryProvider)
          .put(AssignmentConfirmationActivity.class,
              (Provider) assignmentConfirmationActivitySubcomponentFactoryProvider)
          .put(PetEditorActivity.class, (Provider) petEditorActivitySubcomponentFactoryProvider)
          .put(ConversationActivityV2.class,
              (Provider) conversationActivityV2SubcomponentFactoryProvider)
          .put(MessageThreadActivity.class,
              (Provider) messageThreadActivitySubcomponentFactoryProvider)
          .put(AskForZipActivity.class, (Provider) askForZipActivitySubcomponentFactoryProvider)
          .put(LoginWebViewActivity.class,
              (Provider) loginWebViewActivitySubcomponentFactoryProvider)
          .put(LocationSelectionDialog.class,
              (Provider) locationSelectionDialogSubcomponentFactoryProvider)
          .put(MyPetsActivity.class, (Provider) myPetsActivitySubcomponentFactoryProvider)
          .put(DeepLinkWithSplashActivity.class,
              (Provider) deepLinkWithSplashActivitySubcomponentFactoryProvider)
          .put(DeepLinkReceiverActivity.class,
              (Provider) deepLinkReceiverActivitySubcomponentFactoryProvider)
          .put(SdvOnboardingActivity.class,
              (Provider) sdvOnboardingActivitySubcomponentFactoryProvider)
          .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
          .put(AvailabilityCalendarFragment.class,
              (Provider) availabilityCalendarFragmentSubcomponentFactoryProvider)
          .put(PreSearchPetQuestionFragment.class,
              (Provider) preSearchPetQuestionFragmentSubcomponentFactoryProvider)
          .put(ReportCardActivity.class, (Provider) reportCardActivitySubcomponentFactoryProvider)
          .put(PendingMessagesActivity.class,
              (Provider) pendingMessagesActivitySubcomponentFactoryProvider)
          .put(PermissionActivity.class, (Provider) permissionActivitySubcomponentFactoryProvider)
          .put(VideoRecordFragment.class, (Provider) videoRecordFragmentSubcomponentFactoryProvider)
          .put(PreSearchTimePlaceFragment.class,
              (Provider) preSearchTimePlaceFragmentSubcomponentFactoryProvider)
          .put(PreSearchActivity.class, (Provider) preSearchActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider)
          .put(AuthenticationActivity.class,
              (Provider) authenticationActivitySubcomponentFactoryProvider)
          .put(DogBuddyOnboardingActivity.class,
              (Provider) dogBuddyOnboardingActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
          .put(ServiceSelectorActivity.class,
              (Provider) serviceSelectorActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(SurveyDialogFragment.class,
              (Provider) surveyDialogFragmentSubcomponentFactoryProvider)
          .put(ImageListActivity.class, (Provider) imageListActivitySubcomponentFactoryProvider)
          .put(RoverFirebaseMessagingService.class,
              (Provider) roverFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(VideoCallConnectionService.class,
              (Provider) videoCallConnectionServiceSubcomponentFactoryProvider)
          .put(VideoCallBroadcastReceiver.class,
              (Provider) videoCallBroadcastReceiverSubcomponentFactoryProvider)
          .put(StartAdHocVisitFragment.class,
              (Provider) startAdHocVisitFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * arg0 is stored before initialize runs, so anything set up there that reads this.arg0 already
     * sees the activity.
     */
    private StartAdHocVisitActivitySubcomponentImpl(StartAdHocVisitActivity arg0Param) {
      this.arg0 = arg0Param;
      initialize(arg0Param);
    }

    /**
     * Unscoped: each call builds a new presenter from the current deep link creator and launcher.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    /**
     * A new AndroidPermissionsWrapper is made per call. The DeviceHelper comes from
     * deviceHelperProvider, so it follows that provider's scoping.
     */
    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    /**
     * Entry point for injecting the activity. It delegates to injectStartAdHocVisitActivity.
     */
    @Override
    public void inject(StartAdHocVisitActivity arg0) {
      injectStartAdHocVisitActivity(arg0);
    }

    /**
     * Fragment injector nested inside the activity subcomponent. Its bindings can use the
     * enclosing activity (arg0) and activity-level methods through
     * StartAdHocVisitActivitySubcomponentImpl.this.
     */
    private final class StartAdHocVisitFragmentSubcomponentImpl
        implements StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent {
      /**
       * Gets the application context and LocationManager from outer bindings, not from the
       * activity. A new requester is built on every call.
       */
      private LocationRequester locationRequester() {
        return new LocationRequester(useAppContextContext(), provideLocationManagerProvider.get(), sDVLogger(), new BuildWrapper());
      }

      /**
       * Takes the enclosing StartAdHocVisitActivity as a constructor argument, so the checker
       * holds a reference to that activity. The remote logger comes straight from the module
       * method on each call.
       */
      private ActiveVisitNotificationChecker activeVisitNotificationChecker() {
        return new ActiveVisitNotificationChecker(activeVisitDao(), roverData(), new RoverSchedulers(), LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule), StartAdHocVisitActivitySubcomponentImpl.this.arg0, activeVisitNotificationManagerProvider.get());
      }

      /**
       * Bound to the enclosing activity. A new dialog object is built per call.
       */
      private PaymentIssueDialog paymentIssueDialog() {
        return new PaymentIssueDialog(StartAdHocVisitActivitySubcomponentImpl.this.arg0);
      }

      /**
       * Like paymentIssueDialog, it is created per call and bound to the enclosing activity.
       */
      private DupePetsDialog dupePetsDialog() {
        return new DupePetsDialog(StartAdHocVisitActivitySubcomponentImpl.this.arg0);
      }

      /**
       * Every call builds a full new graph: new dialogs, a new location requester and a new
       * notification checker. Two presenters never share these objects. sDVLogger() is called here
       * and again inside locationRequester().
       */
      private StartAdHocVisitPresenter startAdHocVisitPresenter() {
        return new StartAdHocVisitPresenter(baseUrlsClientProvider.get(), startVisitConfirmationDialog(), paymentIssueDialog(), dupePetsDialog(), todayDashboardRepository(), locationRequester(), sDVLogger(), activeVisitNotificationChecker());
      }

      /**
       * The tracking service is new each time, but the trackers come from provideTrackersProvider.
       */
      private MetricsTrackingService metricsTrackingService() {
        return new MetricsTrackingService(provideTrackersProvider.get());
      }

      /**
       * Wraps a freshly built MetricsTrackingService, so each SDVMetrics has its own service
       * instance.
       */
      private SDVMetrics sDVMetrics() {
        return new SDVMetrics(metricsTrackingService());
      }

      /**
       * Base-class members (schedulers, login helper) are injected before the fragment's own
       * fields, which matches Dagger's superclass-first member injection order. Returns the same
       * instance it was given.
       */
      private StartAdHocVisitFragment injectStartAdHocVisitFragment(StartAdHocVisitFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
        // The fragment gets a presenter built just for it.
        StartAdHocVisitFragment_MembersInjector.injectPresenter(instance, startAdHocVisitPresenter());
        // The launcher is taken from the enclosing activity subcomponent, not built in the
        // fragment scope.
        StartAdHocVisitFragment_MembersInjector.injectDeepLinkLauncher(instance, StartAdHocVisitActivitySubcomponentImpl.this.deepLinkLauncher());
        return instance;
      }
      /**
       * The fragment argument is not stored. The fragment to fill is the one passed to inject.
       */
      private StartAdHocVisitFragmentSubcomponentImpl(StartAdHocVisitFragment fragment) {
      }

      @Override
      public void inject(StartAdHocVisitFragment fragment) {
        injectStartAdHocVisitFragment(fragment);
      }

      /**
       * A new dialog on every call, tied to the owning activity, so it must not outlive that
       * activity.
       */
      private StartVisitConfirmationDialog startVisitConfirmationDialog() {
        return new StartVisitConfirmationDialog(arg0);
      }

      private TodayDashboardClient todayDashboardClient() {
        return new TodayDashboardClient(DaggerApplicationComponentV2.this.todayDashboardApi());
      }

      /**
       * Nothing here is cached. Each call builds a new repository with its own client, schedulers
       * and metrics, so two callers never share state through it.
       */
      private TodayDashboardRepository todayDashboardRepository() {
        return new TodayDashboardRepository(DaggerApplicationComponentV2.this.roverData(), new RoverSchedulers(), todayDashboardClient(), DaggerApplicationComponentV2.this.conversationsClient(), DaggerApplicationComponentV2.this.todayItemDao(), DaggerApplicationComponentV2.this.sDVLogger(), sDVMetrics(), DaggerApplicationComponentV2.this.uIDates());
      }
    }

    /**
     * Fragment subcomponents are nested here so they can reach both the activity's arg0 and the
     * outer component's bindings.
     */
    private final class StartAdHocVisitFragmentSubcomponentFactory implements StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent.Factory {
      @Override
      public StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent create(StartAdHocVisitFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StartAdHocVisitFragmentSubcomponentImpl(fragment);
      }
    }
  }

  private final class StartAdHocVisitActivitySubcomponentFactory implements ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent create(StartAdHocVisitActivity activity) {
      // Fails fast on a null activity, before any subcomponent exists, so a null never reaches the
      // dialogs or presenters built over it.
      Preconditions.checkNotNull(activity);
      return new StartAdHocVisitActivitySubcomponentImpl(activity);
    }
  }

  private final class CareInfoActivitySubcomponentFactory implements ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent create(CareInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CareInfoActivitySubcomponentImpl(activity);
    }
  }

  private final class CareInfoActivitySubcomponentImpl implements ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent {
    private CareInfoActivitySubcomponentImpl(CareInfoActivity activity) {
    }

    @Override
    public void inject(CareInfoActivity activity) {
      injectCareInfoActivity(activity);
    }

    /**
     * Fills the base activity fields and returns the same instance that was passed in. The fields
     * are not cached, so each call creates fresh collaborators.
     */
    private CareInfoActivity injectCareInfoActivity(CareInfoActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      // This launcher is a separate object from the one inside the navigation presenter below,
      // because each deepLinkLauncher() call builds its own.
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      // Each injection gets its own RoverSchedulers instance rather than a shared one.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    /**
     * These helpers repeat in each activity subcomponent. Changing how a deep-link or permission
     * object is built means changing every copy.
     */
    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      // The Api comes from the component provider. Only the parser wrapped around it is new on
      // each call.
      return new DeeplinkParser(apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }
  }

  private final class ActiveVisitNoteActivitySubcomponentFactory implements ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent create(ActiveVisitNoteActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ActiveVisitNoteActivitySubcomponentImpl(activity);
    }
  }

  private final class ActiveVisitNoteActivitySubcomponentImpl implements ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent {
    private final ActiveVisitNoteActivity arg0;

    private ActiveVisitNoteActivitySubcomponentImpl(ActiveVisitNoteActivity activity) {
      this.arg0 = activity;
    }

    @Override
    public void inject(ActiveVisitNoteActivity activity) {
      injectActiveVisitNoteActivity(activity);
    }

    /**
     * Base fields are injected first, then the presenter. The presenter and everything beneath it
     * (dialogs, checker) are rebuilt on every call.
     */
    private ActiveVisitNoteActivity injectActiveVisitNoteActivity(ActiveVisitNoteActivity instance
        ) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      ActiveVisitNoteActivity_MembersInjector.injectActiveVisitPresenter(instance, activeVisitPresenter());
      return instance;
    }

    private ActiveVisitNotificationChecker activeVisitNotificationChecker() {
      // The checker is handed the note activity itself, along with a remote logger taken from the
      // logger module on each call.
      return new ActiveVisitNotificationChecker(DaggerApplicationComponentV2.this.activeVisitDao(), DaggerApplicationComponentV2.this.roverData(), new RoverSchedulers(), LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule), arg0, activeVisitNotificationManagerProvider.get());
    }

    private ActiveVisitPresenter activeVisitPresenter() {
      // The presenter gets its own new dialogs, location objects and metrics. Location history and
      // WorkManager come from the component providers instead.
      return new ActiveVisitPresenter(DaggerApplicationComponentV2.this.context(), DaggerApplicationComponentV2.this.resources(), petSelectorDialog(), DaggerApplicationComponentV2.this.activeVisitRepository(), locationModel(), provideLocationHistoryProvider.get(), new ConversionUtils(), DaggerApplicationComponentV2.this.countryConfiguration(), visitTooShortDialog(), needPhotosDialog(), providesWorkManagerProvider.get(), locationRequester(), DaggerApplicationComponentV2.this.sDVLogger(), sDVMetrics(), activeVisitNotificationChecker());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private LocationModel locationModel() {
      // Location objects use the application context, while dialogs use the activity, so they do
      // not keep the activity alive through these objects.
      return new LocationModel(DaggerApplicationComponentV2.this.useAppContextContext(), provideFusedLocationProviderClientProvider.get());
    }

    private LocationRequester locationRequester() {
      return new LocationRequester(DaggerApplicationComponentV2.this.useAppContextContext(), provideLocationManagerProvider.get(), DaggerApplicationComponentV2.this.sDVLogger(), new BuildWrapper());
    }

    private MetricsTrackingService metricsTrackingService() {
      return new MetricsTrackingService(provideTrackersProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private NeedPhotosDialog needPhotosDialog() {
      return new NeedPhotosDialog(arg0);
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private PetSelectorDialog petSelectorDialog() {
      return new PetSelectorDialog(arg0);
    }

    private SDVMetrics sDVMetrics() {
      return new SDVMetrics(metricsTrackingService());
    }

    private VisitTooShortDialog visitTooShortDialog() {
      return new VisitTooShortDialog(arg0);
    }
  }

  /**
   * Unlike the subcomponents above, this one keeps providers. They stay null until initialize
   * runs, so nothing may read them before that.
   */
  private final class ActiveVisitActivitySubcomponentImpl implements ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent {
    private Provider<ActiveVisitActivity> arg0Provider;

    private Provider<ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent.Factory> activeVisitFragmentSubcomponentFactoryProvider;

    private Provider<ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent.Factory> sendCardDialogFragmentV3SubcomponentFactoryProvider;

    private Provider<ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent.Factory> precommitEditorFragmentV2SubcomponentFactoryProvider;

    private Provider<WebViewLauncher> webViewLauncherProvider;

    private Provider<AppRatingPrePromptDialog> appRatingPrePromptDialogProvider;

    private Provider<AppRatingPresenter> appRatingPresenterProvider;

    /**
     * Assignment order matters. Each factory keeps the provider reference it is handed at
     * creation, so every provider must be set before any factory that receives it. A field left
     * null at that point stays null inside the factory.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final ActiveVisitActivity activity) {

      // Wraps the activity so it can be passed where a Provider is expected. get() returns the
      // same activity each time.
      this.arg0Provider = InstanceFactory.create(activity);
      // These anonymous providers return a new fragment subcomponent factory on every get(), so no
      // factory is shared between fragments.
      this.activeVisitFragmentSubcomponentFactoryProvider =
          new Provider<ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent.Factory>() {
            @Override
            public ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent
                .Factory
                get() {
              return new ActiveVisitFragmentSubcomponentFactory();
            }
          };
      this.sendCardDialogFragmentV3SubcomponentFactoryProvider =
          new Provider<ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent.Factory>() {
            @Override
            public ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent
                .Factory
                get() {
              return new SendCardDialogFragmentV3SubcomponentFactory();
            }
          };
      this.precommitEditorFragmentV2SubcomponentFactoryProvider =
          new Provider<ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent.Factory>() {
            @Override
            public ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent
                .Factory
                get() {
              return new PrecommitEditorFragmentV2SubcomponentFactory();
            }
          };
      // Not scoped. Each get() yields a new launcher for the same activity, API key and config.
      this.webViewLauncherProvider =
          WebViewLauncher_Factory.create(
              (Provider) arg0Provider,
              DaggerApplicationComponentV2.this.provideApiKeyProvider,
              DaggerApplicationComponentV2.this.configProvider);
      // The raw cast bridges a Provider whose type parameter differs from the one the factory
      // takes. The unchecked warning this raises is suppressed on initialize.
      this.appRatingPrePromptDialogProvider =
          AppRatingPrePromptDialog_Factory.create((Provider) arg0Provider);
      // DoubleCheck memoizes the presenter, so it is created once per activity subcomponent on
      // first get() and then reused. It keeps whichever launcher and dialog were made on that
      // first call.
      this.appRatingPresenterProvider =
          DoubleCheck.provider(
              AppRatingPresenter_Factory.create(
                  (Provider) arg0Provider,
                  DaggerApplicationComponentV2.this.configProvider,
                  DaggerApplicationComponentV2.this.provideApiKeyProvider,
                  webViewLauncherProvider,
                  appRatingPrePromptDialogProvider));
    }

    private ActiveVisitNotificationChecker activeVisitNotificationChecker() {
      return new ActiveVisitNotificationChecker(
          DaggerApplicationComponentV2.this.activeVisitDao(),
          DaggerApplicationComponentV2.this.roverData(),
          new RoverSchedulers(),
          LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule),
          activity,
          activeVisitNotificationManagerProvider.get());
    }

    /**
     * The same graph as the note activity's presenter, except that this activity's arg0 becomes
     * the dialog owner and the checker's activity.
     */
    private ActiveVisitPresenter activeVisitPresenter() {
      return new ActiveVisitPresenter(
          DaggerApplicationComponentV2.this.context(),
          DaggerApplicationComponentV2.this.resources(),
          petSelectorDialog(),
          DaggerApplicationComponentV2.this.activeVisitRepository(),
          locationModel(),
          provideLocationHistoryProvider.get(),
          new ConversionUtils(),
          DaggerApplicationComponentV2.this.countryConfiguration(),
          visitTooShortDialog(),
          needPhotosDialog(),
          providesWorkManagerProvider.get(),
          locationRequester(),
          DaggerApplicationComponentV2.this.sDVLogger(),
          sDVMetrics(),
          activeVisitNotificationChecker());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(
          new UriWrapper(),
          deeplinkParser(),
          new ViewHelperWrapper(),
          new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    /**
     * A new dispatching injector is built on each call from the current subcomponent map. The
     * second map argument is passed through as it stands.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * The field is assigned before initialize runs, so it is already set if initialize reads it.
     * The dialog builders below use this field, not the instance passed to inject.
     */
    private ActiveVisitActivitySubcomponentImpl(ActiveVisitActivity activityParam) {
      this.activity = activityParam;
      initialize(activityParam);
    }

    /**
     * Fills the instance passed in. That instance may differ from the activity given to the
     * constructor, which the dialog builders still use.
     */
    @Override
    public void inject(ActiveVisitActivity activity) {
      injectActiveVisitActivity(activity);
    }

    /**
     * The BaseRoverActivity members are injected before the subclass member. A new RoverSchedulers
     * and a new PermissionRequestHandler are created on every call, so no two injections share
     * them. Returns the same instance it was given.
     */
    private ActiveVisitActivity injectActiveVisitActivity(ActiveVisitActivity instance) {
      // A fresh injector map is built on every call, holding one provider per contributed class.
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      // deepLinkLauncher() is called here and again inside navigationPresenter(), so this line and
      // the presenter each receive the result of a separate call.
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      ActiveVisitActivity_MembersInjector.injectActiveVisitPresenter(instance, activeVisitPresenter());
      return instance;
    }

    /**
     * Creates a new AndroidPermissionsWrapper on every call and pairs it with whatever
     * deviceHelperProvider currently supplies.
     */
    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    /**
     * The context comes from useAppContextContext(), not from the activity field. The fused client
     * comes from the shared provider.
     */
    private LocationModel locationModel() {
      return new LocationModel(DaggerApplicationComponentV2.this.useAppContextContext(), provideFusedLocationProviderClientProvider.get());
    }

    /**
     * Each call creates a new BuildWrapper and a new LocationRequester.
     */
    private LocationRequester locationRequester() {
      return new LocationRequester(DaggerApplicationComponentV2.this.useAppContextContext(), provideLocationManagerProvider.get(), DaggerApplicationComponentV2.this.sDVLogger(), new BuildWrapper());
    }

    /**
     * Each call returns a new dialog bound to the constructor's activity. The same holds for
     * needPhotosDialog and petSelectorDialog.
     */
    private VisitTooShortDialog visitTooShortDialog() {
      return new VisitTooShortDialog(activity);
    }

    private NeedPhotosDialog needPhotosDialog() {
      return new NeedPhotosDialog(activity);
    }

    private PetSelectorDialog petSelectorDialog() {
      return new PetSelectorDialog(activity);
    }

    /**
     * Each call builds a new presenter with its own deepLinkCreator() and deepLinkLauncher()
     * results.
     */
    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    /**
     * Each call builds a new SDVMetrics over a new MetricsTrackingService.
     */
    private SDVMetrics sDVMetrics() {
      return new SDVMetrics(metricsTrackingService());
    }

    /**
     * Wraps whatever provideTrackersProvider supplies at call time.
     */
    private MetricsTrackingService metricsTrackingService() {
      return new MetricsTrackingService(provideTrackersProvider.get());
    }

    /**
     * Maps each injectable class to the provider of its subcomponent factory. The size hint of 51
     * matches the 51 entries put here. The hint only pre-sizes the builder, so a different count
     * does not change the result. Keys must be unique, because Guava's
     * ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key. Adding a
     * class twice therefore fails each time this method runs. Keys are Class objects, so entries
     * are stored per exact class. Iteration follows insertion order. The map is rebuilt on every
     * call, while the providers it holds are the shared fields of the outer component.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(51).put(ActiveVisitActivity.class, (Provider) activeVisitActivitySubcomponentFactoryProvider).put(ActiveVisitNoteActivity.class, (Provider) activeVisitNoteActivitySubcomponentFactoryProvider).put(CareInfoActivity.class, (Provider) careInfoActivitySubcomponentFactoryProvider).put(StartAdHocVisitActivity.class, (Provider) startAdHocVisitActivitySubcomponentFactoryProvider).put(VideoInCallActivity.class, (Provider) videoInCallActivitySubcomponentFactoryProvider).put(VideoCallReceiverActivity.class, (Provider) videoCallReceiverActivitySubcomponentFactoryProvider).put(VideoCallOnboardingActivity.class, (Provider) videoCallOnboardingActivitySubcomponentFactoryProvider).put(RequestEditorActivity.class, (Provider) requestEditorActivitySubcomponentFactoryProvider).put(LockRatesActivity.class, (Provider) lockRatesActivitySubcomponentFactoryProvider).put(NavBarActivity.class, (Provider) navBarActivitySubcomponentFactoryProvider).put(CancellationActivity.class, (Provider) cancellationActivitySubcomponentFactoryProvider).put(AssignmentUnitDetailsActivity.class, (Provider) assignmentUnitDetailsActivitySubcomponentFactoryProvider).put(StyleGuideRDrawerActivity.class, (Provider) styleGuideRDrawerActivitySubcomponentFactoryProvider).put(StyleGuideHomeActivity.class, (Provider) styleGuideHomeActivitySubcomponentFactoryProvider).put(StyleGuideDesignSystem.class, (Provider) styleGuideDesignSystemSubcomponentFactoryProvider).put(GroomingBookedConfirmationActivity.class, (Provider) groomingBookedConfirmationActivitySubcomponentFactoryProvider).put(RoverDialogFragmentActivity.class, (Provider) roverDialogFragmentActivitySubcomponentFactoryProvider).put(AssignmentConfirmationActivity.class, (Provider) assignmentConfirmationActivitySubcomponentFactoryProvider).put(PetEditorActivity.class, (Provider) petEditorActivitySubcomponentFactoryProvider).put(ConversationActivityV2.class, (Provider) conversationActivityV2SubcomponentFactoryProvider).put(MessageThreadActivity.class, (Provider) messageThreadActivitySubcomponentFactoryProvider).put(AskForZipActivity.class, (Provider) askForZipActivitySubcomponentFactoryProvider).put(LoginWebViewActivity.class, (Provider) loginWebViewActivitySubcomponentFactoryProvider).put(LocationSelectionDialog.class, (Provider) locationSelectionDialogSubcomponentFactoryProvider).put(MyPetsActivity.class, (Provider) myPetsActivitySubcomponentFactoryProvider).put(DeepLinkWithSplashActivity.class, (Provider) deepLinkWithSplashActivitySubcomponentFactoryProvider).put(DeepLinkReceiverActivity.class, (Provider) deepLinkReceiverActivitySubcomponentFactoryProvider).put(SdvOnboardingActivity.class, (Provider) sdvOnboardingActivitySubcomponentFactoryProvider).put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider).put(AvailabilityCalendarFragment.class, (Provider) availabilityCalendarFragmentSubcomponentFactoryProvider).put(PreSearchPetQuestionFragment.class, (Provider) preSearchPetQuestionFragmentSubcomponentFactoryProvider).put(ReportCardActivity.class, (Provider) reportCardActivitySubcomponentFactoryProvider).put(PendingMessagesActivity.class, (Provider) pendingMessagesActivitySubcomponentFactoryProvider).put(PermissionActivity.class, (Provider) permissionActivitySubcomponentFactoryProvider).put(VideoRecordFragment.class, (Provider) videoRecordFragmentSubcomponentFactoryProvider).put(PreSearchTimePlaceFragment.class, (Provider) preSearchTimePlaceFragmentSubcomponentFactoryProvider).put(PreSearchActivity.class, (Provider) preSearchActivitySubcomponentFactoryProvider).put(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).put(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentFactoryProvider).put(DogBuddyOnboardingActivity.class, (Provider) dogBuddyOnboardingActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider).put(ServiceSelectorActivity.class, (Provider) serviceSelectorActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(SurveyDialogFragment.class, (Provider) surveyDialogFragmentSubcomponentFactoryProvider).put(ImageListActivity.class, (Provider) imageListActivitySubcomponentFactoryProvider).put(RoverFirebaseMessagingService.class, (Provider) roverFirebaseMessagingServiceSubcomponentFactoryProvider).put(VideoCallConnectionService.class, (Provider) videoCallConnectionServiceSubcomponentFactoryProvider).put(VideoCallBroadcastReceiver.class, (Provider) videoCallBroadcastReceiverSubcomponentFactoryProvider).put(ActiveVisitFragment.class, (Provider) activeVisitFragmentSubcomponentFactoryProvider).put(PrecommitEditorFragmentV2.class, (Provider) precommitEditorFragmentV2SubcomponentFactoryProvider).put(SendCardDialogFragmentV3.class, (Provider) sendCardDialogFragmentV3SubcomponentFactoryProvider).build();
    }

    private final ActiveVisitActivity activity;

    private final class SendCardDialogFragmentV3SubcomponentImpl
        implements ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent {
      /**
       * Calls within this method run in order, and the field they set is noted in each call's
       * name. Every helper called here returns a fresh object, so nothing built here is shared
       * with another fragment.
       */
      private SendCardDialogFragmentV3 injectSendCardDialogFragmentV3(
          SendCardDialogFragmentV3 instance) {
        SendCardDialogFragmentV3_MembersInjector.injectSendCardDialogPresenter(
            instance, sendCardDialogPresenter());
        SendCardDialogFragmentV3_MembersInjector.injectNetworkConnection(
            instance, DaggerApplicationComponentV2.this.networkConnectionProvider.get());
        SendCardDialogFragmentV3_MembersInjector.injectSchedulers(
            instance, new RoverSchedulers());
        return instance;
      }

      private SendCardDialogPresenter sendCardDialogPresenter() {
        return new SendCardDialogPresenter(
            DaggerApplicationComponentV2.this.activeVisitRepository(),
            DaggerApplicationComponentV2.this.networkConnectionProvider.get(),
            DaggerApplicationComponentV2.this.activeVisitImageChecks(),
            DaggerApplicationComponentV2.this.sDVLogger());
      }

      /**
       * The fragment is not stored. It is only used when inject() is called on it.
       */
      private SendCardDialogFragmentV3SubcomponentImpl(SendCardDialogFragmentV3 instance) {
      }

      @Override
      public void inject(SendCardDialogFragmentV3 fragment) {
        injectSendCardDialogFragmentV3(fragment);
      }
    }

    private final class SendCardDialogFragmentV3SubcomponentFactory
        implements ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent.Factory {
      @Override
      public ActiveVisitActivityModule_SendCardDialogFragmentV3.SendCardDialogFragmentV3Subcomponent create(
          SendCardDialogFragmentV3 instance) {
        // A null fragment throws NullPointerException here, before any subcomponent exists.
        Preconditions.checkNotNull(instance);
        return new SendCardDialogFragmentV3SubcomponentImpl(instance);
      }
    }

    private final class PrecommitEditorFragmentV2SubcomponentImpl
        implements ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent {
      /**
       * A new presenter is built per call. Its MediaTypeSelectorDialog is a separate instance from
       * the one injected straight into the fragment.
       */
      private ActiveVisitPhotoPresenter activeVisitPhotoPresenter() {
        return new ActiveVisitPhotoPresenter(
            DaggerApplicationComponentV2.this.activeVisitRepository(),
            DaggerApplicationComponentV2.this.imageUploadRepository(),
            mediaTypeSelectorDialog(),
            DaggerApplicationComponentV2.this.resources(),
            new RoverSchedulers(),
            imageSelectionRepository(),
            DaggerApplicationComponentV2.this.sDVLogger(),
            DaggerApplicationComponentV2.this.imageAnalyzer());
      }

      /**
       * Built from the application context, not the activity, so this object holds no reference to
       * the Activity.
       */
      private FileProviderWrapper fileProviderWrapper() {
        return new FileProviderWrapper(DaggerApplicationComponentV2.this.useAppContextContext());
      }

      private ImageSelectionRepository imageSelectionRepository() {
        return new ImageSelectionRepository(
            fileProviderWrapper(), rxPermissionRequester(), rxActivityResult(),
            DaggerApplicationComponentV2.this.resources());
      }

      /**
       * Base-class members (schedulers, login helper) are set before the fragment's own fields.
       */
      private PrecommitEditorFragmentV2 injectPrecommitEditorFragmentV2(
          PrecommitEditorFragmentV2 instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(
            instance, DaggerApplicationComponentV2.this.loginHelper());
        PrecommitEditorFragmentV2_MembersInjector.injectPresenter(
            instance, precommitEditorPresenter());
        // activeVisitPhotoPresenter() and the next line each call mediaTypeSelectorDialog(). The
        // fragment and its photo presenter therefore hold two different dialog objects.
        PrecommitEditorFragmentV2_MembersInjector.injectActiveVisitPhotoPresenter(
            instance, activeVisitPhotoPresenter());
        PrecommitEditorFragmentV2_MembersInjector.injectMediaTypeSelectorDialog(
            instance, mediaTypeSelectorDialog());
        PrecommitEditorFragmentV2_MembersInjector.injectPetPhotoAdapter(instance, petPhotoAdapter());
        // Unlike the other dependencies, this one comes from the activity-level provider, not from
        // a local helper.
        PrecommitEditorFragmentV2_MembersInjector.injectAppRatingPresenter(
            instance, ActiveVisitActivitySubcomponentImpl.this.appRatingPresenterProvider.get());
        return instance;
      }

      /**
       * Takes the activity itself, not a context wrapper, so the dialog is tied to that activity.
       */
      private MediaTypeSelectorDialog mediaTypeSelectorDialog() {
        return new MediaTypeSelectorDialog(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      private PetPhotoAdapter petPhotoAdapter() {
        return new PetPhotoAdapter(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      private PrecommitEditorEndVisitDialog precommitEditorEndVisitDialog() {
        return new PrecommitEditorEndVisitDialog(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      /**
       * Argument order must match the PrecommitEditorPresenter constructor exactly, because
       * several arguments are plain references resolved from the parent graph.
       */
      private PrecommitEditorPresenter precommitEditorPresenter() {
        return new PrecommitEditorPresenter(
            DaggerApplicationComponentV2.this.resources(),
            DaggerApplicationComponentV2.this.activeVisitRepository(),
            DaggerApplicationComponentV2.this.countryConfiguration(),
            new ConversionUtils(),
            DaggerApplicationComponentV2.this.roverData(),
            DaggerApplicationComponentV2.this.context(),
            DaggerApplicationComponentV2.this.uIDates(),
            precommitEditorEndVisitDialog(),
            DaggerApplicationComponentV2.this.providesWorkManagerProvider.get(),
            DaggerApplicationComponentV2.this.activeVisitImageChecks(),
            DaggerApplicationComponentV2.this.sDVLogger(),
            DaggerApplicationComponentV2.this.configProvider.get());
      }

      /**
       * Bound to the activity so results come back to the screen that launched the request.
       */
      private RxActivityResult rxActivityResult() {
        return new RxActivityResult(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      /**
       * Uses the application context, unlike RxActivityResult just above, which uses the activity.
       */
      private RxPermissionRequester rxPermissionRequester() {
        return new RxPermissionRequester(DaggerApplicationComponentV2.this.useAppContextContext());
      }

      /**
       * The fragment is not stored. It is only used when inject() is called on it.
       */
      private PrecommitEditorFragmentV2SubcomponentImpl(PrecommitEditorFragmentV2 instance) {
      }

      @Override
      public void inject(PrecommitEditorFragmentV2 fragment) {
        injectPrecommitEditorFragmentV2(fragment);
      }
    }

    private final class PrecommitEditorFragmentV2SubcomponentFactory
        implements ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent.Factory {
      @Override
      public ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent create(
          PrecommitEditorFragmentV2 instance) {
        Preconditions.checkNotNull(instance);
        return new PrecommitEditorFragmentV2SubcomponentImpl(instance);
      }
    }

    /**
     * Mirrors the precommit subcomponent but keeps its own helpers. Presenters, dialogs and
     * adapters are never shared between the two fragments.
     */
    private final class ActiveVisitFragmentSubcomponentImpl
        implements ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent {
      private ActiveVisitCompletedWalksAdapter activeVisitCompletedWalksAdapter() {
        return new ActiveVisitCompletedWalksAdapter(
            DaggerApplicationComponentV2.this.countryConfiguration(),
            DaggerApplicationComponentV2.this.uIDates());
      }

      private ActiveVisitPhotoPresenter activeVisitPhotoPresenter() {
        return new ActiveVisitPhotoPresenter(
            DaggerApplicationComponentV2.this.activeVisitRepository(),
            DaggerApplicationComponentV2.this.imageUploadRepository(),
            mediaTypeSelectorDialog(),
            DaggerApplicationComponentV2.this.resources(),
            new RoverSchedulers(),
            imageSelectionRepository(),
            DaggerApplicationComponentV2.this.sDVLogger(),
            DaggerApplicationComponentV2.this.imageAnalyzer());
      }

      /**
       * EmergencyContact is created without arguments and only becomes usable after its fields are
       * injected below.
       */
      private EmergencyContact emergencyContact() {
        return injectEmergencyContact(EmergencyContact_Factory.newInstance());
      }

      private FileProviderWrapper fileProviderWrapper() {
        return new FileProviderWrapper(DaggerApplicationComponentV2.this.useAppContextContext());
      }

      private ImageSelectionRepository imageSelectionRepository() {
        return new ImageSelectionRepository(
            fileProviderWrapper(), rxPermissionRequester(), rxActivityResult(),
            DaggerApplicationComponentV2.this.resources());
      }

      /**
       * Base-class members (schedulers, login helper) are set before the fragment's own fields.
       */
      private ActiveVisitFragment injectActiveVisitFragment(ActiveVisitFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(
            instance, DaggerApplicationComponentV2.this.loginHelper());
        // This is the only presenter taken from the enclosing activity subcomponent. Every other
        // object this fragment receives is built locally.
        ActiveVisitFragment_MembersInjector.injectActiveVisitPresenter(
            instance, ActiveVisitActivitySubcomponentImpl.this.activeVisitPresenter());
        ActiveVisitFragment_MembersInjector.injectActiveVisitPhotoPresenter(
            instance, activeVisitPhotoPresenter());
        // A different dialog instance from the one inside activeVisitPhotoPresenter().
        ActiveVisitFragment_MembersInjector.injectMediaTypeSelectorDialog(
            instance, mediaTypeSelectorDialog());
        ActiveVisitFragment_MembersInjector.injectPetPhotoAdapter(instance, petPhotoAdapter());
        ActiveVisitFragment_MembersInjector.injectCompletedWalksAdapter(
            instance, activeVisitCompletedWalksAdapter());
        ActiveVisitFragment_MembersInjector.injectEmergencyContact(instance, emergencyContact());
        return instance;
      }

      /**
       * Sets client, then config, then the API key provider, in that order, on the instance passed
       * in, and returns that same instance.
       */
      private EmergencyContact injectEmergencyContact(EmergencyContact instance) {
        EmergencyContact_MembersInjector.injectClient(
            instance, DaggerApplicationComponentV2.this.baseUrlsClientProvider.get());
        EmergencyContact_MembersInjector.injectConfig(
            instance, DaggerApplicationComponentV2.this.configProvider.get());
        // The API key is handed over as a provider, not resolved here.
        EmergencyContact_MembersInjector.injectApiKey(
            instance, DaggerApplicationComponentV2.this.provideApiKeyProvider);
        return instance;
      }

      private MediaTypeSelectorDialog mediaTypeSelectorDialog() {
        return new MediaTypeSelectorDialog(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      private PetPhotoAdapter petPhotoAdapter() {
        return new PetPhotoAdapter(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      private RxActivityResult rxActivityResult() {
        return new RxActivityResult(ActiveVisitActivitySubcomponentImpl.this.activity);
      }

      private RxPermissionRequester rxPermissionRequester() {
        return new RxPermissionRequester(DaggerApplicationComponentV2.this.useAppContextContext());
      }

      /**
       * The fragment is not stored. It is only used when inject() is called on it.
       */
      private ActiveVisitFragmentSubcomponentImpl(ActiveVisitFragment instance) {
      }

      @Override
      public void inject(ActiveVisitFragment fragment) {
        injectActiveVisitFragment(fragment);
      }
    }

    private final class ActiveVisitFragmentSubcomponentFactory
        implements ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent.Factory {
      @Override
      public ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent create(
          ActiveVisitFragment instance) {
        // A null fragment throws NullPointerException here, before any subcomponent exists.
        Preconditions.checkNotNull(instance);
        return new ActiveVisitFragmentSubcomponentImpl(instance);
      }
    }
  }

  private final class ActiveVisitActivitySubcomponentFactory
      implements ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent create(
        ActiveVisitActivity activity) {
      // A null activity throws NullPointerException, so no subcomponent is ever built without an
      // activity.
      Preconditions.checkNotNull(activity);
      return new ActiveVisitActivitySubcomponentImpl(activity);
    }
  }

  /**
   * application() must be called before build(). All modules are created fresh inside build().
   */
  private static final class Builder implements ApplicationComponentV2.Builder {
    private RoverApplication application;

    @Override
    public ApplicationComponentV2 build() {
      // Throws IllegalStateException if application() was never called.
      Preconditions.checkBuilderRequirement(application, RoverApplication.class);
      return new DaggerApplicationComponentV2(
          new ApplicationModuleV2(),
          new ApiModuleV2(),
          new RetrofitModule(),
          new LoggerModule(),
          new DatabaseModule(),
          new ThirdPartyModule(),
          new LocaleModule(),
          application);
    }

    @Override
    public DaggerApplicationComponentV2.Builder application(RoverApplication application) {
      // A null application is rejected immediately, not later at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
