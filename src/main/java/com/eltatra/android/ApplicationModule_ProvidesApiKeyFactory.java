/*
 * Supplies the ApiKey by resolving RoverData and passing it to ApplicationModule.providesApiKey.
 * This is the one factory here whose result may legitimately be null.
 */
package com.eltatra.android;

import androidx.annotation.Nullable;

import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvidesApiKeyFactory implements Factory<ApiKey> {
  private final ApplicationModule module;

  private final Provider<RoverData> dataProvider;

  public ApplicationModule_ProvidesApiKeyFactory(ApplicationModule module,
      Provider<RoverData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  @Nullable
  public ApiKey get() {
    return providesApiKey(module, dataProvider.get());
  }

  public static ApplicationModule_ProvidesApiKeyFactory create(ApplicationModule module,
      Provider<RoverData> dataProvider) {
    return new ApplicationModule_ProvidesApiKeyFactory(module, dataProvider);
  }

  @Nullable
  public static ApiKey providesApiKey(ApplicationModule instance, RoverData data) {
    // The module's result comes back without checkNotNullFromProvides, which matches the Nullable
    // marks. Injection sites can therefore receive null here and must handle it.
    return instance.providesApiKey(data);
  }
}
