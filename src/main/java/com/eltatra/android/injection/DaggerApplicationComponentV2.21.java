package com.eltatra.android.injection;

import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity_MembersInjector;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsPresenter;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsRepository;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.settings.StyleGuideDesignSystem;
import com.eltatra.android.settings.StyleGuideHomeActivity;
import com.eltatra.android.settings.StyleGuideRDrawerActivity;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.cancel.CancellationActivity;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationFragmentModule_ContributeConfirmationFragment;
import com.eltatra.android.ui.assignment.sitter.GroomingBookedConfirmationActivity;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonDialogFragment;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonDialogFragment_MembersInjector;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonRepository;
import com.eltatra.android.ui.conversation.archive.RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment;
import com.eltatra.android.ui.conversation.archive.RoverDialogFragmentActivityModule_StartRoverDialogFragment;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.assignment.AssignmentRetrofitClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * These warnings are suppressed because the raw and unchecked types in this class come from the
 * injection framework's wiring.
 */
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  // Shared by every deep link parser built in the activity subcomponents.
  private Provider<Api> apiProvider;

  // Read each time a PermissionRequestHandler is built.
  private Provider<DeviceHelper> deviceHelperProvider;

  // Read once per activity injection and assigned directly to the activity.
  private Provider<ExperimentClient> experimentClientProvider;

  // Each factory checks only for null and then wraps the argument; it keeps no state, so one
  // factory can create any number of subcomponents.
  private final class RoverDialogFragmentActivitySubcomponentFactory implements ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent.Factory {
    private RoverDialogFragmentActivitySubcomponentFactory(
        ) {
    }

    @Override
    public ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent create(
        RoverDialogFragmentActivity roverDialogFragmentActivity) {
      // A null activity fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(roverDialogFragmentActivity);
      return new RoverDialogFragmentActivitySubcomponentImpl(roverDialogFragmentActivity);
    }
  }

  // This holds the factories for the two dialog fragments shown inside
  // RoverDialogFragmentActivity. Being non-static inner classes, they can reach the outer
  // component's providers.
  private final class RoverDialogFragmentActivitySubcomponentImpl implements ContributeActivityModule_ArchiveReasonDialogActivity.RoverDialogFragmentActivitySubcomponent {
    /**
     * The activity argument is not stored, because nothing in this subcomponent's bindings reads
     * it.
     */
    private RoverDialogFragmentActivitySubcomponentImpl(
        RoverDialogFragmentActivity roverDialogFragmentActivity) {

    }

    private final class ArchiveReasonDialogFragmentSubcomponentFactory implements RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment.ArchiveReasonDialogFragmentSubcomponent.Factory {
      private ArchiveReasonDialogFragmentSubcomponentFactory(
          ) {
      }

      @Override
      public RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment.ArchiveReasonDialogFragmentSubcomponent create(
          ArchiveReasonDialogFragment archiveReasonDialogFragment) {
        Preconditions.checkNotNull(archiveReasonDialogFragment);
        return new ArchiveReasonDialogFragmentSubcomponentImpl(archiveReasonDialogFragment);
      }
    }

    private final class ArchiveReasonDialogFragmentSubcomponentImpl implements RoverDialogFragmentActivityModule_StartArchiveReasonDialogFragment.ArchiveReasonDialogFragmentSubcomponent {

      private ArchiveReasonDialogFragmentSubcomponentImpl(ArchiveReasonDialogFragment archiveReasonDialogFragment) {

      }

      @Override
      public void inject(ArchiveReasonDialogFragment archiveReasonDialogFragment) {
        injectArchiveReasonDialogFragment(archiveReasonDialogFragment);
      }

      /**
       * Sets only the archive reason presenter, and returns the same instance it was given so the
       * call can be chained.
       */
      private ArchiveReasonDialogFragment injectArchiveReasonDialogFragment(
          ArchiveReasonDialogFragment instance) {
        ArchiveReasonDialogFragment_MembersInjector.injectArchiveReasonPresenter(instance, archiveReasonPresenter());
        return instance;
      }

      /**
       * A new repository is built on each call, so callers never share client instances through
       * it.
       */
      private ArchiveReasonRepository archiveReasonRepository() {
        return new ArchiveReasonRepository(archiveReasonClient(), conversationsClient());
      }
    }

    private final class RoverDialogFragmentSubcomponentFactory implements RoverDialogFragmentActivityModule_StartRoverDialogFragment.RoverDialogFragmentSubcomponent.Factory {
      private RoverDialogFragmentSubcomponentFactory(
          ) {
      }

      @Override
      public RoverDialogFragmentActivityModule_StartRoverDialogFragment.RoverDialogFragmentSubcomponent create(
          RoverDialogFragment roverDialogFragment) {
        Preconditions.checkNotNull(roverDialogFragment);
        return new RoverDialogFragmentSubcomponentImpl(roverDialogFragment);
      }
    }

    private final class RoverDialogFragmentSubcomponentImpl implements RoverDialogFragmentActivityModule_StartRoverDialogFragment.RoverDialogFragmentSubcomponent {

      private RoverDialogFragmentSubcomponentImpl(RoverDialogFragment roverDialogFragment) {

      }

      /**
       * Leaves the fragment untouched, because this subcomponent has no members to inject into
       * RoverDialogFragment.
       */
      @Override
      public void inject(RoverDialogFragment roverDialogFragment) {
      }
    }
  }

  private final class GroomingBookedConfirmationActivitySubcomponentFactory implements ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.Factory {
    private GroomingBookedConfirmationActivitySubcomponentFactory(
        ) {
    }

    @Override
    public ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent create(
        GroomingBookedConfirmationActivity groomingBookedConfirmationActivity) {
      Preconditions.checkNotNull(groomingBookedConfirmationActivity);
      return new GroomingBookedConfirmationActivitySubcomponentImpl(groomingBookedConfirmationActivity);
    }
  }

  // Shares the base activity wiring with the style guide subcomponents below, and each keeps its
  // own private copy of the helper methods.
  private final class GroomingBookedConfirmationActivitySubcomponentImpl implements ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent {

    private GroomingBookedConfirmationActivitySubcomponentImpl(GroomingBookedConfirmationActivity groomingBookedConfirmationActivity) {

    }

    @Override
    public void inject(GroomingBookedConfirmationActivity groomingBookedConfirmationActivity) {
      injectGroomingBookedConfirmationActivity(groomingBookedConfirmationActivity);
    }

    /**
     * Every call builds a fresh graph, because none of the helpers below caches its result.
     * deepLinkLauncher() runs once for line 160 and again inside navigationPresenter(), so the
     * activity ends up holding two distinct DeepLinkLauncher instances, each with its own
     * DeeplinkParser.
     */
    private GroomingBookedConfirmationActivity injectGroomingBookedConfirmationActivity(
        GroomingBookedConfirmationActivity instance) {
      // Only the base activity fields are set here, in this fixed order, and nothing specific to
      // this activity. Anything reading a field during injection sees only the fields set on
      // earlier lines.
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      // This builds its own DeepLinkCreator and DeepLinkLauncher, separate from the launcher
      // injected on line 160.
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      // The outer provider is asked on each injection; whether every activity gets the same
      // ExperimentClient depends on how that provider is bound.
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      // A new RoverSchedulers is created per injection, so instances are never shared between
      // activities.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    /**
     * Reads the outer apiProvider each time a parser is built.
     */
    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    /**
     * DeviceHelper comes from the outer provider, while a new AndroidPermissionsWrapper is created
     * per handler.
     */
    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }
  }

  private final class StyleGuideDesignSystemSubcomponentFactory implements ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent.Factory {
    private StyleGuideDesignSystemSubcomponentFactory(
        ) {
    }

    @Override
    public ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent create(
        StyleGuideDesignSystem styleGuideDesignSystem) {
      Preconditions.checkNotNull(styleGuideDesignSystem);
      return new StyleGuideDesignSystemSubcomponentImpl(styleGuideDesignSystem);
    }
  }

  private final class StyleGuideDesignSystemSubcomponentImpl implements ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent {

    private StyleGuideDesignSystemSubcomponentImpl(StyleGuideDesignSystem styleGuideDesignSystem) {

    }

    @Override
    public void inject(StyleGuideDesignSystem styleGuideDesignSystem) {
      injectStyleGuideDesignSystem(styleGuideDesignSystem);
    }

    /**
     * Same base activity injection sequence as the grooming confirmation activity, with no members
     * specific to this activity.
     */
    private StyleGuideDesignSystem injectStyleGuideDesignSystem(StyleGuideDesignSystem instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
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
  }

  private final class StyleGuideHomeActivitySubcomponentFactory implements ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent.Factory {
    private StyleGuideHomeActivitySubcomponentFactory(
        ) {
    }

    @Override
    public ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent create(
        StyleGuideHomeActivity styleGuideHomeActivity) {
      Preconditions.checkNotNull(styleGuideHomeActivity);
      return new StyleGuideHomeActivitySubcomponentImpl(styleGuideHomeActivity);
    }
  }

  private final class StyleGuideHomeActivitySubcomponentImpl implements ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent {

    private StyleGuideHomeActivitySubcomponentImpl(StyleGuideHomeActivity styleGuideHomeActivity) {

    }

    @Override
    public void inject(StyleGuideHomeActivity styleGuideHomeActivity) {
      injectStyleGuideHomeActivity(styleGuideHomeActivity);
    }

    /**
     * Same base activity injection sequence, and the helpers below again build new objects on
     * every call.
     */
    private StyleGuideHomeActivity injectStyleGuideHomeActivity(StyleGuideHomeActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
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
  }

  private final class StyleGuideRDrawerActivitySubcomponentFactory implements ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent.Factory {
    private StyleGuideRDrawerActivitySubcomponentFactory(
        ) {
    }

    @Override
    public ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent create(
        StyleGuideRDrawerActivity styleGuideRDrawerActivity) {
      Preconditions.checkNotNull(styleGuideRDrawerActivity);
      return new StyleGuideRDrawerActivitySubcomponentImpl(styleGuideRDrawerActivity);
    }
  }

  private final class StyleGuideRDrawerActivitySubcomponentImpl implements ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent {

    private StyleGuideRDrawerActivitySubcomponentImpl(
        StyleGuideRDrawerActivity styleGuideRDrawerActivity) {

    }

    @Override
    public void inject(StyleGuideRDrawerActivity styleGuideRDrawerActivity) {
      injectStyleGuideRDrawerActivity(styleGuideRDrawerActivity);
    }

    /**
     * Same base activity injection sequence, with the same duplicated DeepLinkLauncher through
     * navigationPresenter().
     */
    private StyleGuideRDrawerActivity injectStyleGuideRDrawerActivity(
        StyleGuideRDrawerActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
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
  }

  private final class AssignmentUnitDetailsActivitySubcomponentFactory implements ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.Factory {
    private AssignmentUnitDetailsActivitySubcomponentFactory(
        ) {
    }

    @Override
    public ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent create(
        AssignmentUnitDetailsActivity assignmentUnitDetailsActivity) {
      Preconditions.checkNotNull(assignmentUnitDetailsActivity);
      return new AssignmentUnitDetailsActivitySubcomponentImpl(assignmentUnitDetailsActivity);
    }
  }

  // This is the only activity subcomponent here that injects a member beyond the BaseRoverActivity
  // set.
  private final class AssignmentUnitDetailsActivitySubcomponentImpl implements ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent {

    private AssignmentUnitDetailsActivitySubcomponentImpl(
        AssignmentUnitDetailsActivity assignmentUnitDetailsActivity) {

    }

    @Override
    public void inject(AssignmentUnitDetailsActivity assignmentUnitDetailsActivity) {
      injectAssignmentUnitDetailsActivity(assignmentUnitDetailsActivity);
    }

    private AssignmentUnitDetailsActivity injectAssignmentUnitDetailsActivity(
        AssignmentUnitDetailsActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // The subclass field is injected after all BaseRoverActivity fields, so the presenter is
      // assigned only once the base members are in place.
      AssignmentUnitDetailsActivity_MembersInjector.injectAssignmentUnitDetailsPresenter(instance, assignmentUnitDetailsPresenter());
      return instance;
    }

    /**
     * Each presenter gets its own chain of repository, client and API object, because nothing in
     * this chain is cached.
     */
    private AssignmentRetrofitClient assignmentRetrofitClient() {
      return new AssignmentRetrofitClient(assignmentApi());
    }

    private AssignmentUnitDetailsRepository assignmentUnitDetailsRepository() {
      return new AssignmentUnitDetailsRepository(assignmentRetrofitClient());
    }

    /**
     * The presenter takes the repository and a context. A new one is created per injection, so
     * state held in it does not outlive the activity instance.
     */
    private AssignmentUnitDetailsPresenter assignmentUnitDetailsPresenter() {
      return new AssignmentUnitDetailsPresenter(assignmentUnitDetailsRepository(), context());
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
  }

  // Unlike the other subcomponents, this one holds providers as fields rather than building each
  // dependency inline.
  private final class CancellationActivitySubcomponentImpl implements ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent {
    /**
     * Supplies the CancellationActivity that this subcomponent was created for.
     */
    private Provider<CancellationActivity> arg0Provider;

    /**
     * Supplies the factory used to create the cancel confirmation fragment subcomponent.
     */
    private Provider<CancellationFragmentModule_ContributeConfirmationFragment.CancelConfirmationFragmentSubcomponent.Factory> cancelConfirmationFragmentSubcomponentFactoryProvider;
  }
}
