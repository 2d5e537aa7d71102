/*
 * Supplies an ImageAnalyzer built by the module from a Context. get() resolves the context and
 * calls the module each time, so whether one analyzer is shared depends on how this factory is
 * wrapped.
 */
package com.eltatra.android.injection;

import android.content.Context;

import com.eltatra.android.images.ImageAnalyzer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideImageAnalyzerFactory implements Factory<ImageAnalyzer> {
  private final ApplicationModuleV2 module;

  private final Provider<Context> contextProvider;

  public ApplicationModuleV2_ProvideImageAnalyzerFactory(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModuleV2_ProvideImageAnalyzerFactory create(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    return new ApplicationModuleV2_ProvideImageAnalyzerFactory(module, contextProvider);
  }

  public static ImageAnalyzer provideImageAnalyzer(ApplicationModuleV2 instance, Context context) {
    // The module's result must be non-null; otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageAnalyzer(context));
  }

  @Override
  public ImageAnalyzer get() {
    return provideImageAnalyzer(module, contextProvider.get());
  }
}
