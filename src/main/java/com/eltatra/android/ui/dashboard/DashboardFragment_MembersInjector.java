/*
 * Fills the injected fields of a DashboardFragment from six providers. The providers are stored by
 * create or the constructor. injectMembers then takes one value from each provider and hands it to
 * a static setter, which assigns the matching field. Each static setter can also be called alone
 * to set one field without touching the others. Nothing is cached here, so every injectMembers
 * call asks each provider again.
 */
package com.eltatra.android.ui.dashboard;

import android.view.LayoutInflater;

import com.eltatra.android.config.Config;
import com.eltatra.android.ui.dashboard.today.TodayDashboardPresenter;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  /**
   * Holds how to obtain each dependency rather than the dependency itself, so a value is only
   * produced when injectMembers runs.
   */
  private final Provider<Config> configProvider;

  private final Provider<TodayDashboardPresenter> todayDashboardPresenterProvider;

  private final Provider<NotificationPresenter> notificationPresenterProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  /**
   * Supplies the LayoutInflater for the field named injectInflater; the setter below keeps that
   * name, which gives injectInjectInflater.
   */
  private final Provider<LayoutInflater> injectInflaterProvider;

  public DashboardFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<TodayDashboardPresenter> todayDashboardPresenterProvider,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<LayoutInflater> injectInflaterProvider) {
    this.configProvider = configProvider;
    this.todayDashboardPresenterProvider = todayDashboardPresenterProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.injectInflaterProvider = injectInflaterProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<DashboardFragment> create(
      Provider<Config> configProvider,
      Provider<TodayDashboardPresenter> todayDashboardPresenterProvider,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<LayoutInflater> injectInflaterProvider) {
    return new DashboardFragment_MembersInjector(configProvider, todayDashboardPresenterProvider, notificationPresenterProvider, roverSchedulersProvider, countryConfigurationProvider, injectInflaterProvider);
  }

  /**
   * Sets the six fields in a fixed order, config first and injectInflater last. Each provider's
   * get runs just before its field is assigned, so a provider that throws leaves the later fields
   * unset.
   */
  @Override
  public void injectMembers(DashboardFragment instance) {
    injectConfig(instance, configProvider.get());
    injectTodayDashboardPresenter(instance, todayDashboardPresenterProvider.get());
    injectNotificationPresenter(instance, notificationPresenterProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
    injectCountryConfiguration(instance, countryConfigurationProvider.get());
    injectInjectInflater(instance, injectInflaterProvider.get());
  }

  /**
   * The annotation names the exact field each setter writes. The direct assignment needs that
   * field to be reachable from this package, so making it private would stop this class from
   * compiling.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.DashboardFragment.config")
  public static void injectConfig(DashboardFragment instance, Config config) {
    // A null argument is stored as null, because no check is made.
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.DashboardFragment.todayDashboardPresenter")
  public static void injectTodayDashboardPresenter(DashboardFragment instance,
      TodayDashboardPresenter todayDashboardPresenter) {
    instance.todayDashboardPresenter = todayDashboardPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.DashboardFragment.notificationPresenter")
  public static void injectNotificationPresenter(DashboardFragment instance,
      NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.DashboardFragment.roverSchedulers")
  public static void injectRoverSchedulers(DashboardFragment instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.DashboardFragment.countryConfiguration")
  public static void injectCountryConfiguration(DashboardFragment instance,
      CountryConfiguration countryConfiguration) {
    instance.countryConfiguration = countryConfiguration;
  }

  /**
   * Same pattern as the setters above, writing the LayoutInflater into injectInflater.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.DashboardFragment.injectInflater")
  public static void injectInjectInflater(DashboardFragment instance, LayoutInflater injectInflater) {
    instance.injectInflater = injectInflater;
  }
}
