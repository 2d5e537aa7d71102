/*
 * Dagger field injector for RebookFragment. It stores four providers at construction and, on each
 * injectMembers call, asks each of them once for a value and writes the values into the fragment's
 * fields. The two base fields are handled by BaseRoverFragment_MembersInjector, and the presenter
 * and adapter are assigned here by the static helpers. The fragment's fields are written directly,
 * so they must be visible from this package.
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
 * Sets the two fields inherited from BaseRoverFragment, then the fragment's presenter and adapter.
 */
@DaggerGenerated
public final class RebookFragment_MembersInjector implements MembersInjector<RebookFragment> {
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RebookPresenter> presenterProvider;

  /**
   * The adapter is provided separately from the presenter, and nothing here links the two. Any
   * wiring between them has to happen inside the fragment after injection.
   */
  private final Provider<RebookAdapter> adapterProvider;

  public RebookFragment_MembersInjector(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RebookPresenter> presenterProvider,
      Provider<RebookAdapter> adapterProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RebookFragment> create(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RebookPresenter> presenterProvider,
      Provider<RebookAdapter> adapterProvider) {
    return new RebookFragment_MembersInjector(schedulersProvider, loginHelperProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RebookFragment instance) {
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The adapter is set last. A failure in an earlier get() stops before the adapter is assigned.
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.rebook.RebookFragment.presenter")
  public static void injectPresenter(RebookFragment instance, RebookPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.eltatra.android.rebook.RebookFragment.adapter")
  public static void injectAdapter(RebookFragment instance, RebookAdapter adapter) {
    instance.adapter = adapter;
  }
}
