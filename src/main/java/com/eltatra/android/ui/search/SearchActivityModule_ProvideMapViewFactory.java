/*
 * Supplies a MapView by resolving a Context and a LocationProvider and passing both to
 * SearchActivityModule.provideMapView on every get() call.
 */
package com.eltatra.android.ui.search;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.MapView;
import com.eltatra.android.location.LocationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchActivityModule_ProvideMapViewFactory implements Factory<MapView> {
  private final com.eltatra.android.ui.search.SearchActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocationProvider> locationProvider;

  public SearchActivityModule_ProvideMapViewFactory(
      com.eltatra.android.ui.search.SearchActivityModule module,
      Provider<Context> contextProvider,
      Provider<LocationProvider> locationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationProvider = locationProvider;
  }

  public static SearchActivityModule_ProvideMapViewFactory create(
      com.eltatra.android.ui.search.SearchActivityModule module,
      Provider<Context> contextProvider,
      Provider<LocationProvider> locationProvider) {
    return new SearchActivityModule_ProvideMapViewFactory(module, contextProvider, locationProvider);
  }

  // The result is passed through without any null check, so a null from the module reaches whoever
  // requested the MapView.
  @Nullable
  public static MapView provideMapView(com.eltatra.android.ui.search.SearchActivityModule instance,
      Context context, LocationProvider locationProvider) {
    return instance.provideMapView(context, locationProvider);
  }

  @Nullable
  @Override
  public MapView get() {
    // Both dependencies are resolved anew on each call and before the module method runs, and
    // nothing is cached here.
    return provideMapView(module, contextProvider.get(), locationProvider.get());
  }
}
