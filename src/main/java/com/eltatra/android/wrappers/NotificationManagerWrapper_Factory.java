/*
 * Supplies NotificationManagerWrapper instances through the dagger Factory interface. get() asks
 * the Context provider for a context on each call and constructs a new wrapper from it. The static
 * newInstance builds one from a context the caller already holds.
 */
package com.eltatra.android.wrappers;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NotificationManagerWrapper_Factory implements Factory<NotificationManagerWrapper> {
  private final Provider<Context> contextProvider;

  public NotificationManagerWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationManagerWrapper_Factory create(Provider<Context> contextProvider) {
    return new NotificationManagerWrapper_Factory(contextProvider);
  }

  public static NotificationManagerWrapper newInstance(Context context) {
    return new NotificationManagerWrapper(context);
  }
}
