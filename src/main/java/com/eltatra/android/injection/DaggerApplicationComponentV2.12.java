package com.eltatra.android.injection;

import com.google.common.collect.ImmutableMap;
import com.eltatra.android.MainActivity;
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
import com.eltatra.android.ui.assignment.cancel.CancellationActivity;
import com.eltatra.android.ui.assignment.sitter.GroomingBookedConfirmationActivity;
import com.eltatra.android.ui.auth.AuthPresenter;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.auth.AuthenticationActivityModule_SignupFragment;
import com.eltatra.android.ui.auth.BaseAuthFragment_MembersInjector;
import com.eltatra.android.ui.auth.LoginFragment;
import com.eltatra.android.ui.auth.LoginWebViewActivity;
import com.eltatra.android.ui.auth.SignupFragment;
import com.eltatra.android.ui.auth.SignupFragment_MembersInjector;
import com.eltatra.android.ui.auth.WelcomeFragment;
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
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver;
import com.eltatra.android.videocalls.VideoCallConnectionService;
import com.eltatra.android.wrappers.FacebookLoginButtonWrapper;
import com.eltatra.api.auth.AuthRetrofitClient;
import com.eltatra.api.referrals.ReferralClient;

import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

/**
 * This component holds one factory provider per injectable Android class. The subcomponents built
 * from these providers perform the actual injection.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * Each field holds the provider of one subcomponent factory, one per injectable class. The
   * fields are not final and are read when an injector map is built, so each must be assigned
   * before that happens, because ImmutableMap rejects a null value.
   */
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

  private Provider<ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory> preSearchActivitySubcomponentFactoryProvider;

  /**
   * One instance of this subcomponent serves one AuthenticationActivity. It keeps that activity
   * and the injector map used for the classes injected under it.
   */
  private final class AuthenticationActivitySubcomponentImpl implements ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent {
    /**
     * This field holds the activity passed in at creation. It is set once, in the constructor.
     */
    private final AuthenticationActivity arg0;

    // Injector factories for every class this subcomponent can inject, keyed by that class.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size is 51: 48 entries shared with the application component, plus
      // WelcomeFragment, LoginFragment and SignupFragment, whose factory providers belong to this
      // subcomponent. The size only presizes the builder, so a stale count affects allocation, not
      // the result. build() throws if a class key appears twice or if any provider field is still
      // null when the map is built.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(51)
          .put(ActiveVisitActivity.class, DaggerApplicationComponentV2.this.activeVisitActivitySubcomponentFactoryProvider)
          .put(ActiveVisitNoteActivity.class, DaggerApplicationComponentV2.this.activeVisitNoteActivitySubcomponentFactoryProvider)
          .put(CareInfoActivity.class, DaggerApplicationComponentV2.this.careInfoActivitySubcomponentFactoryProvider)
          .put(StartAdHocVisitActivity.class, DaggerApplicationComponentV2.this.startAdHocVisitActivitySubcomponentFactoryProvider)
          .put(VideoInCallActivity.class, DaggerApplicationComponentV2.this.videoInCallActivitySubcomponentFactoryProvider)
          .put(VideoCallReceiverActivity.class, DaggerApplicationComponentV2.this.videoCallReceiverActivitySubcomponentFactoryProvider)
          .put(VideoCallOnboardingActivity.class, DaggerApplicationComponentV2.this.videoCallOnboardingActivitySubcomponentFactoryProvider)
          .put(RequestEditorActivity.class, DaggerApplicationComponentV2.this.requestEditorActivitySubcomponentFactoryProvider)
          .put(LockRatesActivity.class, DaggerApplicationComponentV2.this.lockRatesActivitySubcomponentFactoryProvider)
          .put(NavBarActivity.class, DaggerApplicationComponentV2.this.navBarActivitySubcomponentFactoryProvider)
          .put(CancellationActivity.class, DaggerApplicationComponentV2.this.cancellationActivitySubcomponentFactoryProvider)
          .put(AssignmentUnitDetailsActivity.class, DaggerApplicationComponentV2.this.assignmentUnitDetailsActivitySubcomponentFactoryProvider)
          .put(StyleGuideRDrawerActivity.class, DaggerApplicationComponentV2.this.styleGuideRDrawerActivitySubcomponentFactoryProvider)
          .put(StyleGuideHomeActivity.class, DaggerApplicationComponentV2.this.styleGuideHomeActivitySubcomponentFactoryProvider)
          .put(StyleGuideDesignSystem.class, DaggerApplicationComponentV2.this.styleGuideDesignSystemSubcomponentFactoryProvider)
          .put(GroomingBookedConfirmationActivity.class, DaggerApplicationComponentV2.this.groomingBookedConfirmationActivitySubcomponentFactoryProvider)
          .put(RoverDialogFragmentActivity.class, DaggerApplicationComponentV2.this.roverDialogFragmentActivitySubcomponentFactoryProvider)
          .put(AssignmentConfirmationActivity.class, DaggerApplicationComponentV2.this.assignmentConfirmationActivitySubcomponentFactoryProvider)
          .put(PetEditorActivity.class, DaggerApplicationComponentV2.this.petEditorActivitySubcomponentFactoryProvider)
          .put(ConversationActivityV2.class, DaggerApplicationComponentV2.this.conversationActivityV2SubcomponentFactoryProvider)
          .put(MessageThreadActivity.class, DaggerApplicationComponentV2.this.messageThreadActivitySubcomponentFactoryProvider)
          .put(AskForZipActivity.class, DaggerApplicationComponentV2.this.askForZipActivitySubcomponentFactoryProvider)
          .put(LoginWebViewActivity.class, DaggerApplicationComponentV2.this.loginWebViewActivitySubcomponentFactoryProvider)
          .put(LocationSelectionDialog.class, DaggerApplicationComponentV2.this.locationSelectionDialogSubcomponentFactoryProvider)
          .put(MyPetsActivity.class, DaggerApplicationComponentV2.this.myPetsActivitySubcomponentFactoryProvider)
          .put(DeepLinkWithSplashActivity.class, DaggerApplicationComponentV2.this.deepLinkWithSplashActivitySubcomponentFactoryProvider)
          .put(DeepLinkReceiverActivity.class, DaggerApplicationComponentV2.this.deepLinkReceiverActivitySubcomponentFactoryProvider)
          .put(SdvOnboardingActivity.class, DaggerApplicationComponentV2.this.sdvOnboardingActivitySubcomponentFactoryProvider)
          .put(OnboardingActivity.class, DaggerApplicationComponentV2.this.onboardingActivitySubcomponentFactoryProvider)
          .put(AvailabilityCalendarFragment.class, DaggerApplicationComponentV2.this.availabilityCalendarFragmentSubcomponentFactoryProvider)
          .put(PreSearchPetQuestionFragment.class, DaggerApplicationComponentV2.this.preSearchPetQuestionFragmentSubcomponentFactoryProvider)
          .put(ReportCardActivity.class, DaggerApplicationComponentV2.this.reportCardActivitySubcomponentFactoryProvider)
          .put(PendingMessagesActivity.class, DaggerApplicationComponentV2.this.pendingMessagesActivitySubcomponentFactoryProvider)
          .put(PermissionActivity.class, DaggerApplicationComponentV2.this.permissionActivitySubcomponentFactoryProvider)
          .put(VideoRecordFragment.class, DaggerApplicationComponentV2.this.videoRecordFragmentSubcomponentFactoryProvider)
          .put(PreSearchTimePlaceFragment.class, DaggerApplicationComponentV2.this.preSearchTimePlaceFragmentSubcomponentFactoryProvider)
          .put(PreSearchActivity.class, DaggerApplicationComponentV2.this.preSearchActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, DaggerApplicationComponentV2.this.promoActivitySubcomponentFactoryProvider)
          .put(AuthenticationActivity.class, DaggerApplicationComponentV2.this.authenticationActivitySubcomponentFactoryProvider)
          .put(DogBuddyOnboardingActivity.class, DaggerApplicationComponentV2.this.dogBuddyOnboardingActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, DaggerApplicationComponentV2.this.searchActivitySubcomponentFactoryProvider)
          .put(ServiceSelectorActivity.class, DaggerApplicationComponentV2.this.serviceSelectorActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, DaggerApplicationComponentV2.this.mainActivitySubcomponentFactoryProvider)
          .put(SurveyDialogFragment.class, DaggerApplicationComponentV2.this.surveyDialogFragmentSubcomponentFactoryProvider)
          .put(ImageListActivity.class, DaggerApplicationComponentV2.this.imageListActivitySubcomponentFactoryProvider)
          .put(RoverFirebaseMessagingService.class, DaggerApplicationComponentV2.this.roverFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(VideoCallConnectionService.class, DaggerApplicationComponentV2.this.videoCallConnectionServiceSubcomponentFactoryProvider)
          .put(VideoCallBroadcastReceiver.class, DaggerApplicationComponentV2.this.videoCallBroadcastReceiverSubcomponentFactoryProvider)
          .put(WelcomeFragment.class, welcomeFragmentSubcomponentFactoryProvider)
          .put(LoginFragment.class, loginFragmentSubcomponentFactoryProvider)
          .put(SignupFragment.class, signupFragmentSubcomponentFactoryProvider)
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
    }
  }
}
