/*
 * Fills the injectable fields of an InboxFragment. injectMembers resolves each of the four
 * providers once per call and writes the results. The scheduler and login-helper values go through
 * the base fragment's injector, and this class sets the presenter and STC helper directly. The
 * static inject methods let other code set a single field without building this class.
 */
package com.eltatra.android.ui.home.inbox;

import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.messaging.STCHelper;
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
public final class InboxFragment_MembersInjector implements MembersInjector<InboxFragment> {
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<InboxPresenter> presenterProvider;

  private final Provider<STCHelper> stcHelperProvider;

  public InboxFragment_MembersInjector(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<InboxPresenter> presenterProvider, Provider<STCHelper> stcHelperProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.presenterProvider = presenterProvider;
    this.stcHelperProvider = stcHelperProvider;
  }

  public static MembersInjector<InboxFragment> create(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<InboxPresenter> presenterProvider, Provider<STCHelper> stcHelperProvider) {
    return new InboxFragment_MembersInjector(schedulersProvider, loginHelperProvider, presenterProvider, stcHelperProvider);
  }

  @Override
  public void injectMembers(InboxFragment instance) {
    // Inherited fields are set first through the base fragment's injector, and the fragment's own
    // fields follow.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectStcHelper(instance, stcHelperProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.home.inbox.InboxFragment.presenter")
  public static void injectPresenter(InboxFragment instance, InboxPresenter presenter) {
    // This is a plain field assignment, so presenter must be visible to this package rather than
    // private. The annotation records which field is set.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.home.inbox.InboxFragment.stcHelper")
  public static void injectStcHelper(InboxFragment instance, STCHelper stcHelper) {
    // Same direct write as injectPresenter, and a null argument is stored as is.
    instance.stcHelper = stcHelper;
  }
}
