/*
 * Builds SearchPresenter objects for the dependency graph from nine providers. get resolves each
 * provider once per call and hands the values, in constructor order, to newInstance, which calls
 * the presenter constructor. Every get call therefore produces a new presenter backed by fresh
 * lookups of its dependencies. create is the static way to build the factory, and newInstance lets
 * callers that already hold the values skip the providers.
 */
package com.eltatra.android.ui.search;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.config.Config;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.BadgeInfoStyledDialog;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.BuildWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get is the single point where a presenter is constructed.
 */
@DaggerGenerated
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<SearchAnalytics> analyticsProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Named for the device location even though its type is LocationProvider; it fills the
   * constructor's deviceLocation parameter.
   */
  private final Provider<LocationProvider> deviceLocationProvider;

  private final Provider<BuildWrapper> buildWrapperProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<Config> configProvider;

  private final Provider<BadgeInfoStyledDialog> badgeInfoStyledDialogProvider;

  /**
   * Only stores the providers, so no dependency, including the activity, is resolved until get
   * runs.
   */
  public SearchPresenter_Factory(Provider<FragmentActivity> fragmentActivityProvider,
      Provider<SearchAnalytics> analyticsProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<LocationProvider> deviceLocationProvider,
      Provider<BuildWrapper> buildWrapperProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider, Provider<Config> configProvider,
      Provider<BadgeInfoStyledDialog> badgeInfoStyledDialogProvider) {
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.analyticsProvider = analyticsProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.deviceLocationProvider = deviceLocationProvider;
    this.buildWrapperProvider = buildWrapperProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.configProvider = configProvider;
    this.badgeInfoStyledDialogProvider = badgeInfoStyledDialogProvider;
  }

  @Override
  public SearchPresenter get() {
    // Providers are resolved left to right, with one get call each. If any get throws, no
    // presenter is built and the exception reaches the caller.
    return newInstance(fragmentActivityProvider.get(), analyticsProvider.get(), searchRepositoryProvider.get(), deviceLocationProvider.get(), buildWrapperProvider.get(), experimentClientProvider.get(), roverSchedulersProvider.get(), configProvider.get(), badgeInfoStyledDialogProvider.get());
  }

  public static SearchPresenter_Factory create(Provider<FragmentActivity> fragmentActivityProvider,
      Provider<SearchAnalytics> analyticsProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<LocationProvider> deviceLocationProvider,
      Provider<BuildWrapper> buildWrapperProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider, Provider<Config> configProvider,
      Provider<BadgeInfoStyledDialog> badgeInfoStyledDialogProvider) {
    return new SearchPresenter_Factory(fragmentActivityProvider, analyticsProvider, searchRepositoryProvider, deviceLocationProvider, buildWrapperProvider, experimentClientProvider, roverSchedulersProvider, configProvider, badgeInfoStyledDialogProvider);
  }

  /**
   * Plain construction without the graph. The arguments are passed straight through in the
   * SearchPresenter constructor's order, so they must stay aligned with it.
   */
  public static SearchPresenter newInstance(FragmentActivity fragmentActivity,
      SearchAnalytics analytics, SearchRepository searchRepository,
      LocationProvider deviceLocation, BuildWrapper buildWrapper,
      ExperimentClient experimentClient, RoverSchedulers roverSchedulers, Config config,
      BadgeInfoStyledDialog badgeInfoStyledDialog) {
    return new SearchPresenter(fragmentActivity, analytics, searchRepository, deviceLocation, buildWrapper, experimentClient, roverSchedulers, config, badgeInfoStyledDialog);
  }
}
