/*
 * Sets CallSettingsView's two injected fields, client and roverData, from Dagger providers. create
 * and the constructor only keep the providers, and injectMembers resolves each one and assigns it
 * through the static per-field methods, which can also be called on their own.
 */
package com.eltatra.android.ui.widgets;

import com.eltatra.android.RoverData;
import com.eltatra.api.Client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallSettingsView_MembersInjector implements MembersInjector<CallSettingsView> {
  private final Provider<Client> clientProvider;

  private final Provider<RoverData> roverDataProvider;

  public CallSettingsView_MembersInjector(Provider<Client> clientProvider,
      Provider<RoverData> roverDataProvider) {
    this.clientProvider = clientProvider;
    this.roverDataProvider = roverDataProvider;
  }

  public static MembersInjector<CallSettingsView> create(Provider<Client> clientProvider,
      Provider<RoverData> roverDataProvider) {
    return new CallSettingsView_MembersInjector(clientProvider, roverDataProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.widgets.CallSettingsView.client")
  public static void injectClient(CallSettingsView instance, Client client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.widgets.CallSettingsView.roverData")
  public static void injectRoverData(CallSettingsView instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  // Each get() runs once per call, and the results are assigned directly to the view's
  // package-visible fields, client first and then roverData.
  @Override
  public void injectMembers(CallSettingsView instance) {
    injectClient(instance, clientProvider.get());
    injectRoverData(instance, roverDataProvider.get());
  }
}
