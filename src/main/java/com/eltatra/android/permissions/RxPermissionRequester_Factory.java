/*
 * Creates RxPermissionRequester objects from a Context taken from contextProvider each time get is
 * called, which newInstance passes to the requester constructor.
 */
package com.eltatra.android.permissions;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RxPermissionRequester_Factory implements Factory<RxPermissionRequester> {
  private final Provider<Context> contextProvider;

  public RxPermissionRequester_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RxPermissionRequester_Factory create(Provider<Context> contextProvider) {
    return new RxPermissionRequester_Factory(contextProvider);
  }

  public static RxPermissionRequester newInstance(Context context) {
    return new RxPermissionRequester(context);
  }

  @Override
  public RxPermissionRequester get() {
    // Each call produces a new requester; which Context it holds is decided by the provider, not
    // by this factory.
    return newInstance(contextProvider.get());
  }
}
