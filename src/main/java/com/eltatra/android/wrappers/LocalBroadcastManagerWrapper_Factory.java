/*
 * Supplies LocalBroadcastManagerWrapper objects to Dagger. get() takes a Context from the held
 * provider on each call and passes it to a new wrapper; newInstance takes the Context as an
 * argument instead, skipping the provider.
 */
package com.eltatra.android.wrappers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LocalBroadcastManagerWrapper_Factory implements Factory<LocalBroadcastManagerWrapper> {
  /**
   * Resolved lazily, inside get(), not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public LocalBroadcastManagerWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManagerWrapper get() {
    return new LocalBroadcastManagerWrapper(contextProvider.get());
  }

  public static LocalBroadcastManagerWrapper_Factory create(Provider<Context> contextProvider) {
    return new LocalBroadcastManagerWrapper_Factory(contextProvider);
  }

  public static LocalBroadcastManagerWrapper newInstance(Context context) {
    return new LocalBroadcastManagerWrapper(context);
  }
}
