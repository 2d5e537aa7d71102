/*
 * A Dagger factory for Service that asks the module on every get(). The module reads the service
 * of its cached StayDataClient, so the data client must have been provided first. A null service
 * makes checkNotNullFromProvides throw here.
 */
package com.eltatra.android.ui.stay;

import com.eltatra.api.models.Service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UpdateStayActivityModule_ProvidesServiceFactory
    implements Factory<Service> {
  private final UpdateStayActivityModule module;

  public UpdateStayActivityModule_ProvidesServiceFactory(UpdateStayActivityModule module) {
    this.module = module;
  }

  public static UpdateStayActivityModule_ProvidesServiceFactory create(
      UpdateStayActivityModule module) {
    return new UpdateStayActivityModule_ProvidesServiceFactory(module);
  }

  public static Service providesService(UpdateStayActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesService());
  }

  @Override
  public Service get() {
    return providesService(module);
  }
}
