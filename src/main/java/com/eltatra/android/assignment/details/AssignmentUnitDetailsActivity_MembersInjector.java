/*
 * Fills the injected fields of an AssignmentUnitDetailsActivity after the activity already exists,
 * because Android creates activities itself and cannot pass them constructor arguments.
 * injectMembers first sets seven values through the static helpers of
 * BaseRoverActivity_MembersInjector. It then sets the activity's own presenter field through
 * injectAssignmentUnitDetailsPresenter. The providers are stored at construction and only called
 * during injectMembers, so each injection pulls the values current at that time.
 */
package com.eltatra.android.assignment.details;

import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignmentUnitDetailsActivity_MembersInjector implements MembersInjector<AssignmentUnitDetailsActivity> {
  // Supplies the dagger.android dispatcher that the base activity receives for injecting other
  // Android components.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  // This is the only provider used for a field declared on this activity. The other seven feed the
  // base-class helpers.
  private final Provider<AssignmentUnitDetailsPresenter> assignmentUnitDetailsPresenterProvider;

  // Stores all eight providers unresolved. The parameter order must match create, which forwards
  // its arguments positionally.
  public AssignmentUnitDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<AssignmentUnitDetailsPresenter> assignmentUnitDetailsPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.assignmentUnitDetailsPresenterProvider = assignmentUnitDetailsPresenterProvider;
  }

  // Returns the injector typed only as MembersInjector, so callers depend on nothing but
  // injectMembers.
  public static MembersInjector<AssignmentUnitDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<AssignmentUnitDetailsPresenter> assignmentUnitDetailsPresenterProvider) {
    return new AssignmentUnitDetailsActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, assignmentUnitDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(AssignmentUnitDetailsActivity instance) {
    // Sets the base-class fields first, always in this order, and the activity's own presenter
    // field last. Each provider's get() is called here, at injection time.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    injectAssignmentUnitDetailsPresenter(instance, assignmentUnitDetailsPresenterProvider.get());
  }

  // Assigns the field directly, so assignmentUnitDetailsPresenter must stay non-private and
  // visible from this package. The annotation names the exact field this method writes. There is
  // no null check, so whatever the caller passes is stored as is.
  @InjectedFieldSignature("com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity.assignmentUnitDetailsPresenter")
  public static void injectAssignmentUnitDetailsPresenter(AssignmentUnitDetailsActivity instance,
      AssignmentUnitDetailsPresenter assignmentUnitDetailsPresenter) {
    instance.assignmentUnitDetailsPresenter = assignmentUnitDetailsPresenter;
  }
}
