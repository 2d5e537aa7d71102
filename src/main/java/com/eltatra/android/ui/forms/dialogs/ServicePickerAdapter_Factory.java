/*
 * Creates ServicePickerAdapter instances from a provider of the service type list. The provider is
 * held and read only when get() runs, so the list is fetched once for each adapter built.
 */
package com.eltatra.android.ui.forms.dialogs;

import com.eltatra.api.models.Service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
public final class ServicePickerAdapter_Factory implements Factory<ServicePickerAdapter> {
  private final Provider<List<Service.Type>> servicesProvider;

  public ServicePickerAdapter_Factory(Provider<List<Service.Type>> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ServicePickerAdapter get() {
    // Each call builds a new adapter over whatever list the provider returns at that moment.
    return newInstance(servicesProvider.get());
  }

  public static ServicePickerAdapter_Factory create(Provider<List<Service.Type>> servicesProvider) {
    return new ServicePickerAdapter_Factory(servicesProvider);
  }

  public static ServicePickerAdapter newInstance(List<Service.Type> services) {
    return new ServicePickerAdapter(services);
  }
}
