package com.eltatra.android.injection;

import android.content.res.Resources;

import com.google.common.collect.ImmutableMap;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.cancel.CancellationActivity;
import com.eltatra.android.ui.assignment.cancel.CancellationActivity_MembersInjector;
import com.eltatra.android.ui.assignment.cancel.CancellationLiveData;
import com.eltatra.android.ui.assignment.cancel.CancellationLiveData_Factory;
import com.eltatra.android.ui.assignment.cancel.CancellationManager;
import com.eltatra.android.ui.assignment.cancel.CancellationManager_Factory;
import com.eltatra.android.ui.assignment.cancel.CancellationReasonsLiveData;
import com.eltatra.android.ui.assignment.cancel.CancellationReasonsLiveData_Factory;
import com.eltatra.android.ui.assignment.cancel.SelectedReasonLiveData;
import com.eltatra.android.ui.assignment.cancel.SelectedReasonLiveData_Factory;
import com.eltatra.android.ui.assignment.cancel.SelectedRecurringWalksLiveData;
import com.eltatra.android.ui.assignment.cancel.SelectedRecurringWalksLiveData_Factory;
import com.eltatra.android.ui.assignment.cancel.SelectedScheduledWalksLiveData;
import com.eltatra.android.ui.assignment.cancel.SelectedScheduledWalksLiveData_Factory;
import com.eltatra.android.ui.assignment.cancel.UserEnteredTextLiveData;
import com.eltatra.android.ui.assignment.cancel.UserEnteredTextLiveData_Factory;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule_ProvideCancellableUrlFactory;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule_ProvideInquiryUrlFactory;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule_ProvideServiceTypeFactory;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationFragmentModule_ContributeConfirmationFragment;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationFragmentModule_ContributeReasonFragment;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationFragmentModule_ContributeWalkListFragment;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.cancellation.CancellationApi;
import com.eltatra.api.cancellation.CancellationClient;
import com.eltatra.api.cancellation.CancellationClient_Factory;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<LoginHelper> loginHelperProvider;

  private Provider<UIDates> providesProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<Api> apiProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<Config> configProvider;

  /**
   * The subcomponent passes this into CancellationClient_Factory while it wires itself, so it must
   * be set before that wiring runs.
   */
  private Provider<CancellationApi> provideCancellationApiProvider;

    /**
     * Wires the cancellation activity: its fragment factories, its live data holders and manager,
     * and its members injection.
     */
    private final class CancellationActivitySubcomponentImpl
      implements ContributeActivityModule_ContributeCancellationActivity
          .CancellationActivitySubcomponent {
    private final CancellationActivityModule cancellationActivityModule;

    /**
     * This is the activity this subcomponent was created for. It reaches the module factories only
     * through arg0Provider.
     */
    private final CancellationActivity arg0;

    private Provider<CancellationClient> cancellationClientProvider;

    private Provider<CancellationReasonsLiveData> cancellationReasonsLiveDataProvider;

    private Provider<CancellationLiveData> cancellationLiveDataProvider;

    private Provider<CancellationManager> cancellationManagerProvider;

    private Provider<UserEnteredTextLiveData> userEnteredTextLiveDataProvider;

    private Provider<SelectedReasonLiveData> selectedReasonLiveDataProvider;

    private Provider<SelectedScheduledWalksLiveData> selectedScheduledWalksLiveDataProvider;

      private Provider<ServiceTypeSlug>
          provideServiceTypeProvider;

      private Provider<SelectedRecurringWalksLiveData>
          selectedRecurringWalksLiveDataProvider;

      private Provider<String> provideCancellableUrlProvider;

      private Provider<String> provideInquiryUrlProvider;

      private Provider<CancellationActivity> arg0Provider;

      private Provider<CancellationFragmentModule_ContributeWalkListFragment.CancelWalkListFragmentSubcomponent.Factory>
          cancelWalkListFragmentSubcomponentFactoryProvider;

      private Provider<CancellationFragmentModule_ContributeReasonFragment.CancelReasonFragmentSubcomponent.Factory>
          cancelReasonFragmentSubcomponentFactoryProvider;

      private Provider<
          CancellationFragmentModule_ContributeConfirmationFragment.CancelConfirmationFragmentSubcomponent.Factory>
          cancelConfirmationFragmentSubcomponentFactoryProvider;

      /**
       * Providers are captured by reference at create time. Any field read by a later create call
       * must be assigned earlier in this method.
       */
      private void initialize(
          final CancellationActivityModule cancellationActivityModuleParam,
          final CancellationActivity arg0Param) {
        // Each get returns a fresh fragment subcomponent factory. Nothing here caches them.
        this.cancelWalkListFragmentSubcomponentFactoryProvider =
            new Provider<CancellationFragmentModule_ContributeWalkListFragment.CancelWalkListFragmentSubcomponent.Factory>() {
          @Override
          public CancellationFragmentModule_ContributeWalkListFragment.CancelWalkListFragmentSubcomponent.Factory get() {
            return new CancelWalkListFragmentSubcomponentFactory();
          }
        };
        this.cancelReasonFragmentSubcomponentFactoryProvider =
            new Provider<CancellationFragmentModule_ContributeReasonFragment.CancelReasonFragmentSubcomponent.Factory>() {
          @Override
          public CancellationFragmentModule_ContributeReasonFragment.CancelReasonFragmentSubcomponent.Factory get() {
            return new CancelReasonFragmentSubcomponentFactory();
          }
        };
        this.cancelConfirmationFragmentSubcomponentFactoryProvider =
            new Provider<CancellationFragmentModule_ContributeConfirmationFragment.CancelConfirmationFragmentSubcomponent.Factory>() {
          @Override
          public CancellationFragmentModule_ContributeConfirmationFragment
                  .CancelConfirmationFragmentSubcomponent.Factory
              get() {
            return new CancelConfirmationFragmentSubcomponentFactory();
          }
        };
        // Assigning arg0Provider inside this argument list is what makes the inquiry URL and
        // service type lines below work. Both read this.arg0Provider, so moving them above this
        // line would hand their factories a null provider.
        this.provideCancellableUrlProvider =
            CancellationActivityModule_ProvideCancellableUrlFactory.create(
                cancellationActivityModuleParam,
                this.arg0Provider =
                    InstanceFactory.create(arg0Param));
        this.provideInquiryUrlProvider =
            CancellationActivityModule_ProvideInquiryUrlFactory.create(
                cancellationActivityModuleParam, this.arg0Provider);
        // A new client comes from each get. The manager is memoized, though, so in practice it
        // holds only the one client taken when it is first built.
        this.cancellationClientProvider =
            CancellationClient_Factory.create(
                DaggerApplicationComponentV2.this.provideCancellationApiProvider);
        // DoubleCheck memoizes, so each holder is built at most once per subcomponent. The manager
        // and anything else resolved from this subcomponent then see the same instance.
        this.cancellationLiveDataProvider =
            DoubleCheck.provider(CancellationLiveData_Factory.create());
        this.cancellationReasonsLiveDataProvider =
            DoubleCheck.provider(CancellationReasonsLiveData_Factory.create());
        this.selectedScheduledWalksLiveDataProvider =
            DoubleCheck.provider(SelectedScheduledWalksLiveData_Factory.create());
        this.selectedRecurringWalksLiveDataProvider =
            DoubleCheck.provider(SelectedRecurringWalksLiveData_Factory.create());
        this.selectedReasonLiveDataProvider =
            DoubleCheck.provider(SelectedReasonLiveData_Factory.create());
        // This provider is not memoized. Each get asks the module again, using the activity held
        // by arg0Provider.
        this.provideServiceTypeProvider = CancellationActivityModule_ProvideServiceTypeFactory.create(
            cancellationActivityModuleParam, this.arg0Provider);
          this.userEnteredTextLiveDataProvider =
              DoubleCheck.provider(UserEnteredTextLiveData_Factory.create());
          // Keep this step last in initialize. The factory keeps the provider references passed
          // in, so every field listed here must already be assigned.
          this.cancellationManagerProvider =
            DoubleCheck.provider(
                CancellationManager_Factory.create(
                    provideCancellableUrlProvider,
                    provideInquiryUrlProvider,
                    cancellationClientProvider,
                    cancellationLiveDataProvider,
                    cancellationReasonsLiveDataProvider,
                    DaggerApplicationComponentV2.this.loginHelperProvider,
                    DaggerApplicationComponentV2.this.provideResourcesProvider,
                    selectedScheduledWalksLiveDataProvider,
                    selectedRecurringWalksLiveDataProvider,
                    selectedReasonLiveDataProvider,
                      provideServiceTypeProvider,
                      DaggerApplicationComponentV2.this.providesProvider,
                      userEnteredTextLiveDataProvider));
      }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new dispatching injector is built on every call. Its second map is always empty here, so
      // lookups rely only on the class-keyed map.
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }

    /**
     * Builds a new launcher with new wrappers on every call. The parser inside it takes the
     * current value of apiProvider when the launcher is built.
     */
    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(
          new UriWrapper(),
          deeplinkParser(),
          new ViewHelperWrapper(),
          new MainDeepLinkLoaderWrapper());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      // apiProvider.get() is called on each parser build. Whether that yields a shared Api depends
      // on how apiProvider was set up.
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    /**
     * Base activity members are injected first, then the cancellation-specific ones. The method
     * returns the same instance it was given.
     */
    private CancellationActivity injectCancellationActivity(CancellationActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(
          instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(
          instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(
          instance, DaggerApplicationComponentV2.this.loginHelper());
      // Two separate RoverSchedulers objects are injected: one here and one below, each created
      // with new.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // Because the manager provider is memoized, repeated injection through this subcomponent
      // always receives the same manager.
      CancellationActivity_MembersInjector.injectCancellationManager(
          instance, cancellationManagerProvider.get());
      CancellationActivity_MembersInjector.injectBaseUrlsClient(
          instance, DaggerApplicationComponentV2.this.baseUrlsClientProvider.get());
      CancellationActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      CancellationActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
      CancellationActivity_MembersInjector.injectConfig(
          instance, DaggerApplicationComponentV2.this.configProvider.get());
      return instance;
    }
  }
}
