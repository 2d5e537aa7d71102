/*
 * Builds BadgeInfoStyledDialog instances for dependency injection from two providers, one for the
 * host activity and one for the deep-link launcher. Each get() call asks both providers for a
 * value and constructs a new dialog, so no dialog is cached here. newInstance does the same
 * construction from values the caller already holds, without going through the providers.
 */
package com.eltatra.android.ui.app;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.deeplink.DeepLinkLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BadgeInfoStyledDialog_Factory implements Factory<BadgeInfoStyledDialog> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  public BadgeInfoStyledDialog_Factory(Provider<FragmentActivity> activityProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    this.activityProvider = activityProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
  }

  @Override
  public BadgeInfoStyledDialog get() {
    // Both providers are queried on every call, the activity first and then the launcher.
    return new BadgeInfoStyledDialog(activityProvider.get(), deepLinkLauncherProvider.get());
  }

  public static BadgeInfoStyledDialog_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    return new BadgeInfoStyledDialog_Factory(activityProvider, deepLinkLauncherProvider);
  }

  /** Proxies {@link BadgeInfoStyledDialog#BadgeInfoStyledDialog(FragmentActivity, DeepLinkLauncher)}. */
  public static BadgeInfoStyledDialog newInstance(
      FragmentActivity activity, DeepLinkLauncher deepLinkLauncher) {
    return new BadgeInfoStyledDialog(activity, deepLinkLauncher);
  }
}
