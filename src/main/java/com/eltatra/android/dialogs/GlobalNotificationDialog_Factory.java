/*
 * Dagger factory that builds a GlobalNotificationDialog from three providers: a
 * NotificationRepository, a FragmentActivity and a Context. get asks each provider for a value and
 * passes the three values on to newInstance, which calls the dialog constructor directly.
 */
package com.eltatra.android.dialogs;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.notifications.NotificationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlobalNotificationDialog_Factory implements Factory<GlobalNotificationDialog> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<Context> contextProvider;

  public GlobalNotificationDialog_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<FragmentActivity> activityProvider, Provider<Context> contextProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalNotificationDialog get() {
    // Nothing is cached in this factory, so each get call returns a new dialog built from whatever
    // the providers hand back at that moment.
    return newInstance(notificationRepositoryProvider.get(), activityProvider.get(), contextProvider.get());
  }

  public static GlobalNotificationDialog_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<FragmentActivity> activityProvider, Provider<Context> contextProvider) {
    return new GlobalNotificationDialog_Factory(notificationRepositoryProvider, activityProvider, contextProvider);
  }

  // Static so callers that already hold the three dependencies can build a dialog without going
  // through providers; the argument order matches the constructor.
  public static GlobalNotificationDialog newInstance(
      NotificationRepository notificationRepository, FragmentActivity activity,
      Context context) {
    return new GlobalNotificationDialog(notificationRepository, activity, context);
  }
}
