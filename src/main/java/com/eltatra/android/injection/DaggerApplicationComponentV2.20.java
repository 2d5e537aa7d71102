package com.eltatra.android.injection;

import com.google.common.collect.ImmutableMap;
import com.eltatra.android.MainActivity;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity;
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
import com.eltatra.android.ui.conversation.archive.ArchiveReasonDialogFragment;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter;
import com.eltatra.android.ui.conversation.archive.RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment;
import com.eltatra.android.ui.conversation.archive.RoverDialogFragmentActivityModule_StartRoverDialogFragment;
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
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.conversation.ArchiveReasonClient;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide component. Each field below holds the provider of one contributed class's
 * subcomponent factory, and the subcomponents read these fields directly.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * Read through get() each time a DeeplinkParser is built, so every injected activity goes
   * through this provider.
   */
  private Provider<Api> apiProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  /**
   * The per-class factory providers from here down are what the injector map of each subcomponent
   * is built from. A class whose provider is not placed in that map cannot be injected through it.
   */
  private Provider<ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory> activeVisitActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory> activeVisitNoteActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory> careInfoActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory> deepLinkReceiverActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory> assignmentUnitDetailsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory> askForZipActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory> conversationActivityV2SubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory> messageThreadActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory> navBarActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory> deepLinkWithSplashActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory> dogBuddyOnboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory> authenticationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory> loginWebViewActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory> availabilityCalendarFragmentSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory> locationSelectionDialogSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory> pendingMessagesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory> assignmentConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory> lockRatesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory> imageListActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory> cancellationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory> myPetsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory> groomingBookedConfirmationActivitySubcomponentFactoryProvider;

  // Injects the dialog fragment activity and provides the fragments it hosts.
  private final class RoverDialogFragmentActivitySubcomponentImpl implements ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent {
    /**
     * These two providers belong to this subcomponent only. Its map exposes them next to the
     * component-wide entries, so fragments hosted here resolve against this subcomponent.
     */
    private Provider<RoverDialogFragmentActivityModule_StartRoverDialogFragment.RoverDialogFragmentSubcomponent.Factory> roverDialogFragmentSubcomponentFactoryProvider;

    private Provider<RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment.ArchiveReasonDialogFragmentSubcomponent.Factory> archiveReasonDialogFragmentSubcomponentFactoryProvider;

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
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.l());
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
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>c(50).c(ActiveVisitActivity.class, (Provider) activeVisitActivitySubcomponentFactoryProvider).c(ActiveVisitNoteActivity.class, (Provider) activeVisitNoteActivitySubcomponentFactoryProvider).c(CareInfoActivity.class, (Provider) careInfoActivitySubcomponentFactoryProvider).c(StartAdHocVisitActivity.class, (Provider) startAdHocVisitActivitySubcomponentFactoryProvider).c(VideoInCallActivity.class, (Provider) videoInCallActivitySubcomponentFactoryProvider).c(VideoCallReceiverActivity.class, (Provider) videoCallReceiverActivitySubcomponentFactoryProvider).c(VideoCallOnboardingActivity.class, (Provider) videoCallOnboardingActivitySubcomponentFactoryProvider).c(RequestEditorActivity.class, (Provider) requestEditorActivitySubcomponentFactoryProvider).c(LockRatesActivity.class, (Provider) lockRatesActivitySubcomponentFactoryProvider).c(NavBarActivity.class, (Provider) navBarActivitySubcomponentFactoryProvider).c(CancellationActivity.class, (Provider) cancellationActivitySubcomponentFactoryProvider).c(AssignmentUnitDetailsActivity.class, (Provider) assignmentUnitDetailsActivitySubcomponentFactoryProvider).c(StyleGuideRDrawerActivity.class, (Provider) styleGuideRDrawerActivitySubcomponentFactoryProvider).c(StyleGuideHomeActivity.class, (Provider) styleGuideHomeActivitySubcomponentFactoryProvider).c(StyleGuideDesignSystem.class, (Provider) styleGuideDesignSystemSubcomponentFactoryProvider).c(GroomingBookedConfirmationActivity.class, (Provider) groomingBookedConfirmationActivitySubcomponentFactoryProvider).c(RoverDialogFragmentActivity.class, (Provider) roverDialogFragmentActivitySubcomponentFactoryProvider).c(AssignmentConfirmationActivity.class, (Provider) assignmentConfirmationActivitySubcomponentFactoryProvider).c(PetEditorActivity.class, (Provider) petEditorActivitySubcomponentFactoryProvider).c(ConversationActivityV2.class, (Provider) conversationActivityV2SubcomponentFactoryProvider).c(MessageThreadActivity.class, (Provider) messageThreadActivitySubcomponentFactoryProvider).c(AskForZipActivity.class, (Provider) askForZipActivitySubcomponentFactoryProvider).c(LoginWebViewActivity.class, (Provider) loginWebViewActivitySubcomponentFactoryProvider).c(LocationSelectionDialog.class, (Provider) locationSelectionDialogSubcomponentFactoryProvider).c(MyPetsActivity.class, (Provider) myPetsActivitySubcomponentFactoryProvider).c(DeepLinkWithSplashActivity.class, (Provider) deepLinkWithSplashActivitySubcomponentFactoryProvider).c(DeepLinkReceiverActivity.class, (Provider) deepLinkReceiverActivitySubcomponentFactoryProvider).c(SdvOnboardingActivity.class, (Provider) sdvOnboardingActivitySubcomponentFactoryProvider).c(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider).c(AvailabilityCalendarFragment.class, (Provider) availabilityCalendarFragmentSubcomponentFactoryProvider).c(PreSearchPetQuestionFragment.class, (Provider) preSearchPetQuestionFragmentSubcomponentFactoryProvider).c(ReportCardActivity.class, (Provider) reportCardActivitySubcomponentFactoryProvider).c(PendingMessagesActivity.class, (Provider) pendingMessagesActivitySubcomponentFactoryProvider).c(PermissionActivity.class, (Provider) permissionActivitySubcomponentFactoryProvider).c(VideoRecordFragment.class, (Provider) videoRecordFragmentSubcomponentFactoryProvider).c(PreSearchTimePlaceFragment.class, (Provider) preSearchTimePlaceFragmentSubcomponentFactoryProvider).c(PreSearchActivity.class, (Provider) preSearchActivitySubcomponentFactoryProvider).c(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider).c(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentFactoryProvider).c(DogBuddyOnboardingActivity.class, (Provider) dogBuddyOnboardingActivitySubcomponentFactoryProvider).c(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider).c(ServiceSelectorActivity.class, (Provider) serviceSelectorActivitySubcomponentFactoryProvider).c(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).c(SurveyDialogFragment.class, (Provider) surveyDialogFragmentSubcomponentFactoryProvider).c(ImageListActivity.class, (Provider) imageListActivitySubcomponentFactoryProvider).c(RoverFirebaseMessagingService.class, (Provider) roverFirebaseMessagingServiceSubcomponentFactoryProvider).c(VideoCallConnectionService.class, (Provider) videoCallConnectionServiceSubcomponentFactoryProvider).c(VideoCallBroadcastReceiver.class, (Provider) videoCallBroadcastReceiverSubcomponentFactoryProvider).c(RoverDialogFragment.class, (Provider) roverDialogFragmentSubcomponentFactoryProvider).c(ArchiveReasonDialogFragment.class, (Provider) archiveReasonDialogFragmentSubcomponentFactoryProvider).a();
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
    }
  }
}
