/*
 * Turns ApplicationModule.providesConversionUtils into a Dagger Factory. It takes no inputs other
 * than the module.
 */
package com.eltatra.android;

import com.eltatra.android.utils.ConversionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationModule_ProvidesConversionUtilsFactory implements Factory<ConversionUtils> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesConversionUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ConversionUtils get() {
    // Delegates on every call, and nothing is stored between calls.
    return providesConversionUtils(module);
  }

  public static ApplicationModule_ProvidesConversionUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesConversionUtilsFactory(module);
  }

  public static ConversionUtils providesConversionUtils(ApplicationModule instance) {
    // A null from the module raises a NullPointerException here instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.providesConversionUtils());
  }
}
