package com.eltatra.android.injection;
import com.google.common.collect.ImmutableMap;
import com.eltatra.android.MainActivity;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkReceiverActivity;
import com.eltatra.android.deeplink.DeepLinkWithSplashActivity;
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
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.onboarding.OnboardingActivity;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.payments.PromoActivity;
import com.eltatra.android.ui.pet.editor.PetEditorActivity;
import com.eltatra.android.ui.search.SearchActivity;
import com.eltatra.android.ui.servicedelivery.ReportCardActivity;
import com.eltatra.android.ui.serviceselection.AskForZipActivity;
import com.eltatra.android.ui.serviceselection.ConsolidatedServiceSelectionAdapter;
import com.eltatra.android.ui.serviceselection.ConsolidatedServicesPresenter;
import com.eltatra.android.ui.serviceselection.ConsolidatedServicesRepository;
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment;
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment_MembersInjector;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivityModule_ServiceSelectionFragment;
import com.eltatra.android.ui.today.PermissionActivity;
import com.eltatra.android.ui.today.SdvOnboardingActivity;
import com.eltatra.android.ui.video.VideoRecordFragment;
import com.eltatra.android.ui.videocall.VideoCallOnboardingActivity;
import com.eltatra.android.ui.videocall.VideoCallReceiverActivity;
import com.eltatra.android.ui.videocall.VideoInCallActivity;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.PhoneNumberFormatter_Factory;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver;
import com.eltatra.android.videocalls.VideoCallConnectionService;
import com.eltatra.api.payment.PaymentClient;
import com.eltatra.api.servicesselection.ConsolidatedServicesClient;

import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component. It holds one factory provider per contributed activity, fragment,
 * dialog, service or receiver. Subcomponents are inner classes, so they read these fields directly
 * instead of receiving copies.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * Read with get() at each use below rather than stored once per subcomponent.
   */
  private Provider<Config> configProvider;

  /**
   * Each factory provider field below backs one entry of the class-to-injector map. It must be
   * non-null before that map is built.
   */
  private Provider<ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.Factory>
      activeVisitActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.Factory>
      activeVisitNoteActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory>
      assignmentUnitDetailsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory>
      assignmentConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.Factory>
      careInfoActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory>
      cancellationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory>
      conversationActivityV2SubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PendingMessagesActivity.PendingMessagesActivitySubcomponent.Factory>
      pendingMessagesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory>
      messageThreadActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory>
      groomingBookedConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.Factory>
      lockRatesActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeLoginWebViewActivity.LoginWebViewActivitySubcomponent.Factory>
      loginWebViewActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.Factory>
      navBarActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.Factory>
      onboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.Factory>
      myPetsActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.Factory>
      preSearchActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory>
      authenticationActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.Factory>
      dogBuddyOnboardingActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.Factory>
      permissionActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory>
      petEditorActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.Factory>
      availabilityCalendarFragmentSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.Factory>
      locationSelectionDialogSubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_MainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkReceiverActivity.DeepLinkReceiverActivitySubcomponent.Factory>
      deepLinkReceiverActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_DeepLinkWithSplashActivity.DeepLinkWithSplashActivitySubcomponent.Factory>
      deepLinkWithSplashActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_AskForZipActivity.AskForZipActivitySubcomponent.Factory>
      askForZipActivitySubcomponentFactoryProvider;

  private Provider<ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.Factory>
      imageListActivitySubcomponentFactoryProvider;

  /**
   * One instance exists per ServiceSelectorActivity injection and is built around that activity.
   * Every factory method below returns a new object on each call, because nothing here is cached.
   */
  private final class ServiceSelectorActivitySubcomponentImpl
      implements ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent {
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
          .put(ActiveVisitActivity.class, activeVisitActivitySubcomponentFactoryProvider)
          .put(ActiveVisitNoteActivity.class, activeVisitNoteActivitySubcomponentFactoryProvider)
          .put(CareInfoActivity.class, careInfoActivitySubcomponentFactoryProvider)
          .put(StartAdHocVisitActivity.class, startAdHocVisitActivitySubcomponentFactoryProvider)
          .put(VideoInCallActivity.class, videoInCallActivitySubcomponentFactoryProvider)
          .put(VideoCallReceiverActivity.class, videoCallReceiverActivitySubcomponentFactoryProvider)
          .put(VideoCallOnboardingActivity.class, videoCallOnboardingActivitySubcomponentFactoryProvider)
          .put(RequestEditorActivity.class, requestEditorActivitySubcomponentFactoryProvider)
          .put(LockRatesActivity.class, lockRatesActivitySubcomponentFactoryProvider)
          .put(NavBarActivity.class, navBarActivitySubcomponentFactoryProvider)
          .put(CancellationActivity.class, cancellationActivitySubcomponentFactoryProvider)
          .put(AssignmentUnitDetailsActivity.class, assignmentUnitDetailsActivitySubcomponentFactoryProvider)
          .put(StyleGuideRDrawerActivity.class, styleGuideRDrawerActivitySubcomponentFactoryProvider)
          .put(StyleGuideHomeActivity.class, styleGuideHomeActivitySubcomponentFactoryProvider)
          .put(StyleGuideDesignSystem.class, styleGuideDesignSystemSubcomponentFactoryProvider)
          .put(GroomingBookedConfirmationActivity.class, groomingBookedConfirmationActivitySubcomponentFactoryProvider)
          .put(RoverDialogFragmentActivity.class, roverDialogFragmentActivitySubcomponentFactoryProvider)
          .put(AssignmentConfirmationActivity.class, assignmentConfirmationActivitySubcomponentFactoryProvider)
          .put(PetEditorActivity.class, petEditorActivitySubcomponentFactoryProvider)
          .put(ConversationActivityV2.class, conversationActivityV2SubcomponentFactoryProvider)
          .put(MessageThreadActivity.class, messageThreadActivitySubcomponentFactoryProvider)
          .put(AskForZipActivity.class, askForZipActivitySubcomponentFactoryProvider)
          .put(LoginWebViewActivity.class, loginWebViewActivitySubcomponentFactoryProvider)
          .put(LocationSelectionDialog.class, locationSelectionDialogSubcomponentFactoryProvider)
          .put(MyPetsActivity.class, myPetsActivitySubcomponentFactoryProvider)
          .put(DeepLinkWithSplashActivity.class, deepLinkWithSplashActivitySubcomponentFactoryProvider)
          .put(DeepLinkReceiverActivity.class, deepLinkReceiverActivitySubcomponentFactoryProvider)
          .put(SdvOnboardingActivity.class, sdvOnboardingActivitySubcomponentFactoryProvider)
          .put(OnboardingActivity.class, onboardingActivitySubcomponentFactoryProvider)
          .put(AvailabilityCalendarFragment.class, availabilityCalendarFragmentSubcomponentFactoryProvider)
          .put(PreSearchPetQuestionFragment.class, preSearchPetQuestionFragmentSubcomponentFactoryProvider)
          .put(ReportCardActivity.class, reportCardActivitySubcomponentFactoryProvider)
          .put(PendingMessagesActivity.class, pendingMessagesActivitySubcomponentFactoryProvider)
          .put(PermissionActivity.class, permissionActivitySubcomponentFactoryProvider)
          .put(VideoRecordFragment.class, videoRecordFragmentSubcomponentFactoryProvider)
          .put(PreSearchTimePlaceFragment.class, preSearchTimePlaceFragmentSubcomponentFactoryProvider)
          .put(PreSearchActivity.class, preSearchActivitySubcomponentFactoryProvider)
          .put(PromoActivity.class, promoActivitySubcomponentFactoryProvider)
          .put(AuthenticationActivity.class, authenticationActivitySubcomponentFactoryProvider)
          .put(DogBuddyOnboardingActivity.class, dogBuddyOnboardingActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, searchActivitySubcomponentFactoryProvider)
          .put(ServiceSelectorActivity.class, serviceSelectorActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, mainActivitySubcomponentFactoryProvider)
          .put(SurveyDialogFragment.class, surveyDialogFragmentSubcomponentFactoryProvider)
          .put(ImageListActivity.class, imageListActivitySubcomponentFactoryProvider)
          .put(RoverFirebaseMessagingService.class, roverFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(VideoCallConnectionService.class, videoCallConnectionServiceSubcomponentFactoryProvider)
          .put(VideoCallBroadcastReceiver.class, videoCallBroadcastReceiverSubcomponentFactoryProvider)
          .put(ServiceSelectionFragment.class, serviceSelectionFragmentSubcomponentFactoryProvider)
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
      return new WebViewLauncher(arg0, provideApiKeyProvider, configProvider.get());
    }

    /**
     * arg0 is assigned before initialize runs so that code run from initialize can read the field
     * as well as the parameter. Swapping these two lines would expose a null arg0 to that code.
     */
    private ServiceSelectorActivitySubcomponentImpl(ServiceSelectorActivity arg0Param) {

      arg0 = arg0Param;
      initialize(arg0Param);
    }

    /**
     * Delegates to the member injection for the activity. Calling it twice on the same activity
     * sets its members again with new objects.
     */
    @Override
    public void inject(ServiceSelectorActivity arg0) {
      injectServiceSelectorActivity(arg0);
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
        return new ConsolidatedServicesPresenter(roverData(), configProvider.get(), new RoverSchedulers(), arg0, consolidatedServicesRepository());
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
    }
  }
}
