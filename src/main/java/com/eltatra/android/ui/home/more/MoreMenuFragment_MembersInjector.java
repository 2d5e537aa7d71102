/*
 * Fills the injectable fields of an existing MoreMenuFragment. injectMembers pulls one value from
 * each of three providers. The schedulers and login helper are handed to
 * BaseRoverFragment_MembersInjector, which sets the fields MoreMenuFragment inherits. The
 * presenter is then set directly on the fragment's own field.
 */
package com.eltatra.android.ui.home.more;

import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MoreMenuFragment_MembersInjector implements MembersInjector<MoreMenuFragment> {
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<MoreMenuPresenter> presenterProvider;

  public MoreMenuFragment_MembersInjector(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<MoreMenuPresenter> presenterProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreMenuFragment> create(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<MoreMenuPresenter> presenterProvider) {
    return new MoreMenuFragment_MembersInjector(schedulersProvider, loginHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MoreMenuFragment instance) {
    // Inherited fields are filled before the subclass field, so the base injector's work is
    // complete before presenter is set.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the exact field this method writes.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.home.more.MoreMenuFragment.presenter")
  public static void injectPresenter(MoreMenuFragment instance, MoreMenuPresenter presenter) {
    // Assigned from outside the class, so presenter cannot be private in MoreMenuFragment.
    instance.presenter = presenter;
  }
}
