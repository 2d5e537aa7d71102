package com.eltatra.android.injection;

import android.content.Context;
import android.content.res.Resources;
import com.eltatra.android.RoverData;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity_MembersInjector;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationAnalytics;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationAnalytics_Factory;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationPresenter;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationPresenterModule;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationPresenterModule_ProvideAssignmentConfirmationPresenterFactory;
import com.eltatra.android.assignment.confirmation.GroomingBookDialog;
import com.eltatra.android.assignment.confirmation.GroomingBookDialog_Factory;
import com.eltatra.android.assignment.confirmation.GroomingConfirmationPresenter;
import com.eltatra.android.assignment.confirmation.GroomingConfirmationPresenter_Factory;
import com.eltatra.android.assignment.confirmation.GroomingDeclineDialog;
import com.eltatra.android.assignment.confirmation.GroomingDeclineDialog_Factory;
import com.eltatra.android.assignment.confirmation.RoverNowBookDialog;
import com.eltatra.android.assignment.confirmation.RoverNowBookDialog_Factory;
import com.eltatra.android.assignment.confirmation.RoverNowConfirmationPresenter;
import com.eltatra.android.assignment.confirmation.RoverNowConfirmationPresenter_Factory;
import com.eltatra.android.assignment.confirmation.RoverNowDeclineDialog;
import com.eltatra.android.assignment.confirmation.RoverNowDeclineDialog_Factory;
import com.eltatra.android.assignment.confirmation.TimeSelectorBookDialog;
import com.eltatra.android.assignment.confirmation.TimeSelectorBookDialog_Factory;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkCreator_Factory;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeepLinkLauncher_Factory;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.deeplink.DeeplinkParser_Factory;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.images.FileProviderWrapper;
import com.eltatra.android.images.repository.ImageSelectionRepository;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.permissions.RxPermissionRequester;
import com.eltatra.android.reactive.RxActivityResult;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository_Factory;
import com.eltatra.android.ui.conversation.archive.RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment;
import com.eltatra.android.ui.conversation.archive.RoverDialogFragmentActivityModule_StartRoverDialogFragment;
import com.eltatra.android.ui.dashboard.v2.FileWriter;
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog;
import com.eltatra.android.ui.pet.editor.PetEditorActivity;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModuleV2;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModuleV2_ProvidesPetDataFactory;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModuleV2_ProvidesPetEditorPresenterFactory;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModuleV2_ProvidesPetFactory;
import com.eltatra.android.ui.pet.editor.PetEditorActivity_MembersInjector;
import com.eltatra.android.ui.pet.editor.PetEditorPresenter;
import com.eltatra.android.utils.CacheRepository;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.IntentWrapper_Factory;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper_Factory;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.UriWrapper_Factory;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper_Factory;
import com.eltatra.api.Api;
import com.eltatra.api.assignment.AssignmentApi;
import com.eltatra.api.assignment.AssignmentRetrofitClient;
import com.eltatra.api.assignment.AssignmentRetrofitClient_Factory;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.PetDataModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponentV2. The Provider fields below belong to this outer instance. Each
 * activity subcomponent is a non-static inner class, so they all read the same providers through
 * DaggerApplicationComponentV2.this.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<Api> apiProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<AssignmentApi> provideAssignmentApiProvider;

  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<Config> configProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<UIDates> providesProvider;

  private Provider<RoverData> provideRoverDataProvider;

  private Provider<Context> bindContextProvider;

  private Provider<Trackers> provideTrackersProvider;

  private final class AssignmentConfirmationActivitySubcomponentFactory
      implements ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent create(
        AssignmentConfirmationActivity arg0) {
      // A null activity fails here, before any module or subcomponent is built.
      Preconditions.checkNotNull(arg0);
      // Each call builds a fresh module and subcomponent, so two activity instances share only the
      // outer component's providers.
      return new AssignmentConfirmationActivitySubcomponentImpl(new AssignmentConfirmationPresenterModule(), arg0);
    }
  }

  private final class PetEditorActivitySubcomponentFactory
      implements ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent create(PetEditorActivity arg0) {
      // A null activity fails here, before any module or subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new PetEditorActivitySubcomponentImpl(new PetEditorActivityModuleV2(), arg0);
    }
  }

  /**
   * Holds no Provider fields. Every accessor below constructs new objects on each call, so
   * repeated calls never return the same instance.
   */
  private final class PetEditorActivitySubcomponentImpl
      implements ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent {
    private final PetEditorActivityModuleV2 petEditorActivityModuleV2;

    private final PetEditorActivity activity;

    private PetEditorActivitySubcomponentImpl(PetEditorActivityModuleV2 petEditorActivityModuleV2, PetEditorActivity activity) {
      this.petEditorActivityModuleV2 = petEditorActivityModuleV2;
      this.activity = activity;
    }

    private CacheRepository cacheRepository() {
      // Built with the outer component's context rather than the activity, unlike rxActivityResult
      // below.
      return new CacheRepository(DaggerApplicationComponentV2.this.glideBitmapLoader(), new FileWriter(), DaggerApplicationComponentV2.this.useAppContextContext());
    }

    private RxPermissionRequester rxPermissionRequester() {
      return new RxPermissionRequester(DaggerApplicationComponentV2.this.useAppContextContext());
    }

    private FileProviderWrapper fileProviderWrapper() {
      return new FileProviderWrapper(DaggerApplicationComponentV2.this.useAppContextContext());
    }

    private RxActivityResult rxActivityResult() {
      // Bound to the activity captured at creation, not to the instance later passed to inject.
      return new RxActivityResult(activity);
    }

    private ImageSelectionRepository imageSelectionRepository() {
      return new ImageSelectionRepository(fileProviderWrapper(), rxPermissionRequester(), rxActivityResult(), DaggerApplicationComponentV2.this.resources());
    }

    private Pet pet() {
      // The pet is read from the creation-time activity through the module, and petDataModel
      // depends on it.
      return PetEditorActivityModuleV2_ProvidesPetFactory.providesPet(petEditorActivityModuleV2, activity);
    }

    private PetDataModel petDataModel() {
      return PetEditorActivityModuleV2_ProvidesPetDataFactory.providesPetData(petEditorActivityModuleV2, pet(), countryConfiguration());
    }

    private MediaTypeSelectorDialog mediaTypeSelectorDialog() {
      return new MediaTypeSelectorDialog(activity);
    }

    private PetEditorPresenter petEditorPresenter() {
      return PetEditorActivityModuleV2_ProvidesPetEditorPresenterFactory.providesPetEditorPresenter(petEditorActivityModuleV2, imageUploadRepository(), petEditorRepository(), cacheRepository(), mediaTypeSelectorDialog(), imageSelectionRepository(), new RoverSchedulers());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    /**
     * Base-class fields are set first, then the PetEditorActivity fields. Nothing is injected
     * until this runs, so the activity must not read these fields before inject returns.
     */
    private PetEditorActivity injectPetEditorActivity(PetEditorActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      // This launcher is a different instance from the one inside the navigation presenter on the
      // next line, because deepLinkLauncher() builds a new one per call.
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      // A separate RoverSchedulers instance from the one injected at the end of this method.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      PetEditorActivity_MembersInjector.injectPetDataModel(instance, petDataModel());
      // Injects the activity captured by the factory, not the instance argument. If inject
      // received a different object, its activity field would point at the creation-time one.
      PetEditorActivity_MembersInjector.injectActivity(instance, activity);
      PetEditorActivity_MembersInjector.injectCountry(instance, countryConfiguration());
      PetEditorActivity_MembersInjector.injectCatAnnouncementFactory(instance, catAnnouncementFactory());
      PetEditorActivity_MembersInjector.injectPetEditorPresenter(instance, petEditorPresenter());
      PetEditorActivity_MembersInjector.injectRoverData(instance, roverData());
      PetEditorActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    @Override
    public void inject(PetEditorActivity arg0) {
      injectPetEditorActivity(arg0);
    }
  }

  /**
   * Unlike the pet editor subcomponent, this one wires its providers once in the constructor and
   * reuses them for every presenter and dialog.
   */
  private final class AssignmentConfirmationActivitySubcomponentImpl
      implements ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent {
    private Provider<AssignmentRetrofitClient> assignmentRetrofitClientProvider;

    private Provider<AssignmentRequestRepository> assignmentRequestRepositoryProvider;

    private Provider<DeeplinkParser> deeplinkParserProvider;

    private Provider<DeepLinkLauncher> deepLinkLauncherProvider;

    private Provider<DeepLinkCreator> deepLinkCreatorProvider;

    private Provider<AssignmentConfirmationActivity> activityProvider;

    private Provider<AssignmentConfirmationAnalytics> assignmentConfirmationAnalyticsProvider;

    private Provider<RoverNowDeclineDialog> roverNowDeclineDialogProvider;

    private Provider<RoverNowBookDialog> roverNowBookDialogProvider;

    private Provider<RoverNowConfirmationPresenter> roverNowConfirmationPresenterProvider;

    private Provider<GroomingDeclineDialog> groomingDeclineDialogProvider;

    private Provider<GroomingBookDialog> groomingBookDialogProvider;

    private Provider<TimeSelectorBookDialog> timeSelectorBookDialogProvider;

    private Provider<GroomingConfirmationPresenter> groomingConfirmationPresenterProvider;

    private final AssignmentConfirmationPresenterModule assignmentConfirmationPresenterModule;

    private final AssignmentConfirmationActivity activity;

    private AssignmentConfirmationActivitySubcomponentImpl(AssignmentConfirmationPresenterModule assignmentConfirmationPresenterModule, AssignmentConfirmationActivity activity) {
      this.assignmentConfirmationPresenterModule = assignmentConfirmationPresenterModule;
      this.activity = activity;
      // Must run after the fields above are assigned. The later factory calls only read the
      // constructor arguments and outer providers, but assignConfirmationPresenter() reads the
      // module and activity fields.
      initialize(assignmentConfirmationPresenterModule, activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AssignmentConfirmationPresenterModule assignmentConfirmationPresenterModule,
        final AssignmentConfirmationActivity activity) {
      // Later factories take these fields as arguments and keep the reference they are given. Each
      // provider must therefore be assigned above the first line that passes it, or a null
      // provider is captured.
      this.assignmentRetrofitClientProvider = AssignmentRetrofitClient_Factory.create(provideAssignmentApiProvider);
      this.assignmentRequestRepositoryProvider = AssignmentRequestRepository_Factory.create(assignmentRetrofitClientProvider);
      this.deeplinkParserProvider = DeeplinkParser_Factory.create(apiProvider);
      this.deepLinkLauncherProvider = DeepLinkLauncher_Factory.create(UriWrapper_Factory.create(), deeplinkParserProvider, ViewHelperWrapper_Factory.create(), MainDeepLinkLoaderWrapper_Factory.create());
      this.deepLinkCreatorProvider = DeepLinkCreator_Factory.create(UriWrapper_Factory.create(), IntentWrapper_Factory.create());
      // Every get() on this provider returns this same activity, so all dialogs and presenters
      // below share it.
      this.activityProvider = InstanceFactory.create(activity);
      this.assignmentConfirmationAnalyticsProvider = AssignmentConfirmationAnalytics_Factory.create(provideTrackersProvider);
      // The raw cast passes the activity provider where a provider of another declared type is
      // expected. The resulting unchecked warning is suppressed on initialize.
      this.roverNowDeclineDialogProvider = RoverNowDeclineDialog_Factory.create((Provider) activityProvider);
      this.roverNowBookDialogProvider = RoverNowBookDialog_Factory.create((Provider) activityProvider, providesProvider, assignmentConfirmationAnalyticsProvider);
      // Both confirmation presenters get the same shared analytics, launcher, creator and API-key
      // providers. Each gets its own decline and book dialog providers.
      this.roverNowConfirmationPresenterProvider = RoverNowConfirmationPresenter_Factory.create(assignmentRequestRepositoryProvider, provideApiKeyProvider, configProvider, provideResourcesProvider, deepLinkLauncherProvider, deepLinkCreatorProvider, providesProvider, provideRoverDataProvider, experimentClientProvider, (Provider) activityProvider, assignmentConfirmationAnalyticsProvider, roverNowDeclineDialogProvider, roverNowBookDialogProvider, bindContextProvider);
      this.groomingDeclineDialogProvider = GroomingDeclineDialog_Factory.create((Provider) activityProvider);
      this.groomingBookDialogProvider = GroomingBookDialog_Factory.create((Provider) activityProvider, providesProvider, assignmentConfirmationAnalyticsProvider);
      // Only the grooming flow receives a time selector dialog, and it is the only dialog here
      // that also takes resources.
      this.timeSelectorBookDialogProvider = TimeSelectorBookDialog_Factory.create((Provider) activityProvider, provideResourcesProvider, providesProvider);
      this.groomingConfirmationPresenterProvider = GroomingConfirmationPresenter_Factory.create(assignmentRequestRepositoryProvider, provideApiKeyProvider, configProvider, provideResourcesProvider, deepLinkLauncherProvider, deepLinkCreatorProvider, providesProvider, provideRoverDataProvider, experimentClientProvider, (Provider) activityProvider, assignmentConfirmationAnalyticsProvider, groomingDeclineDialogProvider, groomingBookDialogProvider, timeSelectorBookDialogProvider);
    }

    /**
     * Builds a parser directly from apiProvider, separate from deeplinkParserProvider. The
     * launcher injected into the activity is therefore not the one the confirmation presenters
     * receive.
     */
    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private AssignmentConfirmationPresenter assignmentConfirmationPresenter() {
      // Providers are passed instead of instances, so neither confirmation presenter is built
      // until the module calls get() on one. Each get() on these unscoped factories builds a new
      // presenter.
      return AssignmentConfirmationPresenterModule_ProvideAssignmentConfirmationPresenterFactory.provideAssignmentConfirmationPresenter(assignmentConfirmationPresenterModule, activity, roverNowConfirmationPresenterProvider, groomingConfirmationPresenterProvider);
    }

    private AssignmentConfirmationActivity injectAssignmentConfirmationActivity(
        AssignmentConfirmationActivity instance) {
      // Base-class fields are set first, then the AssignmentConfirmationActivity fields. All are
      // assigned before inject returns.
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      // A different DeepLinkLauncher instance from the one built inside navigationPresenter() on
      // the next line.
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      AssignmentConfirmationActivity_MembersInjector.injectPresenter(instance, assignmentConfirmationPresenter());
      // Config is read from the provider once, at injection time. Later changes to what the
      // provider returns do not reach this activity.
      AssignmentConfirmationActivity_MembersInjector.injectConfig(instance, configProvider.get());
      return instance;
    }

    @Override
    public void inject(AssignmentConfirmationActivity arg0) {
      injectAssignmentConfirmationActivity(arg0);
    }
  }

  private final class RoverDialogFragmentActivitySubcomponentImpl
      implements ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent {
    private Provider<RoverDialogFragmentActivityModule_StartRoverDialogFragment.RoverDialogFragmentSubcomponent.Factory> roverDialogFragmentSubcomponentFactoryProvider;

    private Provider<RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment.ArchiveReasonDialogFragmentSubcomponent.Factory> archiveReasonDialogFragmentSubcomponentFactoryProvider;

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }
  }
}
