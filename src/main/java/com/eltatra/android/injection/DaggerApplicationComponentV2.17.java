package com.eltatra.android.injection;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.location.LocationAutoCompleteFilter;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.location.LocationSelectionDialog;
import com.eltatra.android.location.LocationSelectionDialog_MembersInjector;
import com.eltatra.android.messaging.thread.MessageThreadActivity;
import com.eltatra.android.messaging.thread.MessageThreadPresenter;
import com.eltatra.android.messaging.thread.MessagingRepository;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.BlockErrorSnackbar;
import com.eltatra.android.ui.auth.LoginWebViewActivity;
import com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator;
import com.eltatra.android.ui.home.navbarpets.MyPetsActivity;
import com.eltatra.android.ui.home.navbarpets.MyPetsActivityModule_NavBarPetFragment;
import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment;
import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment_MembersInjector;
import com.eltatra.android.ui.home.navbarpets.NavBarPetPresenter;
import com.eltatra.android.ui.home.navbarpets.NavBarPetPresenter_Factory;
import com.eltatra.android.ui.home.navbarpets.NavBarPetPresenter_MembersInjector;
import com.eltatra.android.ui.serviceselection.AddressRepository;
import com.eltatra.android.ui.serviceselection.AskForZipActivity;
import com.eltatra.android.ui.serviceselection.AskForZipActivity_MembersInjector;
import com.eltatra.android.ui.serviceselection.AskForZipPresenter;
import com.eltatra.android.ui.settings.RemoteConfigurationRepository;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.GooglePlacesWrapper;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.messaging.MessagingClient;
import com.eltatra.api.profile.ProfileClient;
import com.eltatra.api.search.SearchClient;
import com.eltatra.api.videocall.VideoCallClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root object graph: each nested *SubcomponentImpl fills one activity, dialog or fragment type,
 * reaching the root's members through the enclosing instance.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * These providers are read lazily through get() only when an inject call runs, so each must
   * already be assigned by then or injection throws NullPointerException.
   */
  private Provider<Api> apiProvider;

  private Provider<Config> configProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<PlacesClient> providesPlacesClientProvider;

  /**
   * Passed to providesRemoteLogger on every fragment injection instead of holding a logger
   * instance here.
   */
  private final LoggerModule loggerModule;

  /**
   * Inner (non-static) class, so the fragment subcomponent nested inside it can reach both this
   * activity scope and the root component.
   */
  private final class MyPetsActivitySubcomponentImpl implements ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent {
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
    private Provider<MessageThreadActivity> arg0Provider;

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

    /**
     * The activity this subcomponent was created for, held for the subcomponent's lifetime.
     */
    private final MessageThreadActivity arg0;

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
  }
}
