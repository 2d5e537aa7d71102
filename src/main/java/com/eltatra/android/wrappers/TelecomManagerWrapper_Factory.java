/*
 * Builds TelecomManagerWrapper objects for Dagger: get() pulls a Context from the held provider
 * and constructs a new wrapper on each call, while newInstance accepts the Context directly.
 */
package com.eltatra.android.wrappers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TelecomManagerWrapper_Factory implements Factory<TelecomManagerWrapper> {
  private final Provider<Context> contextProvider;

  public TelecomManagerWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TelecomManagerWrapper get() {
    return new TelecomManagerWrapper(contextProvider.get());
  }

  /**
   * Makes a new factory per call, since each one binds a specific Context provider.
   */
  public static TelecomManagerWrapper_Factory create(Provider<Context> contextProvider) {
    return new TelecomManagerWrapper_Factory(contextProvider);
  }

  public static TelecomManagerWrapper newInstance(Context context) {
    return new TelecomManagerWrapper(context);
  }
}
