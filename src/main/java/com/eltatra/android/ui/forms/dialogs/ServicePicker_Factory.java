/*
 * Creates ServicePicker instances from a context provider and a service type list provider.
 * Nothing is resolved at construction; get() reads both providers and passes the results to the
 * ServicePicker constructor, which wraps the context in its own theme.
 */
package com.eltatra.android.ui.forms.dialogs;

import android.content.Context;

import com.eltatra.api.models.Service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
public final class ServicePicker_Factory implements Factory<ServicePicker> {
  private final Provider<Context> contextProvider;

  private final Provider<List<Service.Type>> servicesProvider;

  public ServicePicker_Factory(Provider<Context> contextProvider,
      Provider<List<Service.Type>> servicesProvider) {
    this.contextProvider = contextProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ServicePicker get() {
    // A new picker is made on every call. Its context is whatever the bound Context provider
    // returns, so that binding decides which context the dialog is built on.
    return newInstance(contextProvider.get(), servicesProvider.get());
  }

  public static ServicePicker_Factory create(Provider<Context> contextProvider,
      Provider<List<Service.Type>> servicesProvider) {
    return new ServicePicker_Factory(contextProvider, servicesProvider);
  }

  public static ServicePicker newInstance(Context context, List<Service.Type> services) {
    return new ServicePicker(context, services);
  }
}
