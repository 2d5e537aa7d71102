/*
 * Supplies the list of service types by resolving RoverData and Config and handing them to
 * SearchActivityModule.provideServiceTypes each time get() is called.
 */
package com.eltatra.android.ui.search;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.api.models.Service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchActivityModule_ProvideServiceTypesFactory implements Factory<List<Service.Type>> {
  private final com.eltatra.android.ui.search.SearchActivityModule module;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<Config> configProvider;

  public SearchActivityModule_ProvideServiceTypesFactory(
      com.eltatra.android.ui.search.SearchActivityModule module,
      Provider<RoverData> roverDataProvider,
      Provider<Config> configProvider) {
    this.module = module;
    this.roverDataProvider = roverDataProvider;
    this.configProvider = configProvider;
  }

  public static SearchActivityModule_ProvideServiceTypesFactory create(
      com.eltatra.android.ui.search.SearchActivityModule module,
      Provider<RoverData> roverDataProvider,
      Provider<Config> configProvider) {
    return new SearchActivityModule_ProvideServiceTypesFactory(module, roverDataProvider, configProvider);
  }

  // Static entry point that lets callers holding the module and both values build the list without
  // a factory instance; a null list from the module makes checkNotNullFromProvides throw a
  // NullPointerException.
  public static List<Service.Type> provideServiceTypes(
      com.eltatra.android.ui.search.SearchActivityModule instance, RoverData roverData,
      Config config) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceTypes(roverData, config));
  }

  @Override
  public List<Service.Type> get() {
    // Resolves roverData before config on every call and caches nothing, so each get() runs the
    // module method again.
    return provideServiceTypes(module, roverDataProvider.get(), configProvider.get());
  }
}
