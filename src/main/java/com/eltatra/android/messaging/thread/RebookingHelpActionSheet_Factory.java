/*
 * Creates RebookingHelpActionSheet objects from an Activity and a MessageThreadPresenter, each
 * obtained from its provider when get is called. Both are handed to newInstance, which calls the
 * sheet's constructor with the activity first and the presenter second.
 */
package com.eltatra.android.messaging.thread;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RebookingHelpActionSheet_Factory implements Factory<RebookingHelpActionSheet> {
  private final Provider<Activity> activityProvider;

  private final Provider<MessageThreadPresenter> presenterProvider;

  public RebookingHelpActionSheet_Factory(Provider<Activity> activityProvider,
      Provider<MessageThreadPresenter> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  public static RebookingHelpActionSheet_Factory create(Provider<Activity> activityProvider,
      Provider<MessageThreadPresenter> presenterProvider) {
    return new RebookingHelpActionSheet_Factory(activityProvider, presenterProvider);
  }

  public static RebookingHelpActionSheet newInstance(Activity activity,
      MessageThreadPresenter presenter) {
    return new RebookingHelpActionSheet(activity, presenter);
  }

  @Override
  public RebookingHelpActionSheet get() {
    // The presenter comes from presenterProvider on each call, so whether two sheets share a
    // presenter depends on that provider, not on this factory.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }
}
