/*
 * Dagger-generated factory that builds a new ImageAnalyzer on each get() call, passing it the
 * Context taken from the provider at that moment.
 */
package com.eltatra.android.images;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageAnalyzer_Factory implements Factory<ImageAnalyzer> {
  private final Provider<Context> contextProvider;

  public ImageAnalyzer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageAnalyzer get() {
    // The context is read from the provider on every call, not once when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static ImageAnalyzer_Factory create(Provider<Context> contextProvider) {
    return new ImageAnalyzer_Factory(contextProvider);
  }

  public static ImageAnalyzer newInstance(Context context) {
    return new ImageAnalyzer(context);
  }
}
