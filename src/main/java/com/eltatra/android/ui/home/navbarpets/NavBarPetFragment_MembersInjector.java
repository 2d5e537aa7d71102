/*
 * Injects three fields into an existing NavBarPetFragment: its presenter, a remote logger and the
 * schedulers. injectMembers pulls one value from each provider and hands it to a static setter per
 * field. The static setters can also be called on their own to set a single field. None of these
 * fields is inherited, so no base-class injector is involved.
 */
package com.eltatra.android.ui.home.navbarpets;

import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.LogManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NavBarPetFragment_MembersInjector implements MembersInjector<NavBarPetFragment> {
  /**
   * Supplies the presenter. This can be NavBarPetPresenter_Factory, which also fills the
   * presenter's experimentClient.
   */
  private final Provider<NavBarPetPresenter> presenterProvider;

  private final Provider<LogManager.RemoteLoggerImpl> logProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  public NavBarPetFragment_MembersInjector(Provider<NavBarPetPresenter> presenterProvider,
      Provider<LogManager.RemoteLoggerImpl> logProvider, Provider<RoverSchedulers> roverSchedulersProvider) {
    this.presenterProvider = presenterProvider;
    this.logProvider = logProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  public static MembersInjector<NavBarPetFragment> create(
      Provider<NavBarPetPresenter> presenterProvider, Provider<LogManager.RemoteLoggerImpl> logProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new NavBarPetFragment_MembersInjector(presenterProvider, logProvider, roverSchedulersProvider);
  }

  @Override
  public void injectMembers(NavBarPetFragment instance) {
    // The fields are set in declaration order: presenter, then log, then schedulers. Each provider
    // is called once per injection.
    injectPresenter(instance, presenterProvider.get());
    injectLog(instance, logProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
  }

  /**
   * Writes the presenter field directly, so that field cannot be private.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.home.navbarpets.NavBarPetFragment.presenter")
  public static void injectPresenter(NavBarPetFragment instance, NavBarPetPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets the fragment's log field to the nested LogManager.RemoteLoggerImpl type, not a general
   * logger interface.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.home.navbarpets.NavBarPetFragment.log")
  public static void injectLog(NavBarPetFragment instance, LogManager.RemoteLoggerImpl log) {
    instance.log = log;
  }

  /**
   * Last of the three setters. After it returns, all injected fields of the fragment are non-null,
   * as long as the providers returned non-null values.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.home.navbarpets.NavBarPetFragment.roverSchedulers")
  public static void injectRoverSchedulers(NavBarPetFragment instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }
}
