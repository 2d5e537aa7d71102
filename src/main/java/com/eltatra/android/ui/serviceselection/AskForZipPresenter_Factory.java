/*
 * Dagger factory that builds AskForZipPresenter instances. The constructor captures the repository
 * provider, and every get() pulls one AddressRepository from it and hands it to newInstance.
 * create() and newInstance() let generated components make the factory or a presenter directly,
 * without an instance of this class.
 */
package com.eltatra.android.ui.serviceselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AskForZipPresenter_Factory implements Factory<AskForZipPresenter> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public AskForZipPresenter_Factory(
      Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public AskForZipPresenter get() {
    return newInstance(addressRepositoryProvider.get());
  }

  public static AskForZipPresenter_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new AskForZipPresenter_Factory(addressRepositoryProvider);
  }

  public static AskForZipPresenter newInstance(AddressRepository addressRepository) {
    return new AskForZipPresenter(addressRepository);
  }
}
