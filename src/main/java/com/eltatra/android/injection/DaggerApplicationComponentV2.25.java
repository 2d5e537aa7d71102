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
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.reactNative.ReactNativeFragment;
import com.eltatra.android.rebook.RebookContainerFragment;
import com.eltatra.android.rebook.RebookFragment;
import com.eltatra.android.requesteditor.RequestEditorActivity;
import com.eltatra.android.search.presearch.PreSearchActivity;
import com.eltatra.android.search.presearch.PreSearchPetQuestionFragment;
import com.eltatra.android.search.presearch.PreSearchTimePlaceFragment;
import com.eltatra.android.settings.StyleGuideDesignSystem;
import com.eltatra.android.settings.StyleGuideHomeActivity;
import com.eltatra.android.settings.StyleGuideRDrawerActivity;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.ui.assignment.cancel.CancellationActivity;
import com.eltatra.android.ui.assignment.sitter.GroomingBookedConfirmationActivity;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2;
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
import com.eltatra.android.ui.home.NavBarAnalytics;
import com.eltatra.android.ui.home.NavBarViewModel;
import com.eltatra.android.ui.home.inbox.InboxFragment;
import com.eltatra.android.ui.home.inbox.InboxPageFragment;
import com.eltatra.android.ui.home.more.MoreMenuFragment;
import com.eltatra.android.ui.home.navbarpets.MyPetsActivity;
import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.onboarding.OnboardingActivity;
import com.eltatra.android.ui.payments.PromoActivity;
import com.eltatra.android.ui.pet.editor.PetEditorActivity;
import com.eltatra.android.ui.search.SearchActivity;
import com.eltatra.android.ui.servicedelivery.ReportCardActivity;
import com.eltatra.android.ui.serviceselection.AskForZipActivity;
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment;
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
import com.eltatra.api.Api;
import com.eltatra.api.messaging.MessagingClient;
import com.eltatra.api.notifications.NotificationClient;

import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

/*
 * Generated application component: provider fields for activity, fragment and
 * service subcomponent factories, plus the nested NavBarActivity subcomponent
 * that builds its injector map and the objects its view model and helpers need.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * These factory providers are not final, and the injector map below reads each one when it is
   * built. Every field must therefore hold a provider before that map is created, or the map gets
   * a null value.
   */
  private Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory>
      activeVisitActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory>
      activeVisitNoteActivitySubcomponentFactoryProvider;

  /**
   * Only get() is called on this provider, once per NavBarViewModel built. It is never called when
   * the provider field itself is read.
   */
  private Provider<Api> apiProvider;

  private Provider<ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory>
      askForZipActivitySubcomponentFactoryProvider;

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

  private Provider<ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory>
      careInfoActivitySubcomponentFactoryProvider;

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

  private Provider<ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory>
      imageListActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory>
      locationSelectionDialogSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory>
      lockRatesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory>
      loginWebViewActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory>
      messageThreadActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory>
      myPetsActivitySubcomponentFactoryProvider;

  /**
   * The map built inside NavBarActivitySubcomponentImpl uses this provider too. So
   * NavBarActivity's own injector map can also create NavBarActivity subcomponents.
   */
  private Provider<ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory>
      navBarActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory>
      onboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory>
      pendingMessagesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory>
      permissionActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory>
      petEditorActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory>
      preSearchActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for one NavBarActivity. arg0 is that activity, so every helper here that takes
   * arg0 is tied to that specific instance.
   */
  private final class NavBarActivitySubcomponentImpl
      implements ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent {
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
  }

}
