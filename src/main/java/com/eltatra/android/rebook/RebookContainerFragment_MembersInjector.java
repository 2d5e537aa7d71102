/*
 * Dagger field injector for RebookContainerFragment. It receives the providers at creation and
 * only calls them in injectMembers, after the fragment has been built elsewhere. The inherited
 * fields go through BaseRoverFragment_MembersInjector, and the presenter is written here by direct
 * field assignment. create and the constructor are equivalent, and create only returns the
 * interface type.
 */
package com.eltatra.android.rebook;

import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the two fields inherited from BaseRoverFragment, then the fragment's presenter.
 */
@DaggerGenerated
public final class RebookContainerFragment_MembersInjector implements MembersInjector<RebookContainerFragment> {
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  /**
   * This holds the provider, not the presenter, so the presenter is resolved at each injection
   * rather than when this injector is made.
   */
  private final Provider<RebookContainerPresenter> presenterProvider;

  public RebookContainerFragment_MembersInjector(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RebookContainerPresenter> presenterProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RebookContainerFragment> create(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RebookContainerPresenter> presenterProvider) {
    return new RebookContainerFragment_MembersInjector(schedulersProvider, loginHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RebookContainerFragment instance) {
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    // The presenter is the last field set. If presenterProvider.get() throws, the fragment is left
    // with its base fields filled and no presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.rebook.RebookContainerFragment.presenter")
  public static void injectPresenter(RebookContainerFragment instance, RebookContainerPresenter presenter) {
    instance.presenter = presenter;
  }
}
