/*
 * Supplies ReactNativeDataManager to Dagger from RoverData, Config, PetEditorRepository and
 * RoverSchedulers. create() is the entry point that stores the four providers. newInstance() takes
 * values that are already resolved, for callers that hold them.
 */
package com.eltatra.android.reactNative;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.pet.editor.PetEditorRepository;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ReactNativeDataManager from the current values of its four providers.
 */
@DaggerGenerated
public final class ReactNativeDataManager_Factory implements Factory<ReactNativeDataManager> {
  private final Provider<RoverData> roverDataProvider;

  private final Provider<Config> configProvider;

  private final Provider<PetEditorRepository> petEditorRepositoryProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is needed
   * until get() runs.
   */
  public ReactNativeDataManager_Factory(Provider<RoverData> roverDataProvider,
      Provider<Config> configProvider,
      Provider<PetEditorRepository> petEditorRepositoryProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    this.roverDataProvider = roverDataProvider;
    this.configProvider = configProvider;
    this.petEditorRepositoryProvider = petEditorRepositoryProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  @Override
  public ReactNativeDataManager get() {
    // The providers are resolved left to right in constructor order. If one throws, the build
    // stops before any manager exists, and the later providers are not called.
    return newInstance(roverDataProvider.get(), configProvider.get(), petEditorRepositoryProvider.get(), roverSchedulersProvider.get());
  }

  public static ReactNativeDataManager_Factory create(Provider<RoverData> roverDataProvider,
      Provider<Config> configProvider,
      Provider<PetEditorRepository> petEditorRepositoryProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new ReactNativeDataManager_Factory(roverDataProvider, configProvider, petEditorRepositoryProvider, roverSchedulersProvider);
  }

  /**
   * Passes its four arguments straight to the ReactNativeDataManager constructor, in the same
   * order.
   */
  public static ReactNativeDataManager newInstance(RoverData roverData, Config config, PetEditorRepository petEditorRepository, RoverSchedulers roverSchedulers) {
    return new ReactNativeDataManager(roverData, config, petEditorRepository, roverSchedulers);
  }
}
