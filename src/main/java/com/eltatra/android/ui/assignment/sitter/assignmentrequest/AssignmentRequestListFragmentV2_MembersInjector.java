/*
 * Fills the injectable fields of an AssignmentRequestListFragmentV2 that has already been created,
 * using three providers held since construction. injectMembers first sets the two fields declared
 * on the fragment's base class through BaseRoverFragment_MembersInjector. It then sets the
 * fragment's own presenter field through the static injectPresenter.
 */
package com.eltatra.android.ui.assignment.sitter.assignmentrequest;

import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignmentRequestListFragmentV2_MembersInjector implements MembersInjector<AssignmentRequestListFragmentV2> {
  // Each provider is asked for a value on every injectMembers call, so whether two fragments share
  // an instance depends on the provider's binding, not on this class.
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AssignmentRequestListPresenter> presenterProvider;

  public AssignmentRequestListFragmentV2_MembersInjector(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AssignmentRequestListPresenter> presenterProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssignmentRequestListFragmentV2> create(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AssignmentRequestListPresenter> presenterProvider) {
    return new AssignmentRequestListFragmentV2_MembersInjector(schedulersProvider, loginHelperProvider, presenterProvider);
  }

  // Base-class fields are set before the presenter field. Each provider's get() is evaluated once
  // per call, in the order written.
  @Override
  public void injectMembers(AssignmentRequestListFragmentV2 instance) {
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // The assignment writes the field directly, so presenter must stay a non-private field of
  // AssignmentRequestListFragmentV2 for this to compile.
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2.presenter")
  public static void injectPresenter(AssignmentRequestListFragmentV2 instance,
      AssignmentRequestListPresenter presenter) {
    instance.presenter = presenter;
  }
}
