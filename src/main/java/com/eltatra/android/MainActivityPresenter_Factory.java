/*
 * Dagger factory that builds a new MainActivityPresenter around a RoverData on each get();
 * newInstance is the static path for a RoverData already in hand.
 */
package com.eltatra.android;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final Provider<RoverData> roverDataProvider;

  public MainActivityPresenter_Factory(Provider<RoverData> roverDataProvider) {
    this.roverDataProvider = roverDataProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // The RoverData provider is asked at each get(), not when the factory is created.
    return newInstance(roverDataProvider.get());
  }

  public static MainActivityPresenter_Factory create(Provider<RoverData> roverDataProvider) {
    return new MainActivityPresenter_Factory(roverDataProvider);
  }

  public static MainActivityPresenter newInstance(RoverData roverData) {
    return new MainActivityPresenter(roverData);
  }
}
