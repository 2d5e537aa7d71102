/*
 * Dagger-generated injector that fills the four injected fields of a NewHomeDialog. It holds one
 * provider per field. injectMembers resolves each provider with get() at injection time and hands
 * the value to a static per-field setter, so the dialog keeps plain values rather than providers.
 */
package com.eltatra.android.ui.address;

import com.eltatra.android.RoverData;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.AsyncTaskWithDialogWrapper;
import com.eltatra.android.ui.serviceselection.AddressRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewHomeDialog_MembersInjector implements MembersInjector<NewHomeDialog> {
  /**
   * Each provider is kept for the injector's lifetime and asked again on every injectMembers call.
   * Whether dialogs share an instance depends on that provider.
   */
  private final Provider<RoverData> roverDataProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<AsyncTaskWithDialogWrapper> taskDialogWrapperProvider;

  public NewHomeDialog_MembersInjector(Provider<RoverData> roverDataProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<AsyncTaskWithDialogWrapper> taskDialogWrapperProvider) {
    this.roverDataProvider = roverDataProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.taskDialogWrapperProvider = taskDialogWrapperProvider;
  }

  /**
   * Static factory that only calls the constructor with the same four providers.
   */
  public static MembersInjector<NewHomeDialog> create(Provider<RoverData> roverDataProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<AsyncTaskWithDialogWrapper> taskDialogWrapperProvider) {
    return new NewHomeDialog_MembersInjector(roverDataProvider, addressRepositoryProvider, experimentClientProvider, taskDialogWrapperProvider);
  }

  @Override
  public void injectMembers(NewHomeDialog instance) {
    // Each field is set from a fresh get() in this order, and no setter reads another field.
    injectRoverData(instance, roverDataProvider.get());
    injectAddressRepository(instance, addressRepositoryProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectTaskDialogWrapper(instance, taskDialogWrapperProvider.get());
  }

  /**
   * The annotation names the field this setter writes. Each static setter assigns exactly one
   * field and can also be called on its own.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.address.NewHomeDialog.roverData")
  public static void injectRoverData(NewHomeDialog instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.address.NewHomeDialog.addressRepository")
  public static void injectAddressRepository(NewHomeDialog instance,
      AddressRepository addressRepository) {
    instance.addressRepository = addressRepository;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.address.NewHomeDialog.experimentClient")
  public static void injectExperimentClient(NewHomeDialog instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.address.NewHomeDialog.taskDialogWrapper")
  public static void injectTaskDialogWrapper(NewHomeDialog instance,
      AsyncTaskWithDialogWrapper taskDialogWrapper) {
    instance.taskDialogWrapper = taskDialogWrapper;
  }
}
