package com.eltatra.android.injection;

import com.google.common.collect.ImmutableMap;
import com.eltatra.android.MainActivity;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity;
import com.eltatra.android.deeplink.DeepLinkReceiverActivity;
import com.eltatra.android.deeplink.DeepLinkWithSplashActivity;
import com.eltatra.android.gcm.RoverFirebaseMessagingService;
import com.eltatra.android.location.LocationAutoCompleteFilter;
import com.eltatra.android.location.LocationSelectionDialog;
import com.eltatra.android.lockrates.LockRatesActivity;
import com.eltatra.android.messaging.pending.PendingMessagesActivity;
import com.eltatra.android.messaging.thread.MessageThreadActivity;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.requesteditor.RequestEditorActivity;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.search.presearch.PreSearchActivity;
import com.eltatra.android.search.presearch.PreSearchPetQuestionFragment;
import com.eltatra.android.search.presearch.PreSearchTimePlaceFragment;
import com.eltatra.android.search.views.QueryDialog;
import com.eltatra.android.search.views.QueryDialog_MembersInjector;
import com.eltatra.android.settings.StyleGuideDesignSystem;
import com.eltatra.android.settings.StyleGuideHomeActivity;
import com.eltatra.android.settings.StyleGuideRDrawerActivity;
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
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.onboarding.OnboardingActivity;
import com.eltatra.android.ui.payments.PromoActivity;
import com.eltatra.android.ui.pet.editor.PetEditorActivity;
import com.eltatra.android.ui.search.SearchActivity;
import com.eltatra.android.ui.search.SearchActivityModule_QueryDialog;
import com.eltatra.android.ui.search.SearchFragment;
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
import com.eltatra.android.wrappers.GooglePlacesWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.notifications.NotificationClient;
import com.eltatra.api.search.SearchClient;

import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component holding one provider per injectable screen, dialog, fragment, service and receiver,
 * plus shared providers such as the one for Api. The fields are not final and start as null, so
 * each must be assigned before any method below reads it.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * Every field of this kind yields the factory for one target class. Each one must also appear in
   * the class-to-factory map below under that class as its key, or that target has no entry to be
   * looked up by.
   */
  private Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory> activeVisitActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory> activeVisitNoteActivitySubcomponentFactoryProvider;

  /**
   * Unlike its neighbours, this provider yields the Api itself rather than a subcomponent factory;
   * searchRepository reads it at every call.
   */
  private Provider<Api> apiProvider;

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
   * Per-activity scope for SearchActivity. As a non-static inner class it reads the component's
   * providers directly, and QueryDialogSubcomponentImpl nests inside it in turn.
   */
  private final class SearchActivitySubcomponentImpl implements ContributeActivityModule_SearchActivity.SearchActivitySubcomponent {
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
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>c(50)
      .c(ActiveVisitActivity.class, (Provider) activeVisitActivitySubcomponentFactoryProvider)
      .c(ActiveVisitNoteActivity.class, (Provider) activeVisitNoteActivitySubcomponentFactoryProvider)
      .c(CareInfoActivity.class, (Provider) careInfoActivitySubcomponentFactoryProvider)
      .c(StartAdHocVisitActivity.class, (Provider) startAdHocVisitActivitySubcomponentFactoryProvider)
      .c(VideoInCallActivity.class, (Provider) videoInCallActivitySubcomponentFactoryProvider)
      .c(VideoCallReceiverActivity.class, (Provider) videoCallReceiverActivitySubcomponentFactoryProvider)
      .c(VideoCallOnboardingActivity.class, (Provider) videoCallOnboardingActivitySubcomponentFactoryProvider)
      .c(RequestEditorActivity.class, (Provider) requestEditorActivitySubcomponentFactoryProvider)
      .c(LockRatesActivity.class, (Provider) lockRatesActivitySubcomponentFactoryProvider)
      .c(NavBarActivity.class, (Provider) navBarActivitySubcomponentFactoryProvider)
      .c(CancellationActivity.class, (Provider) cancellationActivitySubcomponentFactoryProvider)
      .c(AssignmentUnitDetailsActivity.class, (Provider) assignmentUnitDetailsActivitySubcomponentFactoryProvider)
      .c(StyleGuideRDrawerActivity.class, (Provider) styleGuideRDrawerActivitySubcomponentFactoryProvider)
      .c(StyleGuideHomeActivity.class, (Provider) styleGuideHomeActivitySubcomponentFactoryProvider)
      .c(StyleGuideDesignSystem.class, (Provider) styleGuideDesignSystemSubcomponentFactoryProvider)
      .c(GroomingBookedConfirmationActivity.class, (Provider) groomingBookedConfirmationActivitySubcomponentFactoryProvider)
      .c(RoverDialogFragmentActivity.class, (Provider) roverDialogFragmentActivitySubcomponentFactoryProvider)
      .c(AssignmentConfirmationActivity.class, (Provider) assignmentConfirmationActivitySubcomponentFactoryProvider)
      .c(PetEditorActivity.class, (Provider) petEditorActivitySubcomponentFactoryProvider)
      .c(ConversationActivityV2.class, (Provider) conversationActivityV2SubcomponentFactoryProvider)
      .c(MessageThreadActivity.class, (Provider) messageThreadActivitySubcomponentFactoryProvider)
      .c(AskForZipActivity.class, (Provider) askForZipActivitySubcomponentFactoryProvider)
      .c(LoginWebViewActivity.class, (Provider) loginWebViewActivitySubcomponentFactoryProvider)
      .c(LocationSelectionDialog.class, (Provider) locationSelectionDialogSubcomponentFactoryProvider)
      .c(MyPetsActivity.class, (Provider) myPetsActivitySubcomponentFactoryProvider)
      .c(DeepLinkWithSplashActivity.class, (Provider) deepLinkWithSplashActivitySubcomponentFactoryProvider)
      .c(DeepLinkReceiverActivity.class, (Provider) deepLinkReceiverActivitySubcomponentFactoryProvider)
      .c(SdvOnboardingActivity.class, (Provider) sdvOnboardingActivitySubcomponentFactoryProvider)
      .c(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
      .c(AvailabilityCalendarFragment.class, (Provider) availabilityCalendarFragmentSubcomponentFactoryProvider)
      .c(PreSearchPetQuestionFragment.class, (Provider) preSearchPetQuestionFragmentSubcomponentFactoryProvider)
      .c(ReportCardActivity.class, (Provider) reportCardActivitySubcomponentFactoryProvider)
      .c(PendingMessagesActivity.class, (Provider) pendingMessagesActivitySubcomponentFactoryProvider)
      .c(PermissionActivity.class, (Provider) permissionActivitySubcomponentFactoryProvider)
      .c(VideoRecordFragment.class, (Provider) videoRecordFragmentSubcomponentFactoryProvider)
      .c(PreSearchTimePlaceFragment.class, (Provider) preSearchTimePlaceFragmentSubcomponentFactoryProvider)
      .c(PreSearchActivity.class, (Provider) preSearchActivitySubcomponentFactoryProvider)
      .c(PromoActivity.class, (Provider) promoActivitySubcomponentFactoryProvider)
      .c(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentFactoryProvider)
      .c(DogBuddyOnboardingActivity.class, (Provider) dogBuddyOnboardingActivitySubcomponentFactoryProvider)
      .c(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
      .c(ServiceSelectorActivity.class, (Provider) serviceSelectorActivitySubcomponentFactoryProvider)
      .c(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
      .c(SurveyDialogFragment.class, (Provider) surveyDialogFragmentSubcomponentFactoryProvider)
      .c(ImageListActivity.class, (Provider) imageListActivitySubcomponentFactoryProvider)
      .c(RoverFirebaseMessagingService.class, (Provider) roverFirebaseMessagingServiceSubcomponentFactoryProvider)
      .c(VideoCallConnectionService.class, (Provider) videoCallConnectionServiceSubcomponentFactoryProvider)
      .c(VideoCallBroadcastReceiver.class, (Provider) videoCallBroadcastReceiverSubcomponentFactoryProvider)
      .c(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider)
      .c(QueryDialog.class, (Provider) queryDialogSubcomponentFactoryProvider)
      .a();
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
  }
}
