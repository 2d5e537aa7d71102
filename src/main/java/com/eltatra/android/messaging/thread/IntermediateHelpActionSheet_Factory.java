/*
 * Builds an IntermediateHelpActionSheet by taking an Activity and a MessageThreadPresenter from
 * their providers and passing both to the sheet's constructor. create wraps the two providers, and
 * newInstance builds a sheet from values that are already resolved.
 */
package com.eltatra.android.messaging.thread;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntermediateHelpActionSheet_Factory implements Factory<IntermediateHelpActionSheet> {
  private final Provider<Activity> activityProvider;

  private final Provider<MessageThreadPresenter> presenterProvider;

  public IntermediateHelpActionSheet_Factory(Provider<Activity> activityProvider,
      Provider<MessageThreadPresenter> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IntermediateHelpActionSheet get() {
    // Both providers are queried on every call, so whether sheets share an activity or presenter
    // depends on those providers' scoping, not on this factory.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  public static IntermediateHelpActionSheet_Factory create(Provider<Activity> activityProvider,
      Provider<MessageThreadPresenter> presenterProvider) {
    return new IntermediateHelpActionSheet_Factory(activityProvider, presenterProvider);
  }

  public static IntermediateHelpActionSheet newInstance(Activity activity,
      MessageThreadPresenter presenter) {
    return new IntermediateHelpActionSheet(activity, presenter);
  }
}
