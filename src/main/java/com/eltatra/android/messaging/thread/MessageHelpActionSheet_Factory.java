/*
 * Builds a MessageHelpActionSheet from an Activity and a MessageThreadPresenter taken from their
 * providers. newInstance takes already-resolved values, and create only stores the providers.
 */
package com.eltatra.android.messaging.thread;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageHelpActionSheet_Factory implements Factory<MessageHelpActionSheet> {
  private final Provider<Activity> activityProvider;

  private final Provider<MessageThreadPresenter> presenterProvider;

  public MessageHelpActionSheet_Factory(Provider<Activity> activityProvider,
      Provider<MessageThreadPresenter> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MessageHelpActionSheet get() {
    // Each call asks both providers again, so sharing of the presenter between help sheets is
    // decided by the presenter provider's scope.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  public static MessageHelpActionSheet_Factory create(Provider<Activity> activityProvider,
      Provider<MessageThreadPresenter> presenterProvider) {
    return new MessageHelpActionSheet_Factory(activityProvider, presenterProvider);
  }

  public static MessageHelpActionSheet newInstance(Activity activity,
      MessageThreadPresenter presenter) {
    return new MessageHelpActionSheet(activity, presenter);
  }
}
