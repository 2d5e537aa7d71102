/*
 * Supplies the user-agent string by calling ApiModuleV2.provideUserAgent on each get, with no
 * dependencies beyond the module itself.
 */
package com.eltatra.android.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
@DaggerGenerated
public final class ApiModuleV2_ProvideUserAgentFactory implements Factory<String> {
  private final ApiModuleV2 module;

  public ApiModuleV2_ProvideUserAgentFactory(ApiModuleV2 module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideUserAgent(module);
  }

  public static ApiModuleV2_ProvideUserAgentFactory create(ApiModuleV2 module) {
    return new ApiModuleV2_ProvideUserAgentFactory(module);
  }

  public static String provideUserAgent(ApiModuleV2 instance) {
    // A null user agent from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgent());
  }
}
