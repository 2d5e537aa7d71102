/*
 * Supplies the AssignmentConfirmationPresenter by calling an instance method on
 * AssignmentConfirmationPresenterModule. On each get(), only the activity is resolved up front.
 * The two concrete presenter Providers are passed through unresolved, so the module decides which
 * of them, if any, to ask for. The module's result is checked for null before it is returned.
 */
package com.eltatra.android.assignment.confirmation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AssignmentConfirmationPresenterModule_ProvideAssignmentConfirmationPresenterFactory implements Factory<AssignmentConfirmationPresenter> {
  /**
   * Held as an object rather than referenced statically, because the provision method is an
   * instance method that is called on it.
   */
  private final AssignmentConfirmationPresenterModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<RoverNowConfirmationPresenter> roverNowConfirmationPresenterProvider;

  private final Provider<GroomingConfirmationPresenter> groomingConfirmationPresenterProvider;

  public AssignmentConfirmationPresenterModule_ProvideAssignmentConfirmationPresenterFactory(
      AssignmentConfirmationPresenterModule module, Provider<FragmentActivity> activityProvider,
      Provider<RoverNowConfirmationPresenter> roverNowConfirmationPresenterProvider,
      Provider<GroomingConfirmationPresenter> groomingConfirmationPresenterProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.roverNowConfirmationPresenterProvider = roverNowConfirmationPresenterProvider;
    this.groomingConfirmationPresenterProvider = groomingConfirmationPresenterProvider;
  }

  @Override
  public AssignmentConfirmationPresenter get() {
    // Passing Providers instead of values means no concrete presenter is built here. For example,
    // a presenter whose Provider the module never calls get() on is never constructed, and neither
    // are its dependencies.
    return provideAssignmentConfirmationPresenter(module, activityProvider.get(), roverNowConfirmationPresenterProvider, groomingConfirmationPresenterProvider);
  }

  public static AssignmentConfirmationPresenterModule_ProvideAssignmentConfirmationPresenterFactory create(
      AssignmentConfirmationPresenterModule module, Provider<FragmentActivity> activityProvider,
      Provider<RoverNowConfirmationPresenter> roverNowConfirmationPresenterProvider,
      Provider<GroomingConfirmationPresenter> groomingConfirmationPresenterProvider) {
    return new AssignmentConfirmationPresenterModule_ProvideAssignmentConfirmationPresenterFactory(module, activityProvider, roverNowConfirmationPresenterProvider, groomingConfirmationPresenterProvider);
  }

  public static AssignmentConfirmationPresenter provideAssignmentConfirmationPresenter(
      AssignmentConfirmationPresenterModule instance, FragmentActivity activity,
      Provider<RoverNowConfirmationPresenter> roverNowConfirmationPresenter,
      Provider<GroomingConfirmationPresenter> groomingConfirmationPresenter) {
    // A non-null result from the module is returned unchanged. A null result throws
    // NullPointerException instead of handing null to whatever asked for the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentConfirmationPresenter(activity, roverNowConfirmationPresenter, groomingConfirmationPresenter));
  }
}
