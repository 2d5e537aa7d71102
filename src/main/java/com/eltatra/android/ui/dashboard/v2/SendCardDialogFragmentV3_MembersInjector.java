/*
 * Sets the three injected fields of a SendCardDialogFragmentV3: its presenter, network connection
 * and schedulers. The providers are only stored when this object is built. injectMembers asks each
 * provider for a value and hands it to the matching static inject method, which writes straight to
 * the fragment's field. Those fields therefore must be reachable from this package. Each static
 * method can also be called alone to set just one field.
 */
package com.eltatra.android.ui.dashboard.v2;

import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SendCardDialogFragmentV3_MembersInjector implements MembersInjector<SendCardDialogFragmentV3> {
  private final Provider<SendCardDialogPresenter> sendCardDialogPresenterProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  public SendCardDialogFragmentV3_MembersInjector(
      Provider<SendCardDialogPresenter> sendCardDialogPresenterProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    this.sendCardDialogPresenterProvider = sendCardDialogPresenterProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.schedulersProvider = schedulersProvider;
  }

  // Returns the MembersInjector interface rather than this class; no provider is resolved here, so
  // nothing is fetched until injectMembers runs.
  public static MembersInjector<SendCardDialogFragmentV3> create(
      Provider<SendCardDialogPresenter> sendCardDialogPresenterProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    return new SendCardDialogFragmentV3_MembersInjector(sendCardDialogPresenterProvider, networkConnectionProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(SendCardDialogFragmentV3 instance) {
    // Fields are filled in the order presenter, network connection, schedulers, with one get() per
    // provider on each call, so calling injectMembers again on the same fragment reassigns all
    // three fields.
    injectSendCardDialogPresenter(instance, sendCardDialogPresenterProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  // The annotation names the fully qualified field this method writes; the assignment replaces any
  // earlier value and has no null check.
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.SendCardDialogFragmentV3.sendCardDialogPresenter")
  public static void injectSendCardDialogPresenter(SendCardDialogFragmentV3 instance,
      SendCardDialogPresenter sendCardDialogPresenter) {
    instance.sendCardDialogPresenter = sendCardDialogPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.SendCardDialogFragmentV3.networkConnection")
  public static void injectNetworkConnection(SendCardDialogFragmentV3 instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.SendCardDialogFragmentV3.schedulers")
  public static void injectSchedulers(SendCardDialogFragmentV3 instance,
      RoverSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
