/*
 * Supplies the ApiKey by asking the module to derive it from RoverData, which is resolved from its
 * provider on each get().
 */
package com.eltatra.android.injection;

import com.eltatra.android.RoverData;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideApiKeyFactory implements Factory<ApiKey> {
  private final ApplicationModuleV2 module;

  private final Provider<RoverData> roverDataProvider;

  public ApplicationModuleV2_ProvideApiKeyFactory(ApplicationModuleV2 module,
      Provider<RoverData> roverDataProvider) {
    this.module = module;
    this.roverDataProvider = roverDataProvider;
  }

  public static ApplicationModuleV2_ProvideApiKeyFactory create(ApplicationModuleV2 module,
      Provider<RoverData> roverDataProvider) {
    return new ApplicationModuleV2_ProvideApiKeyFactory(module, roverDataProvider);
  }

  public static ApiKey provideApiKey(ApplicationModuleV2 instance, RoverData roverData) {
    // Unlike most sibling factories, this does not pass the result through
    // checkNotNullFromProvides, so a null from provideApiKey reaches the caller of get()
    // unchanged.
    return instance.provideApiKey(roverData);
  }

  @Override
  public ApiKey get() {
    return provideApiKey(module, roverDataProvider.get());
  }
}
