/*
 * Supplies NetworkConnection instances through the dagger Factory interface. get() asks the
 * Context provider for a context each time and builds a new NetworkConnection from it. newInstance
 * builds one from a context the caller already has.
 */
package com.eltatra.android.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkConnection_Factory implements Factory<NetworkConnection> {
  private final Provider<Context> contextProvider;

  public NetworkConnection_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnection get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkConnection_Factory create(Provider<Context> contextProvider) {
    return new NetworkConnection_Factory(contextProvider);
  }

  public static NetworkConnection newInstance(Context context) {
    return new NetworkConnection(context);
  }
}
