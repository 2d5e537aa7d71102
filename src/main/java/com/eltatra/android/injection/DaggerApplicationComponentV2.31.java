package com.eltatra.android.injection;

import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.common.collect.ImmutableMap;
import com.eltatra.android.MainActivity;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity;
import com.eltatra.android.deeplink.DeepLinkReceiverActivity;
import com.eltatra.android.deeplink.DeepLinkWithSplashActivity;
import com.eltatra.android.gcm.RoverFirebaseMessagingService;
import com.eltatra.android.location.LocationModel;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.location.LocationSelectionDialog;
import com.eltatra.android.lockrates.LockRatesActivity;
import com.eltatra.android.messaging.pending.PendingMessagesActivity;
import com.eltatra.android.messaging.thread.MessageThreadActivity;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.requesteditor.RequestEditorActivity;
import com.eltatra.android.search.presearch.PreSearchActivity;
import com.eltatra.android.search.presearch.PreSearchPetQuestionFragment;
import com.eltatra.android.search.presearch.PreSearchTimePlaceFragment;
import com.eltatra.android.settings.StyleGuideDesignSystem;
import com.eltatra.android.settings.StyleGuideHomeActivity;
import com.eltatra.android.settings.StyleGuideRDrawerActivity;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MetricsTrackingService;
import com.eltatra.android.ui.assignment.cancel.CancellationActivity;
import com.eltatra.android.ui.assignment.sitter.GroomingBookedConfirmationActivity;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.auth.LoginWebViewActivity;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;
import com.eltatra.android.ui.conversation.ConversationActivityV2;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitFragment;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivity;
import com.eltatra.android.ui.dashboard.v2.CareInfoActivity;
import com.eltatra.android.ui.dashboard.v2.SDVMetrics;
import com.eltatra.android.ui.dashboard.v2.SendCardDialogFragmentV3;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivity;
import com.eltatra.android.ui.dashboard.v2.dialog.NeedPhotosDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.PetSelectorDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.VisitTooShortDialog;
import com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.home.navbarpets.MyPetsActivity;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.onboarding.OnboardingActivity;
import com.eltatra.android.ui.payments.PromoActivity;
import com.eltatra.android.ui.pet.editor.PetEditorActivity;
import com.eltatra.android.ui.search.SearchActivity;
import com.eltatra.android.ui.servicedelivery.ReportCardActivity;
import com.eltatra.android.ui.serviceselection.AskForZipActivity;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity;
import com.eltatra.android.ui.today.PermissionActivity;
import com.eltatra.android.ui.today.SdvOnboardingActivity;
import com.eltatra.android.ui.video.VideoRecordFragment;
import com.eltatra.android.ui.videocall.VideoCallOnboardingActivity;
import com.eltatra.android.ui.videocall.VideoCallReceiverActivity;
import com.eltatra.android.ui.videocall.VideoInCallActivity;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver;
import com.eltatra.android.videocalls.VideoCallConnectionService;
import com.eltatra.android.wrappers.BuildWrapper;

import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component implementation. The suppressed "unchecked" and "rawtypes" warnings come from the
 * raw (Provider) casts in the injector map. Each specific factory provider is stored under the
 * wider type Provider<AndroidInjector.Factory<?>>, which Java generics will not accept without a
 * raw cast.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  // Each field holds a Provider rather than a factory, so a subcomponent factory is obtained only
  // when get() is called for its class. Every factory provider listed here must also be put into
  // the injector map, or that class has no entry there.
  private Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory> activeVisitActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory> activeVisitNoteActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory> askForZipActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory> assignmentConfirmationActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory> assignmentUnitDetailsActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory> authenticationActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory> availabilityCalendarFragmentSubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory> cancellationActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory> careInfoActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory> conversationActivityV2SubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory> deepLinkReceiverActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory> deepLinkWithSplashActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory> dogBuddyOnboardingActivitySubcomponentFactoryProvider;
  private Provider<ExperimentClient> experimentClientProvider;
  private Provider<ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory> groomingBookedConfirmationActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory> imageListActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory> locationSelectionDialogSubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory> lockRatesActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory> loginWebViewActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory> messageThreadActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory> myPetsActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory> navBarActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory> pendingMessagesActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory> permissionActivitySubcomponentFactoryProvider;
  private Provider<ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory> petEditorActivitySubcomponentFactoryProvider;
  // Read by the location builders in the subcomponent below, through get() on each call.
  private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;
  private Provider<LocationManager> provideLocationManagerProvider;

  // Per-activity subcomponent for ActiveVisitActivity. It fills the base-activity members first
  // and then the ActiveVisitActivity member. Most dependencies it hands out are built fresh on
  // each call.
  private final class ActiveVisitActivitySubcomponentImpl implements ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent {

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
  }
}
