package com.eltatra.android.injection;

import com.facebook.react.ReactInstanceManager;
import com.eltatra.android.config.Config;
import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.reactNative.ReactNativeFragment;
import com.eltatra.android.reactNative.ReactNativeFragment_MembersInjector;
import com.eltatra.android.rebook.RebookAdapter;
import com.eltatra.android.rebook.RebookAnalytics;
import com.eltatra.android.rebook.RebookContainerFragment;
import com.eltatra.android.rebook.RebookContainerFragment_MembersInjector;
import com.eltatra.android.rebook.RebookContainerPresenter;
import com.eltatra.android.rebook.RebookContainerRepository;
import com.eltatra.android.rebook.RebookFragment;
import com.eltatra.android.rebook.RebookFragment_MembersInjector;
import com.eltatra.android.rebook.RebookPresenter;
import com.eltatra.android.rebook.RebookRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.assignment.settings.AssignmentSettingsManager;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2_MembersInjector;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListPresenter;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.home.NavBarActivityModule_AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.home.NavBarActivityModule_MoreMenuFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_NavBarPetFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_ReactNativeFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_RebookContainerFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_RebookFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_ServiceSelectionFragment;
import com.eltatra.android.ui.home.more.EmergencyCallDialog;
import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment;
import com.eltatra.android.ui.home.navbarpets.NavBarPetFragment_MembersInjector;
import com.eltatra.android.ui.home.navbarpets.NavBarPetPresenter;
import com.eltatra.android.ui.home.navbarpets.NavBarPetPresenter_Factory;
import com.eltatra.android.ui.home.navbarpets.NavBarPetPresenter_MembersInjector;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.serviceselection.ConsolidatedServiceSelectionAdapter;
import com.eltatra.android.ui.serviceselection.ConsolidatedServicesPresenter;
import com.eltatra.android.ui.serviceselection.ConsolidatedServicesRepository;
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment;
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment_MembersInjector;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.PhoneNumberFormatter_Factory;
import com.eltatra.android.utils.PhoneNumberFormatter_MembersInjector;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.assignment.AssignmentRetrofitClient;
import com.eltatra.api.assignment.settings.AssignmentSettingsClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.payment.PaymentClient;
import com.eltatra.api.rebook.RebookClient;
import com.eltatra.api.servicesselection.ConsolidatedServicesClient;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the application graph. Objects that must be shared come from the Provider
 * fields; every private factory method in the nested classes builds a new instance on each call.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * The Provider fields are not final and are dereferenced when a fragment is injected, so they
   * must be assigned before any subcomponent is created, or injection throws a
   * NullPointerException.
   */
  private Provider<Config> configProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<Api> apiProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<CountryConfiguration> provideCountryConfigurationProvider;

  private Provider<Trackers> provideTrackersProvider;

  private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;

  /**
   * Used only through the static providesRemoteLogger call, so each NavBarPetFragment gets its
   * logger from this module instance.
   */
  private final LoggerModule loggerModule;

  /**
   * Child graph for one NavBarActivity. Every fragment subcomponent below is an inner class so it
   * can reach both the activity in arg0 and the parent's providers.
   */
  private final class NavBarActivitySubcomponentImpl
      implements ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent {
    /**
     * Passed as the activity to presenters and navigation. Objects built here hold the activity
     * and should not outlive it.
     */
    private final NavBarActivity arg0;

    private final class NBAM_SSF_ServiceSelectionFragmentSubcomponentFactory
        implements NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory {
      /**
       * Each factory rejects a null fragment with a NullPointerException before building the
       * subcomponent, so inject never receives null.
       */
      @Override
      public NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent create(
          ServiceSelectionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NBAM_SSF_ServiceSelectionFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RebookFragmentSubcomponentFactory
        implements NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent.Factory {
      @Override
      public NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent create(RebookFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RebookFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AssignmentRequestListFragmentV2SubcomponentFactory
        implements NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent.Factory {
      @Override
      public NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent create(
          AssignmentRequestListFragmentV2 fragment) {
        Preconditions.checkNotNull(fragment);
        return new AssignmentRequestListFragmentV2SubcomponentImpl(fragment);
      }
    }

    private final class RebookContainerFragmentSubcomponentFactory
        implements NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent.Factory {
      @Override
      public NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent create(
          RebookContainerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RebookContainerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class NBAM_NBPF_NavBarPetFragmentSubcomponentFactory
        implements NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.Factory {
      @Override
      public NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent create(NavBarPetFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NBAM_NBPF_NavBarPetFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ReactNativeFragmentSubcomponentFactory
        implements NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent.Factory {
      @Override
      public NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent create(ReactNativeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReactNativeFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Each call to paymentsDataClient(), assignmentDataClient() or the adapter builds a full new
     * object tree. For example, one injectServiceSelectionFragment call creates a PaymentClient,
     * an AssignmentClient and a ConsolidatedServicesPresenter that belong to that fragment alone.
     */
    private final class NBAM_SSF_ServiceSelectionFragmentSubcomponentImpl
        implements NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent {
      /**
       * The fragment is accepted only to satisfy the factory. Members are set later, in inject.
       */
      private NBAM_SSF_ServiceSelectionFragmentSubcomponentImpl(ServiceSelectionFragment fragment) {

      }

      private PaymentClient paymentClient() {
        return new PaymentClient(paymentApi());
      }

      private PaymentsDataClient paymentsDataClient() {
        return new PaymentsDataClient(roverData(), paymentClient());
      }

      private AssignmentClient assignmentClient() {
        return new AssignmentClient(assignmentRetrofitClient(), baseUrlsClientProvider.get());
      }

      private AssignmentDataClient assignmentDataClient() {
        return new AssignmentDataClient(roverData(), apiProvider.get(), assignmentClient(), phoneNumberFormatter());
      }

      private ConsolidatedServicesClient consolidatedServicesClient() {
        return new ConsolidatedServicesClient(consolidatedServicesApi());
      }

      private ConsolidatedServicesRepository consolidatedServicesRepository() {
        return new ConsolidatedServicesRepository(consolidatedServicesClient(), configProvider.get());
      }

      private ConsolidatedServicesPresenter consolidatedServicesPresenter() {
        // A new RoverSchedulers is created here rather than shared, so the presenter and the
        // fragment do not hold the same scheduler object.
        return new ConsolidatedServicesPresenter(roverData(), configProvider.get(), new RoverSchedulers(), arg0, consolidatedServicesRepository());
      }

      private ConsolidatedServiceSelectionAdapter consolidatedServiceSelectionAdapter() {
        return new ConsolidatedServiceSelectionAdapter(consolidatedServicesPresenter(), experimentClientProvider.get());
      }

      /**
       * Field injection runs in the order listed. Each argument is built right before its setter,
       * so a failure while building a later dependency leaves the earlier fields already assigned.
       */
      private ServiceSelectionFragment injectServiceSelectionFragment(
          ServiceSelectionFragment instance) {
        ServiceSelectionFragment_MembersInjector.injectData(instance, roverData());
        ServiceSelectionFragment_MembersInjector.injectConfig(instance, configProvider.get());
        ServiceSelectionFragment_MembersInjector.injectPaymentsDataClient(instance, paymentsDataClient());
        ServiceSelectionFragment_MembersInjector.injectAssignmentDataClient(instance, assignmentDataClient());
        ServiceSelectionFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        ServiceSelectionFragment_MembersInjector.injectAdapter(instance, consolidatedServiceSelectionAdapter());
        ServiceSelectionFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
        return instance;
      }

      @Override
      public void inject(ServiceSelectionFragment fragment) {
        injectServiceSelectionFragment(fragment);
      }

      private AssignmentRetrofitClient assignmentRetrofitClient() {
        return new AssignmentRetrofitClient(assignmentApi());
      }

      /**
       * PhoneNumberFormatter is constructed with no arguments and gets its config and API key
       * afterwards through field injection. It is not usable until injectPhoneNumberFormatter
       * returns.
       */
      private PhoneNumberFormatter phoneNumberFormatter() {
        return injectPhoneNumberFormatter(PhoneNumberFormatter_Factory.newInstance());
      }

      private PhoneNumberFormatter injectPhoneNumberFormatter(PhoneNumberFormatter instance) {
        PhoneNumberFormatter_MembersInjector.injectConfig(instance, configProvider.get());
        // The Provider itself is passed instead of its value, so the formatter reads the API key
        // when it needs it rather than capturing it once at injection.
        PhoneNumberFormatter_MembersInjector.injectApiKey(instance, provideApiKeyProvider);
        return instance;
      }
    }

    private final class ReactNativeFragmentSubcomponentImpl
        implements NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent {
      private ReactNativeFragmentSubcomponentImpl(ReactNativeFragment fragment) {

      }

      /**
       * The BaseRoverFragment fields are set before the fragment's own fields, matching
       * superclass-first member injection.
       */
      private ReactNativeFragment injectReactNativeFragment(ReactNativeFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
        // ReactInstanceManager comes from the component-level provider, so whatever scope that
        // provider has decides whether fragments share one instance.
        ReactNativeFragment_MembersInjector.injectReactInstanceManager(instance, provideReactInstanceManagerProvider.get());
        return instance;
      }

      @Override
      public void inject(ReactNativeFragment fragment) {
        injectReactNativeFragment(fragment);
      }
    }

    private final class RebookFragmentSubcomponentImpl
        implements NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent {
      private RebookFragmentSubcomponentImpl(RebookFragment fragment) {

      }

      private RebookClient rebookClient() {
        return new RebookClient(rebookApi());
      }

      private RebookRepository rebookRepository() {
        // Like PhoneNumberFormatter, the repository receives the ApiKey Provider rather than a
        // value and resolves the key on each get().
        return new RebookRepository(rebookClient(), provideApiKeyProvider, roverData());
      }

      private RebookAnalytics rebookAnalytics() {
        return new RebookAnalytics(provideTrackersProvider.get());
      }

      private RebookPresenter rebookPresenter() {
        // The presenter receives the activity directly, and the same applies to every presenter
        // built from arg0.
        return new RebookPresenter(arg0, rebookAnalytics(), configProvider.get(), deepLinkLauncher(), experimentClientProvider.get(), rebookRepository(), resources());
      }

      private RebookAdapter rebookAdapter() {
        return new RebookAdapter(layoutInflater(), rebookPresenter());
      }

      /**
       * rebookAdapter() and rebookPresenter() are separate calls, and each call builds its own
       * RebookPresenter, rebookRepository() and rebookAnalytics() chain.
       */
      private RebookFragment injectRebookFragment(RebookFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
        RebookFragment_MembersInjector.injectAdapter(instance, rebookAdapter());
        RebookFragment_MembersInjector.injectPresenter(instance, rebookPresenter());
        return instance;
      }

      @Override
      public void inject(RebookFragment fragment) {
        injectRebookFragment(fragment);
      }
    }

    private final class AssignmentRequestListFragmentV2SubcomponentImpl
        implements NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent {
      private AssignmentRequestListFragmentV2SubcomponentImpl(
          AssignmentRequestListFragmentV2 fragment) {

      }

      private AssignmentRetrofitClient assignmentRetrofitClient() {
        return new AssignmentRetrofitClient(assignmentApi());
      }

      private AssignmentSettingsClient assignmentSettingsClient() {
        return new AssignmentSettingsClient(assignmentSettingsApi());
      }

      private AssignmentSettingsManager assignmentSettingsManager() {
        return new AssignmentSettingsManager(assignmentSettingsClient(), roverData());
      }

      private AssignmentRequestRepository assignmentRequestRepository() {
        return new AssignmentRequestRepository(assignmentRetrofitClient());
      }

      /**
       * Built fresh per presenter and bound to arg0. Navigation therefore targets the activity
       * that owns this subcomponent.
       */
      private RxActivityNavigation rxActivityNavigation() {
        return new RxActivityNavigation(arg0, provideApiKeyProvider, configProvider.get(), experimentClientProvider.get());
      }

      private AssignmentRequestListPresenter assignmentRequestListPresenter() {
        // The API key and country configuration arrive as Providers and are resolved lazily.
        // Config and experiment client are resolved once, here.
        return new AssignmentRequestListPresenter(roverData(), assignmentSettingsManager(), networkEnvironment(), uIDates(), experimentClientProvider.get(), new RoverSchedulers(), provideApiKeyProvider, configProvider.get(), provideCountryConfigurationProvider, assignmentRequestRepository(), rxActivityNavigation(), useAppContextContext());
      }

      private AssignmentRequestListFragmentV2 injectAssignmentRequestListFragmentV2(
          AssignmentRequestListFragmentV2 instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
        AssignmentRequestListFragmentV2_MembersInjector.injectPresenter(instance, assignmentRequestListPresenter());
        return instance;
      }

      @Override
      public void inject(AssignmentRequestListFragmentV2 fragment) {
        injectAssignmentRequestListFragmentV2(fragment);
      }
    }

    private final class RebookContainerFragmentSubcomponentImpl
        implements NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent {
      private RebookContainerFragmentSubcomponentImpl(RebookContainerFragment fragment) {

      }

      private RebookContainerRepository rebookContainerRepository() {
        // Unlike RebookRepository, this repository gets the key value from apiKey(), not the
        // Provider.
        return new RebookContainerRepository(roverData(), apiKey());
      }

      private RebookAnalytics rebookAnalytics() {
        return new RebookAnalytics(provideTrackersProvider.get());
      }

      private RebookContainerPresenter rebookContainerPresenter() {
        return new RebookContainerPresenter(rebookContainerRepository(), rebookAnalytics());
      }

      private RebookContainerFragment injectRebookContainerFragment(
          RebookContainerFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
        RebookContainerFragment_MembersInjector.injectPresenter(instance, rebookContainerPresenter());
        return instance;
      }

      @Override
      public void inject(RebookContainerFragment fragment) {
        injectRebookContainerFragment(fragment);
      }
    }

    private final class NBAM_NBPF_NavBarPetFragmentSubcomponentImpl
        implements NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent {
      private NBAM_NBPF_NavBarPetFragmentSubcomponentImpl(NavBarPetFragment fragment) {

      }

      /**
       * NavBarPetFragment does not go through BaseRoverFragment injection. It sets its own
       * schedulers and logger.
       */
      private NavBarPetFragment injectNavBarPetFragment(NavBarPetFragment instance) {
        NavBarPetFragment_MembersInjector.injectPresenter(instance, navBarPetPresenter());
        NavBarPetFragment_MembersInjector.injectLog(instance, LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule));
        NavBarPetFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
        return instance;
      }

      @Override
      public void inject(NavBarPetFragment fragment) {
        injectNavBarPetFragment(fragment);
      }

      private NavBarPetPresenter navBarPetPresenter() {
        // Constructor arguments are resolved first. The experiment client is set afterwards by
        // injectNavBarPetPresenter, so it is still unset while the constructor runs.
        return injectNavBarPetPresenter(NavBarPetPresenter_Factory.newInstance(roverData(), context(), configProvider.get(), countryConfiguration(), requestEditorRepository()));
      }

      /**
       * Field injection after construction. Code in the presenter constructor cannot rely on the
       * experiment client.
       */
      private NavBarPetPresenter injectNavBarPetPresenter(NavBarPetPresenter instance) {
        NavBarPetPresenter_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
        return instance;
      }
    }

    /**
     * Has no constructor argument and no inject method. Its only member builds an
     * EmergencyCallDialog bound to arg0.
     */
    private final class MoreMenuFragmentSubcomponentImpl
        implements NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent {
      private EmergencyCallDialog emergencyCallDialog() {
        return new EmergencyCallDialog(arg0);
      }
    }
  }
}
