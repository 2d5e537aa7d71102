/*
 * Fills the injected fields of a StartAdHocVisitFragment. injectMembers first sets the schedulers
 * and login helper through BaseRoverFragment_MembersInjector's static methods, since those fields
 * are handled by that injector. It then sets the fragment's own presenter and deep link launcher
 * through this class's static methods. Each value comes from a provider stored at construction and
 * fetched only when injectMembers runs.
 */
package com.eltatra.android.ui.dashboard.v2.adhoc;

import com.eltatra.android.deeplink.DeepLinkLauncher;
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
public final class StartAdHocVisitFragment_MembersInjector implements MembersInjector<StartAdHocVisitFragment> {
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<StartAdHocVisitPresenter> presenterProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  public StartAdHocVisitFragment_MembersInjector(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<StartAdHocVisitPresenter> presenterProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.presenterProvider = presenterProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
  }

  // create and the constructor take the providers in the same order the fields are injected:
  // schedulers, login helper, presenter, deep link launcher.
  public static MembersInjector<StartAdHocVisitFragment> create(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<StartAdHocVisitPresenter> presenterProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    return new StartAdHocVisitFragment_MembersInjector(schedulersProvider, loginHelperProvider, presenterProvider, deepLinkLauncherProvider);
  }

  @Override
  public void injectMembers(StartAdHocVisitFragment instance) {
    // Base-class fields are set before the fragment's own. The base injector's methods are reused
    // here, so this class does not write those fields itself.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
  }

  // Writes directly to the fragment's presenter field; each call replaces the value set before.
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitFragment.presenter")
  public static void injectPresenter(StartAdHocVisitFragment instance,
      StartAdHocVisitPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitFragment.deepLinkLauncher")
  public static void injectDeepLinkLauncher(StartAdHocVisitFragment instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }
}
