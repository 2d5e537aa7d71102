/*
 * Supplies ToastWrapper objects to Dagger, passing the provider's current Context to a new wrapper
 * on every get() call; newInstance lets callers pass a Context themselves.
 */
package com.eltatra.android.wrappers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ToastWrapper_Factory implements Factory<ToastWrapper> {
  /**
   * Queried on each get(); the factory keeps no Context of its own.
   */
  private final Provider<Context> contextProvider;

  public ToastWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastWrapper get() {
    return new ToastWrapper(contextProvider.get());
  }

  public static ToastWrapper_Factory create(Provider<Context> contextProvider) {
    return new ToastWrapper_Factory(contextProvider);
  }

  public static ToastWrapper newInstance(Context context) {
    return new ToastWrapper(context);
  }
}
