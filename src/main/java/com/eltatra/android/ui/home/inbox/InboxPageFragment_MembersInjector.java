/*
 * Fills the injectable fields of an InboxPageFragment by resolving three providers in
 * injectMembers. The scheduler and login-helper values go through the base fragment's injector,
 * and injectPresenter writes the presenter directly. Each injectMembers call asks every provider
 * again, so injecting the same fragment twice reassigns all three fields.
 */
package com.eltatra.android.ui.home.inbox;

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
public final class InboxPageFragment_MembersInjector implements MembersInjector<InboxPageFragment> {
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<InboxPagePresenter> presenterProvider;

  public InboxPageFragment_MembersInjector(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<InboxPagePresenter> presenterProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InboxPageFragment> create(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<InboxPagePresenter> presenterProvider) {
    return new InboxPageFragment_MembersInjector(schedulersProvider, loginHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InboxPageFragment instance) {
    // Inherited fields are set first through the base fragment's injector, and the page fragment's
    // own presenter follows.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.home.inbox.InboxPageFragment.presenter")
  public static void injectPresenter(InboxPageFragment instance, InboxPagePresenter presenter) {
    // Writes the field directly, so presenter must not be private. The annotation names the field
    // being filled.
    instance.presenter = presenter;
  }
}
