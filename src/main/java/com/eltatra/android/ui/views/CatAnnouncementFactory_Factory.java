/*
 * Dagger factory that holds one provider per dependency of CatAnnouncementFactory. On each get()
 * it pulls a value from every provider and passes them to the constructor through newInstance().
 * create() builds a factory around the given providers, and newInstance() lets callers construct
 * the object directly from ready values.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltatra.android.RoverData;
import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatAnnouncementFactory_Factory implements Factory<CatAnnouncementFactory> {
  // The four providers are stored as given and queried only when get() runs, not at construction,
  // so their own scoping decides whether values are shared.
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<Trackers> trackersProvider;

  public CatAnnouncementFactory_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoverData> roverDataProvider, Provider<Trackers> trackersProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.roverDataProvider = roverDataProvider;
    this.trackersProvider = trackersProvider;
  }

  @Override
  public CatAnnouncementFactory get() {
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), roverDataProvider.get(), trackersProvider.get());
  }

  public static CatAnnouncementFactory_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoverData> roverDataProvider, Provider<Trackers> trackersProvider) {
    return new CatAnnouncementFactory_Factory(contextProvider, sharedPreferencesProvider, roverDataProvider, trackersProvider);
  }

  // Arguments must follow the constructor's order: context, preferences, RoverData, Trackers.
  public static CatAnnouncementFactory newInstance(Context context,
      SharedPreferences sharedPreferences, RoverData roverData, Trackers trackers) {
    return new CatAnnouncementFactory(context, sharedPreferences, roverData, trackers);
  }
}
