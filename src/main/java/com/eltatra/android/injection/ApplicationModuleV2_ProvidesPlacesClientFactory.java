/*
 * Builds a PlacesClient for the graph: each get() first resolves a Context from its provider, then
 * passes it to ApplicationModuleV2.providesPlacesClient, and a null result throws. No instance is
 * kept here, so every get() calls the module method again.
 */
package com.eltatra.android.injection;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModuleV2_ProvidesPlacesClientFactory implements Factory<PlacesClient> {
  private final ApplicationModuleV2 module;

  private final Provider<Context> contextProvider;

  public ApplicationModuleV2_ProvidesPlacesClientFactory(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    return providesPlacesClient(module, contextProvider.get());
  }

  public static ApplicationModuleV2_ProvidesPlacesClientFactory create(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    return new ApplicationModuleV2_ProvidesPlacesClientFactory(module, contextProvider);
  }

  // Takes the Context directly, so a caller that already has one can skip the provider.
  public static PlacesClient providesPlacesClient(ApplicationModuleV2 instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesPlacesClient(context));
  }
}
