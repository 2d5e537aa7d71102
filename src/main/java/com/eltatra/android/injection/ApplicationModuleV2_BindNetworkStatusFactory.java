/*
 * Hands the app's NetworkConnection to the module's bindNetworkStatus so that consumers asking for
 * NetworkStatus receive what the module returns for that connection.
 */
package com.eltatra.android.injection;

import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.interceptors.NetworkStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the injected NetworkConnection as the NetworkStatus type from com.eltatra.api.interceptors
 * through the module's bindNetworkStatus. Each get() calls the module again.
 */
@DaggerGenerated
public final class ApplicationModuleV2_BindNetworkStatusFactory implements Factory<NetworkStatus> {
  private final ApplicationModuleV2 module;

  /**
   * Resolved inside get(), so the NetworkConnection binding decides whether successive calls see
   * the same connection object.
   */
  private final Provider<NetworkConnection> networkConnectionProvider;

  public ApplicationModuleV2_BindNetworkStatusFactory(ApplicationModuleV2 module,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.module = module;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  public static NetworkStatus bindNetworkStatus(ApplicationModuleV2 instance,
      NetworkConnection networkConnection) {
    // Rejects a null from the module with a NullPointerException, and lets callers that already
    // hold a NetworkConnection skip the provider.
    return Preconditions.checkNotNullFromProvides(instance.bindNetworkStatus(networkConnection));
  }

  public static ApplicationModuleV2_BindNetworkStatusFactory create(ApplicationModuleV2 module,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new ApplicationModuleV2_BindNetworkStatusFactory(module, networkConnectionProvider);
  }

  @Override
  public NetworkStatus get() {
    // Resolves the connection first, then passes it to the module, and stores no result here.
    return bindNetworkStatus(module, networkConnectionProvider.get());
  }
}
