/*
 * Adapts ApplicationModule.provideImageAnalyzer to the Factory interface, drawing the context from
 * the given provider on every get().
 */
package com.eltatra.android;

import android.content.Context;

import com.eltatra.android.images.ImageAnalyzer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideImageAnalyzerFactory implements Factory<ImageAnalyzer> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideImageAnalyzerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Unscoped, so each call yields a new ImageAnalyzer, because the module constructs one per
   * request. A null from the module becomes a NullPointerException via checkNotNullFromProvides.
   */
  @Override
  public ImageAnalyzer get() {
    return provideImageAnalyzer(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideImageAnalyzerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideImageAnalyzerFactory(module, contextProvider);
  }

  public static ImageAnalyzer provideImageAnalyzer(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageAnalyzer(context));
  }
}
