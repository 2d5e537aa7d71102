/*
 * Dagger members injector for NavigationRowBase that resolves a RoverData and a NetworkConnection
 * provider on each injectMembers call and hands each value to a static per-field method; both
 * methods have empty bodies, so the row object itself is not modified.
 */
package com.eltatra.android.ui.nav;

import com.eltatra.android.RoverData;
import com.eltatra.android.utils.NetworkConnection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationRowBase_MembersInjector implements MembersInjector<NavigationRowBase> {
  // Consulted once per injected row.
  private final Provider<RoverData> dataProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public NavigationRowBase_MembersInjector(Provider<RoverData> dataProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.dataProvider = dataProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  // Data is resolved before the network connection; each call resolves both again, so injecting
  // many rows requests the dependencies once per row.
  @Override
  public void injectMembers(NavigationRowBase instance) {
    injectData(instance, dataProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
  }

  // Builds a new injector around the two providers without resolving them.
  public static MembersInjector<NavigationRowBase> create(Provider<RoverData> dataProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new NavigationRowBase_MembersInjector(dataProvider, networkConnectionProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.nav.NavigationRowBase.data")
  public static void injectData(NavigationRowBase instance, RoverData data) {
    // NavigationRowBase has no data field; its rows read the data of CommonNavigation.
  }

  @InjectedFieldSignature("com.eltatra.android.ui.nav.NavigationRowBase.networkConnection")
  public static void injectNetworkConnection(NavigationRowBase instance,
      NetworkConnection networkConnection) {
    // The connection reaches NavigationRowBase through init(name, networkConnection).
  }
}
