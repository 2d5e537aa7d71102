/*
 * Dagger-generated factory that builds a BlockErrorSnackbar from the activity its provider
 * supplies, calling the provider on every get.
 */
package com.eltatra.android.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BlockErrorSnackbar_Factory implements Factory<BlockErrorSnackbar> {
  private final Provider<Activity> activityProvider;

  public BlockErrorSnackbar_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BlockErrorSnackbar get() {
    return newInstance(activityProvider.get());
  }

  public static BlockErrorSnackbar_Factory create(Provider<Activity> activityProvider) {
    return new BlockErrorSnackbar_Factory(activityProvider);
  }

  /**
   * Constructs directly from a given activity, without going through a provider.
   */
  public static BlockErrorSnackbar newInstance(Activity activity) {
    return new BlockErrorSnackbar(activity);
  }
}
