package com.eltatra.android.injection;
import android.view.LayoutInflater;
import com.google.common.collect.ImmutableMap;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.dialogs.GlobalNotificationDialog;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.cancel.CancelConfirmationFragment;
import com.eltatra.android.ui.assignment.cancel.CancelReasonFragment;
import com.eltatra.android.ui.assignment.cancel.CancelReasonFragment_MembersInjector;
import com.eltatra.android.ui.assignment.cancel.CancelWalkListFragment;
import com.eltatra.android.ui.assignment.cancel.CancelWalkListFragment_MembersInjector;
import com.eltatra.android.ui.assignment.cancel.CancellationActivity;
import com.eltatra.android.ui.assignment.cancel.CancellationLiveData;
import com.eltatra.android.ui.assignment.cancel.CancellationReasonsLiveData;
import com.eltatra.android.ui.assignment.cancel.SelectedReasonLiveData;
import com.eltatra.android.ui.assignment.cancel.SelectedRecurringWalksLiveData;
import com.eltatra.android.ui.assignment.cancel.SelectedScheduledWalksLiveData;
import com.eltatra.android.ui.assignment.cancel.UserEnteredTextLiveData;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationFragmentModule_ContributeConfirmationFragment;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationFragmentModule_ContributeReasonFragment;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationFragmentModule_ContributeWalkListFragment;
import com.eltatra.android.ui.home.FinishedRoverCardDialog;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.home.NavBarActivityModule_AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.home.NavBarActivityModule_InboxFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_InboxPageFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_MoreMenuFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_NavBarPetFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_ReactNativeFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_RebookContainerFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_RebookFragment;
import com.eltatra.android.ui.home.NavBarActivityModule_ServiceSelectionFragment;
import com.eltatra.android.ui.home.NavBarActivity_MembersInjector;
import com.eltatra.android.ui.home.inbox.InboxPageRepository;
import com.eltatra.android.ui.home.inbox.InboxStateManager;
import com.eltatra.android.ui.home.inbox.InboxStateManager_Factory;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated Dagger component for the application.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * These providers belong to the root component, and the inner subcomponent classes read them
   * directly. They must be assigned before any subcomponent injects, or get() would be called on
   * null.
   */
  private Provider<Api> apiProvider;

  private Provider<Config> configProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<STCHelper> sTCHelperProvider;

  private final class NavBarActivitySubcomponentImpl
      implements ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent {
    private final NavBarActivity arg0;

    private final ActivityModule activityModule;

    private Provider<NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent.Factory>
        assignmentRequestListFragmentV2SubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent.Factory>
        inboxFragmentSubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent.Factory>
        inboxPageFragmentSubcomponentFactoryProvider;

    private Provider<InboxStateManager> inboxStateManagerProvider;

    private Provider<NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory>
        moreMenuFragmentSubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.Factory>
        navBarPetFragmentSubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent.Factory>
        reactNativeFragmentSubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent.Factory>
        rebookContainerFragmentSubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent.Factory>
        rebookFragmentSubcomponentFactoryProvider;

    private Provider<NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory>
        serviceSelectionFragmentSubcomponentFactoryProvider;

    /**
     * Built again on every call, so each injected activity gets its own dispatching injector. The
     * factory providers assigned in initialize must already be set before this runs.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.l());
    }

    private GlobalNotificationDialog globalNotificationDialog() {
      // Passes both the activity itself and the application-wide context from the root component,
      // so the dialog can use either one.
      return new GlobalNotificationDialog(notificationRepository(), arg0, DaggerApplicationComponentV2.this.useAppContextContext());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    /**
     * Each call builds a new DeeplinkParser, which calls apiProvider.get() at that moment, so
     * launchers never share a parser.
     */
    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    /**
     * Built again on each call. The provider values are fetched when the repository is
     * constructed, so it keeps the instances that were returned at that time.
     */
    private InboxPageRepository inboxPageRepository() {
      return new InboxPageRepository(DaggerApplicationComponentV2.this.inboxClient(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.uIDates(), configProvider.get(), experimentClientProvider.get(), sTCHelperProvider.get());
    }

    private FinishedRoverCardDialog finishedRoverCardDialog() {
      return new FinishedRoverCardDialog(arg0, DaggerApplicationComponentV2.this.reportCardDataClient(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.countryConfiguration());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final ActivityModule activityModuleParam, final NavBarActivity navBarActivityParam) {
      // Each provider below returns a new, stateless factory on every get(), so no fragment
      // subcomponent is built until a fragment is injected. None of these anonymous providers
      // reads another field, so the order of these assignments can change freely.
      this.inboxPageFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent.Factory get() {
              return new InboxPageFragmentSubcomponentFactory();
            }
          };
      this.inboxFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent.Factory get() {
              return new InboxFragmentSubcomponentFactory();
            }
          };
      this.moreMenuFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory get() {
              return new MoreMenuFragmentSubcomponentFactory();
            }
          };
      this.navBarPetFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_NavBarPetFragment.NavBarPetFragmentSubcomponent.Factory get() {
              return new NBAM_NBPF_NavBarPetFragmentSubcomponentFactory();
            }
          };
      this.rebookContainerFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_RebookContainerFragment.RebookContainerFragmentSubcomponent.Factory get() {
              return new RebookContainerFragmentSubcomponentFactory();
            }
          };
      this.assignmentRequestListFragmentV2SubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent.Factory>() {
            @Override
            public NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent.Factory
                get() {
              return new AssignmentRequestListFragmentV2SubcomponentFactory();
            }
          };
      this.rebookFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_RebookFragment.RebookFragmentSubcomponent.Factory get() {
              return new RebookFragmentSubcomponentFactory();
            }
          };
      this.reactNativeFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent.Factory get() {
              return new ReactNativeFragmentSubcomponentFactory();
            }
          };
      this.serviceSelectionFragmentSubcomponentFactoryProvider =
          new Provider<NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory>() {
            @Override
            public NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.Factory
                get() {
              return new NBAM_SSF_ServiceSelectionFragmentSubcomponentFactory();
            }
          };
      // DoubleCheck wraps the factory so that every get() on this subcomponent returns one
      // InboxStateManager, created on first use under a lock. Without the wrapper, each caller
      // would get its own instance. The instance lives as long as this NavBarActivity
      // subcomponent, not as long as the application.
      this.inboxStateManagerProvider =
          DoubleCheck.provider(InboxStateManager_Factory.create());
    }

    /**
     * Fields declared on BaseRoverActivity are set first, then those of NavBarActivity, so
     * subclass members are injected after the base ones. Each call builds new launcher, presenter
     * and view model objects; only values taken from providers can be shared with other objects.
     */
    private NavBarActivity injectNavBarActivity(NavBarActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(
          instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(
          instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(
          instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(
          instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(
          instance, DaggerApplicationComponentV2.this.loginHelper());
      // A new RoverSchedulers is created for each injected activity, so this binding never shares
      // a schedulers object between screens.
      BaseRoverActivity_MembersInjector.injectSchedulers(
          instance, new RoverSchedulers());
      NavBarActivity_MembersInjector.injectViewModel(
          instance, navBarViewModel());
      NavBarActivity_MembersInjector.injectStcHelper(
          instance, sTCHelperProvider.get());
      return instance;
    }

    private LayoutInflater layoutInflater() {
      // The inflater comes through activityModule for this NavBarActivity, so it is tied to this
      // activity rather than to the application.
      return ActivityModule_ProvideLayoutInflaterFactory.provideLayoutInflater(activityModule, arg0);
    }
  }

  private final class CancellationActivitySubcomponentImpl
      implements ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent {
    private Provider<CancellationLiveData> cancellationLiveDataProvider;

    private Provider<CancellationReasonsLiveData> cancellationReasonsLiveDataProvider;

    private Provider<SelectedReasonLiveData> selectedReasonLiveDataProvider;

    private Provider<SelectedRecurringWalksLiveData> selectedRecurringWalksLiveDataProvider;

    private Provider<SelectedScheduledWalksLiveData> selectedScheduledWalksLiveDataProvider;

    private Provider<UserEnteredTextLiveData> userEnteredTextLiveDataProvider;

    private final class CancelWalkListFragmentSubcomponentFactory
        implements CancellationFragmentModule_ContributeWalkListFragment.CancelWalkListFragmentSubcomponent.Factory {
      @Override
      public CancellationFragmentModule_ContributeWalkListFragment.CancelWalkListFragmentSubcomponent create(
          CancelWalkListFragment arg0) {
        // A null fragment fails here with a NullPointerException before any subcomponent exists.
        // The constructor ignores its argument, so this check is the only place the value is used.
        Preconditions.checkNotNull(arg0);
        return new CancelWalkListFragmentSubcomponentImpl(arg0);
      }
    }

    private final class CancelWalkListFragmentSubcomponentImpl
        implements CancellationFragmentModule_ContributeWalkListFragment.CancelWalkListFragmentSubcomponent {
      /**
       * The fragment is not stored. At inject time, every value comes from the enclosing activity
       * subcomponent or from the root component.
       */
      private CancelWalkListFragmentSubcomponentImpl(CancelWalkListFragment arg0) {}

      @Override
      public void inject(CancelWalkListFragment cancelWalkListFragment) {
        injectCancelWalkListFragment(cancelWalkListFragment);
      }

      private CancelWalkListFragment injectCancelWalkListFragment(
          CancelWalkListFragment instance) {
        // Base fragment members are set before the fragment-specific ones, in the same
        // superclass-first order used for activities.
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(
            instance, DaggerApplicationComponentV2.this.loginHelper());
        // These LiveData values come from providers held by the enclosing
        // CancellationActivitySubcomponentImpl, not from the fragment itself.
        CancelWalkListFragment_MembersInjector.injectCancellationLiveData(
            instance, cancellationLiveDataProvider.get());
        CancelWalkListFragment_MembersInjector.injectSelectedScheduledWalksLiveData(
            instance, selectedScheduledWalksLiveDataProvider.get());
        CancelWalkListFragment_MembersInjector.injectSelectedRecurringWalksLiveData(
            instance, selectedRecurringWalksLiveDataProvider.get());
        return instance;
      }
    }

    private final class CancelReasonFragmentSubcomponentImpl
        implements CancellationFragmentModule_ContributeReasonFragment.CancelReasonFragmentSubcomponent {
      private CancelReasonFragmentSubcomponentImpl(CancelReasonFragment arg0) {}

      @Override
      public void inject(CancelReasonFragment cancelReasonFragment) {
        injectCancelReasonFragment(cancelReasonFragment);
      }

      private CancelReasonFragment injectCancelReasonFragment(CancelReasonFragment instance) {
        // The same base members are set first here, followed by the reason fragment's own LiveData
        // values and service type.
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(
            instance, DaggerApplicationComponentV2.this.loginHelper());
        CancelReasonFragment_MembersInjector.injectCancellationReasonsLiveData(
            instance, cancellationReasonsLiveDataProvider.get());
        CancelReasonFragment_MembersInjector.injectSelectedReasonLiveData(
            instance, selectedReasonLiveDataProvider.get());
        CancelReasonFragment_MembersInjector.injectUserEnteredTextLiveData(
            instance, userEnteredTextLiveDataProvider.get());
        CancelReasonFragment_MembersInjector.injectServiceType(
            instance, serviceTypeSlug());
        return instance;
      }
    }

    private final class CancelReasonFragmentSubcomponentFactory
        implements CancellationFragmentModule_ContributeReasonFragment.CancelReasonFragmentSubcomponent.Factory {
      @Override
      public CancellationFragmentModule_ContributeReasonFragment.CancelReasonFragmentSubcomponent create(
          CancelReasonFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CancelReasonFragmentSubcomponentImpl(arg0);
      }
    }

    private final class CancelConfirmationFragmentSubcomponentFactory
        implements CancellationFragmentModule_ContributeConfirmationFragment.CancelConfirmationFragmentSubcomponent.Factory {
      @Override
      public CancellationFragmentModule_ContributeConfirmationFragment.CancelConfirmationFragmentSubcomponent create(
          CancelConfirmationFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CancelConfirmationFragmentSubcomponentImpl(arg0);
      }
    }

    private final class CancelConfirmationFragmentSubcomponentImpl
        implements CancellationFragmentModule_ContributeConfirmationFragment.CancelConfirmationFragmentSubcomponent {
      @Override
      public void inject(CancelConfirmationFragment cancelConfirmationFragment) {
        injectCancelConfirmationFragment(cancelConfirmationFragment);
      }
    }
  }

  private final class CancellationActivitySubcomponentFactory
      implements ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent create(
        CancellationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Every activity gets a new CancellationActivityModule, so module state is never carried
      // from one CancellationActivity to another.
      return new CancellationActivitySubcomponentImpl(new CancellationActivityModule(), arg0);
    }
  }
}
