/*
 * Builds NavigationPresenter from a DeepLinkCreator and a DeepLinkLauncher. Providers for both are
 * stored at creation and resolved on each get(). The resolved values go to the presenter's
 * constructor through newInstance, so every call yields a new presenter.
 */
package com.eltatra.android.injection;

import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  private final Provider<DeepLinkCreator> deepLinkCreatorProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  public NavigationPresenter_Factory(
      Provider<DeepLinkCreator> deepLinkCreatorProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    this.deepLinkCreatorProvider = deepLinkCreatorProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
  }

  public static NavigationPresenter_Factory create(
      Provider<DeepLinkCreator> deepLinkCreatorProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    return new NavigationPresenter_Factory(deepLinkCreatorProvider, deepLinkLauncherProvider);
  }

  /**
   * Lets code that already holds both collaborators build a presenter without going through
   * providers.
   */
  public static NavigationPresenter newInstance(DeepLinkCreator deepLinkCreator,
      DeepLinkLauncher deepLinkLauncher) {
    return new NavigationPresenter(deepLinkCreator, deepLinkLauncher);
  }

  @Override
  public NavigationPresenter get() {
    // The creator is resolved before the launcher, and nothing is cached, so repeated calls return
    // distinct presenters.
    return newInstance(deepLinkCreatorProvider.get(), deepLinkLauncherProvider.get());
  }
}
