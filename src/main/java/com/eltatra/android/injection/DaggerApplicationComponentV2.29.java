package com.eltatra.android.injection;

import android.location.LocationManager;
import com.google.common.collect.ImmutableMap;
import com.eltatra.android.MainActivity;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity;
import com.eltatra.android.deeplink.DeepLinkReceiverActivity;
import com.eltatra.android.deeplink.DeepLinkWithSplashActivity;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.RoverFirebaseMessagingService;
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
import com.eltatra.android.tracking.MetricsTrackingService;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.assignment.cancel.CancellationActivity;
import com.eltatra.android.ui.assignment.sitter.GroomingBookedConfirmationActivity;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.auth.LoginWebViewActivity;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;
import com.eltatra.android.ui.conversation.ConversationActivityV2;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivity;
import com.eltatra.android.ui.dashboard.v2.CareInfoActivity;
import com.eltatra.android.ui.dashboard.v2.SDVMetrics;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivity;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivityModule_StartAdhocVisitFragment;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitFragment;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitFragment_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitPresenter;
import com.eltatra.android.ui.dashboard.v2.dialog.DupePetsDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.PaymentIssueDialog;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.home.navbarpets.MyPetsActivity;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.onboarding.OnboardingActivity;
import com.eltatra.android.ui.payments.PromoActivity;
import com.eltatra.android.ui.pet.editor.PetEditorActivity;
import com.eltatra.android.ui.search.SearchActivity;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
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
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root Dagger component for ApplicationComponentV2. It keeps one provider per subcomponent
 * factory, and each factory builds the injector for one activity, fragment, dialog, service or
 * receiver class. The nested subcomponents are inner classes, not static ones, so they read these
 * fields and the module directly.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * Final and passed to module methods directly, for example providesRemoteLogger(loggerModule).
   * Every such call goes through the module again instead of a cached provider.
   */
  private final LoggerModule loggerModule;

  /**
   * The factory provider fields are not final. The map in the activity subcomponent reads them
   * each time it is built, so it must only run after they have been assigned.
   */
  private Provider<ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory> groomingBookedConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory> imageListActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory> myPetsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory> permissionActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory> availabilityCalendarFragmentSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory> lockRatesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory> activeVisitNoteActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory> loginWebViewActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory> locationSelectionDialogSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory> conversationActivityV2SubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory> cancellationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory> navBarActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory> deepLinkReceiverActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory> deepLinkWithSplashActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory> petEditorActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory> careInfoActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory> authenticationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory> activeVisitActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory> preSearchActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory> messageThreadActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory> assignmentConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory> pendingMessagesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory> assignmentUnitDetailsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory> dogBuddyOnboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory> askForZipActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  /**
   * Injector for one StartAdHocVisitActivity instance. Bindings built here and in the nested
   * fragment subcomponent may capture that activity, so they should not outlive it.
   */
  private final class StartAdHocVisitActivitySubcomponentImpl
      implements ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent {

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
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>c(49)
          .c(ActiveVisitActivity.class, (Provider) activeVisitActivitySubcomponentFactoryProvider)
          .c(ActiveVisitNoteActivity.class,
              (Provider) activeVisitNoteActivitySubcomponentFactoryProvider)
          .c(CareInfoActivity.class, (Provider) careInfoActivitySubcomponentFactoryProvider)
          .c(StartAdHocVisitActivity.class,
              (Provider) startAdHocVisitActivitySubcomponentFactoryProvider)
          .c(VideoInCallActivity.class,
              (Provider) videoInCallActivitySubcomponentFactoryProvider)
          .c(VideoCallReceiverActivity.class,
              (Provider) videoCallReceiverActivitySubcomponentFactoryProvider)
          .c(VideoCallOnboardingActivity.class,
              (Provider) videoCallOnboardingActivitySubcomponentFactoryProvider)
          .c(RequestEditorActivity.class,
              (Provider) requestEditorActivitySubcomponentFactoryProvider)
          .c(LockRatesActivity.class, (Provider) lockRatesActivitySubcomponentFactoryProvider)
          .c(NavBarActivity.class, (Provider) navBarActivitySubcomponentFactoryProvider)
          .c(CancellationActivity.class,
              (Provider) cancellationActivitySubcomponentFactoryProvider)
          .c(AssignmentUnitDetailsActivity.class,
              (Provider) assignmentUnitDetailsActivitySubcomponentFactoryProvider)
          .c(StyleGuideRDrawerActivity.class,
              (Provider) styleGuideRDrawerActivitySubcomponentFactoryProvider)
          .c(StyleGuideHomeActivity.class,
              (Provider) styleGuideHomeActivitySubcomponentFactoryProvider)
          .c(StyleGuideDesignSystem.class,
              (Provider) styleGuideDesignSystemSubcomponentFactoryProvider)
          .c(GroomingBookedConfirmationActivity.class,
              (Provider) groomingBookedConfirmationActivitySubcomponentFactoryProvider)
          .c(RoverDialogFragmentActivity.class,
              (Provider) roverDialogFragmentActivitySubcomponentFactoryProvider)
          .c(AssignmentConfirmationActivity.class,
              (Provider) assignmentConfirmationActivitySubcomponentFactoryProvider)
          .c(PetEditorActivity.class, (Provider) petEditorActivitySubcomponentFactoryProvider)
          .c(ConversationActivityV2.class,
              (Provider) conversationActivityV2SubcomponentFactoryProvider)
          .c(MessageThreadActivity.class,
              (Provider) messageThreadActivitySubcomponentFactoryProvider)
          .c(AskForZipActivity.class, (Provider) askForZipActivitySubcomponentFactoryProvider)
          .c(LoginWebViewActivity.class,
              (Provider) loginWebViewActivitySubcomponentFactoryProvider)
          .c(LocationSelectionDialog.class,
              (Provider) locationSelectionDialogSubcomponentFactoryProvider)
          .c(MyPetsActivity.class, (Provider) myPetsActivitySubcomponentFactoryProvider)
          .c(DeepLinkWithSplashActivity.class,
              (Provider) deepLinkWithSplashActivitySubcomponentFactoryProvider)
          .c(DeepLinkReceiverActivity.class,
              (Provider) deepLinkReceiverActivitySubcomponentFactoryProvider)
          .c(SdvOnboardingActivity.class,
              (Provider) sdvOnboardingActivitySubcomponentFactoryProvider)
          .c(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
          .c(AvailabilityCalendarFragment.class,
              (Provider) availabilityCalendarFragmentSubcomponentFactoryProvider)
          .c(PreSearchPetQuestionFragment.class,
              (Provider) preSearchPetQuestionFragmentSubcomponentFactoryProvider)
          .c(ReportCardActivity.class, (Provider) reportCardActivitySubcomponentFactoryProvider)
          .c(PendingMessagesActivity.class,
              (Provider) pendingMessagesActivitySubcomponentFactoryProvider)
          .c(PermissionActivity.class, (Provider) permissionActivitySubcomponentFactoryProvider)
          .c(VideoRecordFragment.class, (Provider) videoRecordFragmentSubcomponentFactoryProvider)
          .c(PreSearchTimePlaceFragment.class,
              (Provider) preSearchTimePlaceFragmentSubcomponentFactoryProvider)
          .c(PreSearchActivity.class, (Provider) preSearchActivitySubcomponentFactoryProvider)
          .c(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider)
          .c(AuthenticationActivity.class,
              (Provider) authenticationActivitySubcomponentFactoryProvider)
          .c(DogBuddyOnboardingActivity.class,
              (Provider) dogBuddyOnboardingActivitySubcomponentFactoryProvider)
          .c(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
          .c(ServiceSelectorActivity.class,
              (Provider) serviceSelectorActivitySubcomponentFactoryProvider)
          .c(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .c(SurveyDialogFragment.class,
              (Provider) surveyDialogFragmentSubcomponentFactoryProvider)
          .c(ImageListActivity.class, (Provider) imageListActivitySubcomponentFactoryProvider)
          .c(RoverFirebaseMessagingService.class,
              (Provider) roverFirebaseMessagingServiceSubcomponentFactoryProvider)
          .c(VideoCallConnectionService.class,
              (Provider) videoCallConnectionServiceSubcomponentFactoryProvider)
          .c(VideoCallBroadcastReceiver.class,
              (Provider) videoCallBroadcastReceiverSubcomponentFactoryProvider)
          .c(StartAdHocVisitFragment.class,
              (Provider) startAdHocVisitFragmentSubcomponentFactoryProvider)
          .a();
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
    }
  }
}
