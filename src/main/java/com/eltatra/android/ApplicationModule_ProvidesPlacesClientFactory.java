/*
 * Produces a PlacesClient by resolving a Context and handing it to
 * ApplicationModule.providesPlacesClient. get handles the resolution, and the static method
 * handles the module call and the null check.
 */
package com.eltatra.android;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvidesPlacesClientFactory implements Factory<PlacesClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesPlacesClientFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    // The Context provider is called every time get runs, and each call leads to a new module
    // invocation.
    return providesPlacesClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesPlacesClientFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesPlacesClientFactory(module, contextProvider);
  }

  public static PlacesClient providesPlacesClient(ApplicationModule instance, Context context) {
    // checkNotNullFromProvides throws if the module gives back null, so consumers of this binding
    // always receive a PlacesClient instance.
    return Preconditions.checkNotNullFromProvides(instance.providesPlacesClient(context));
  }
}
