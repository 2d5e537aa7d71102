package com.eltatra.android.injection;
import com.google.common.collect.ImmutableMap;
import com.eltatra.android.MainActivity;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeepLinkReceiverActivity;
import com.eltatra.android.deeplink.DeepLinkWithSplashActivity;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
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
import com.eltatra.android.tracking.ExperimentClient;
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
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivity;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.home.navbarpets.MyPetsActivity;
import com.eltatra.android.ui.home.navbarpets.MyPetsActivityModule_NavBarPetFragment;
import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment;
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
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component: holds the providers that every per-screen subcomponent reads. Each
 * screen gets its own subcomponent through a factory registered by class.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * Read through get() wherever a handler is built, so every subcomponent draws on the same
   * provider.
   */
  private Provider<DeviceHelper> deviceHelperProvider;

  /**
   * Passed straight into every injected activity as its experiment client.
   */
  private Provider<ExperimentClient> experimentClientProvider;

  /**
   * Feeds every DeeplinkParser; each parser construction performs one get().
   */
  private Provider<Api> apiProvider;

  /**
   * Each of these providers supplies the factory for one screen's subcomponent. They are the
   * values placed in the class-keyed injector map, keyed by the screen's class.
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
   * Serves one DeepLinkWithSplashActivity instance. Anything shared with other screens comes
   * through the outer component's provider fields.
   */
  private final class DeepLinkWithSplashActivitySubcomponentImpl implements ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent {
    private DeepLinkWithSplashActivitySubcomponentImpl(DeepLinkWithSplashActivity arg0) {
      initialize(arg0);
    }

    private NavigationPresenter navigationPresenter() {
      // A new presenter, creator and launcher on each call.
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      // A new handler per call. Only the DeviceHelper comes from the outer provider.
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    /**
     * Performs member injection on the given activity.
     */
    @Override
    public void inject(DeepLinkWithSplashActivity arg0) {
      injectDeepLinkWithSplashActivity(arg0);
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
  }
}
