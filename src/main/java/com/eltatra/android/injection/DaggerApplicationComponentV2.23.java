package com.eltatra.android.injection;

import com.google.common.collect.ImmutableMap;
import com.eltatra.android.MainActivity;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity;
import com.eltatra.android.deeplink.DeepLinkReceiverActivity;
import com.eltatra.android.deeplink.DeepLinkWithSplashActivity;
import com.eltatra.android.gcm.RoverFirebaseMessagingService;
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
import com.eltatra.android.ui.assignment.cancel.CancelConfirmationFragment;
import com.eltatra.android.ui.assignment.cancel.CancelConfirmationFragment_MembersInjector;
import com.eltatra.android.ui.assignment.cancel.CancelReasonFragment;
import com.eltatra.android.ui.assignment.cancel.CancelWalkListFragment;
import com.eltatra.android.ui.assignment.cancel.CancellationActivity;
import com.eltatra.android.ui.assignment.cancel.CancellationSummaryFactory;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule_ProvideServiceTypeFactory;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationFragmentModule_ContributeConfirmationFragment;
import com.eltatra.android.ui.assignment.sitter.GroomingBookedConfirmationActivity;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.auth.LoginWebViewActivity;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;
import com.eltatra.android.ui.conversation.ConversationActivityV2;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivity;
import com.eltatra.android.ui.dashboard.v2.CareInfoActivity;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivity;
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
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver;
import com.eltatra.android.videocalls.VideoCallConnectionService;

import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component implementing ApplicationComponentV2. It holds the per-screen subcomponent
 * factories that the nested subcomponents place into their injector maps.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {

  /**
   * Each provider below yields a factory that builds a subcomponent for one screen, service or
   * receiver. The fields are not final, so they stay null until assigned, and the injector maps
   * read them at the time a map is built.
   */
  private Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory>
      activeVisitActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory>
      activeVisitNoteActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory> askForZipActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory>
      assignmentConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory>
      assignmentUnitDetailsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory>
      authenticationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory>
      availabilityCalendarFragmentSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory>
      cancellationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory> careInfoActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory>
      conversationActivityV2SubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory>
      deepLinkReceiverActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory>
      deepLinkWithSplashActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory>
      dogBuddyOnboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory>
      groomingBookedConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory> imageListActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory>
      locationSelectionDialogSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory> lockRatesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory>
      loginWebViewActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory>
      messageThreadActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory> myPetsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory> navBarActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory>
      pendingMessagesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory> permissionActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory> petEditorActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory> preSearchActivitySubcomponentFactoryProvider;

  /**
   * Per-activity scope for CancellationActivity, created with its module and the activity
   * instance. The nested fragment subcomponents reach its providers through
   * CancellationActivitySubcomponentImpl.this, so they only exist inside one of these.
   */
  private final class CancellationActivitySubcomponentImpl
      implements ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent {

    /**
     * The activity this subcomponent was created for; it stays fixed for the subcomponent's
     * lifetime and is the input to the service type lookup and the web view launcher.
     */
    private final CancellationActivity arg0;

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
              DaggerApplicationComponentV2.this.activeVisitActivitySubcomponentFactoryProvider)
          .put(ActiveVisitNoteActivity.class,
              DaggerApplicationComponentV2.this.activeVisitNoteActivitySubcomponentFactoryProvider)
          .put(CareInfoActivity.class,
              DaggerApplicationComponentV2.this.careInfoActivitySubcomponentFactoryProvider)
          .put(StartAdHocVisitActivity.class,
              DaggerApplicationComponentV2.this.startAdHocVisitActivitySubcomponentFactoryProvider)
          .put(VideoInCallActivity.class,
              DaggerApplicationComponentV2.this.videoInCallActivitySubcomponentFactoryProvider)
          .put(VideoCallReceiverActivity.class,
              DaggerApplicationComponentV2.this.videoCallReceiverActivitySubcomponentFactoryProvider)
          .put(VideoCallOnboardingActivity.class,
              DaggerApplicationComponentV2.this.videoCallOnboardingActivitySubcomponentFactoryProvider)
          .put(RequestEditorActivity.class,
              DaggerApplicationComponentV2.this.requestEditorActivitySubcomponentFactoryProvider)
          .put(LockRatesActivity.class,
              DaggerApplicationComponentV2.this.lockRatesActivitySubcomponentFactoryProvider)
          .put(NavBarActivity.class,
              DaggerApplicationComponentV2.this.navBarActivitySubcomponentFactoryProvider)
          .put(CancellationActivity.class,
              DaggerApplicationComponentV2.this.cancellationActivitySubcomponentFactoryProvider)
          .put(AssignmentUnitDetailsActivity.class,
              DaggerApplicationComponentV2.this.assignmentUnitDetailsActivitySubcomponentFactoryProvider)
          .put(StyleGuideRDrawerActivity.class,
              DaggerApplicationComponentV2.this.styleGuideRDrawerActivitySubcomponentFactoryProvider)
          .put(StyleGuideHomeActivity.class,
              DaggerApplicationComponentV2.this.styleGuideHomeActivitySubcomponentFactoryProvider)
          .put(StyleGuideDesignSystem.class,
              DaggerApplicationComponentV2.this.styleGuideDesignSystemSubcomponentFactoryProvider)
          .put(GroomingBookedConfirmationActivity.class,
              DaggerApplicationComponentV2.this.groomingBookedConfirmationActivitySubcomponentFactoryProvider)
          .put(RoverDialogFragmentActivity.class,
              DaggerApplicationComponentV2.this.roverDialogFragmentActivitySubcomponentFactoryProvider)
          .put(AssignmentConfirmationActivity.class,
              DaggerApplicationComponentV2.this.assignmentConfirmationActivitySubcomponentFactoryProvider)
          .put(PetEditorActivity.class,
              DaggerApplicationComponentV2.this.petEditorActivitySubcomponentFactoryProvider)
          .put(ConversationActivityV2.class,
              DaggerApplicationComponentV2.this.conversationActivityV2SubcomponentFactoryProvider)
          .put(MessageThreadActivity.class,
              DaggerApplicationComponentV2.this.messageThreadActivitySubcomponentFactoryProvider)
          .put(AskForZipActivity.class,
              DaggerApplicationComponentV2.this.askForZipActivitySubcomponentFactoryProvider)
          .put(LoginWebViewActivity.class,
              DaggerApplicationComponentV2.this.loginWebViewActivitySubcomponentFactoryProvider)
          .put(LocationSelectionDialog.class,
              DaggerApplicationComponentV2.this.locationSelectionDialogSubcomponentFactoryProvider)
          .put(MyPetsActivity.class,
              DaggerApplicationComponentV2.this.myPetsActivitySubcomponentFactoryProvider)
          .put(DeepLinkWithSplashActivity.class,
              DaggerApplicationComponentV2.this.deepLinkWithSplashActivitySubcomponentFactoryProvider)
          .put(DeepLinkReceiverActivity.class,
              DaggerApplicationComponentV2.this.deepLinkReceiverActivitySubcomponentFactoryProvider)
          .put(SdvOnboardingActivity.class,
              DaggerApplicationComponentV2.this.sdvOnboardingActivitySubcomponentFactoryProvider)
          .put(OnboardingActivity.class,
              DaggerApplicationComponentV2.this.onboardingActivitySubcomponentFactoryProvider)
          .put(AvailabilityCalendarFragment.class,
              DaggerApplicationComponentV2.this.availabilityCalendarFragmentSubcomponentFactoryProvider)
          .put(PreSearchPetQuestionFragment.class,
              DaggerApplicationComponentV2.this.preSearchPetQuestionFragmentSubcomponentFactoryProvider)
          .put(ReportCardActivity.class,
              DaggerApplicationComponentV2.this.reportCardActivitySubcomponentFactoryProvider)
          .put(PendingMessagesActivity.class,
              DaggerApplicationComponentV2.this.pendingMessagesActivitySubcomponentFactoryProvider)
          .put(PermissionActivity.class,
              DaggerApplicationComponentV2.this.permissionActivitySubcomponentFactoryProvider)
          .put(VideoRecordFragment.class,
              DaggerApplicationComponentV2.this.videoRecordFragmentSubcomponentFactoryProvider)
          .put(PreSearchTimePlaceFragment.class,
              DaggerApplicationComponentV2.this.preSearchTimePlaceFragmentSubcomponentFactoryProvider)
          .put(PreSearchActivity.class,
              DaggerApplicationComponentV2.this.preSearchActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, DaggerApplicationComponentV2.this.promoActivitySubcomponentFactoryProvider)
          .put(AuthenticationActivity.class,
              DaggerApplicationComponentV2.this.authenticationActivitySubcomponentFactoryProvider)
          .put(DogBuddyOnboardingActivity.class,
              DaggerApplicationComponentV2.this.dogBuddyOnboardingActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class,
              DaggerApplicationComponentV2.this.searchActivitySubcomponentFactoryProvider)
          .put(ServiceSelectorActivity.class,
              DaggerApplicationComponentV2.this.serviceSelectorActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, DaggerApplicationComponentV2.this.mainActivitySubcomponentFactoryProvider)
          .put(SurveyDialogFragment.class,
              DaggerApplicationComponentV2.this.surveyDialogFragmentSubcomponentFactoryProvider)
          .put(ImageListActivity.class,
              DaggerApplicationComponentV2.this.imageListActivitySubcomponentFactoryProvider)
          .put(RoverFirebaseMessagingService.class,
              DaggerApplicationComponentV2.this.roverFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(VideoCallConnectionService.class,
              DaggerApplicationComponentV2.this.videoCallConnectionServiceSubcomponentFactoryProvider)
          .put(VideoCallBroadcastReceiver.class,
              DaggerApplicationComponentV2.this.videoCallBroadcastReceiverSubcomponentFactoryProvider)
          .put(CancelWalkListFragment.class, cancelWalkListFragmentSubcomponentFactoryProvider)
          .put(CancelReasonFragment.class, cancelReasonFragmentSubcomponentFactoryProvider)
          .put(CancelConfirmationFragment.class, cancelConfirmationFragmentSubcomponentFactoryProvider)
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
    }
  }

}
