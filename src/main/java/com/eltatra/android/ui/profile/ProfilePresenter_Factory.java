/*
 * Builds a ProfilePresenter from seven dependencies: share links, config, a web view launcher, an
 * Activity, the profile repository, analytics and RoverData. get() resolves every provider and
 * hands the values to newInstance, which passes them to the ProfilePresenter constructor in the
 * same order. The factory keeps no instance, so each get() yields a new presenter.
 */
package com.eltatra.android.ui.profile;

import android.app.Activity;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.web.WebViewLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * Supplies the ShareLinkRepository, passed as the presenter's first argument;
   * profileRepositoryProvider is a different repository.
   */
  private final Provider<ShareLinkRepository> repositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  /**
   * The binding requested is for android.app.Activity, not ProfileActivity, so whatever is bound
   * to Activity reaches the presenter.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileAnalytics> profileAnalyticsProvider;

  private final Provider<RoverData> roverDataProvider;

  public ProfilePresenter_Factory(Provider<ShareLinkRepository> repositoryProvider,
      Provider<Config> configProvider, Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<Activity> activityProvider, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileAnalytics> profileAnalyticsProvider, Provider<RoverData> roverDataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.activityProvider = activityProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileAnalyticsProvider = profileAnalyticsProvider;
    this.roverDataProvider = roverDataProvider;
  }

  @Override
  public ProfilePresenter get() {
    // All seven providers are called on each get(), and their results go in the fixed argument
    // order of newInstance.
    return newInstance(repositoryProvider.get(), configProvider.get(), webViewLauncherProvider.get(), activityProvider.get(), profileRepositoryProvider.get(), profileAnalyticsProvider.get(), roverDataProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<ShareLinkRepository> repositoryProvider,
      Provider<Config> configProvider, Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<Activity> activityProvider, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileAnalytics> profileAnalyticsProvider, Provider<RoverData> roverDataProvider) {
    return new ProfilePresenter_Factory(repositoryProvider, configProvider, webViewLauncherProvider, activityProvider, profileRepositoryProvider, profileAnalyticsProvider, roverDataProvider);
  }

  /**
   * Static, so callers already holding the values can build a presenter without providers;
   * arguments reach the constructor in this order.
   */
  public static ProfilePresenter newInstance(ShareLinkRepository repository, Config config,
      WebViewLauncher webViewLauncher, Activity activity, ProfileRepository profileRepository,
      ProfileAnalytics profileAnalytics, RoverData roverData) {
    return new ProfilePresenter(repository, config, webViewLauncher, activity, profileRepository, profileAnalytics, roverData);
  }
}
