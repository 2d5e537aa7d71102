/*
 * Dagger factory that builds a CacheRepository from three providers: a bitmap loader, a file
 * writer and a Context. get() resolves every provider at call time and passes the results to
 * newInstance, so each call yields a new repository. create() only stores the providers, and
 * newInstance() is the plain constructor call for code that already holds the dependencies.
 */
package com.eltatra.android.utils;

import android.content.Context;

import com.eltatra.android.images.repository.GlideBitmapLoader;
import com.eltatra.android.ui.dashboard.v2.FileWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CacheRepository_Factory implements Factory<CacheRepository> {
  // Providers stay unresolved until get(), so creating the factory builds no dependency.
  private final Provider<GlideBitmapLoader> glideBitmapLoaderProvider;

  private final Provider<FileWriter> fileWriterProvider;

  private final Provider<Context> contextProvider;

  public CacheRepository_Factory(Provider<GlideBitmapLoader> glideBitmapLoaderProvider,
      Provider<FileWriter> fileWriterProvider, Provider<Context> contextProvider) {
    this.glideBitmapLoaderProvider = glideBitmapLoaderProvider;
    this.fileWriterProvider = fileWriterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheRepository get() {
    // Argument order must match the CacheRepository constructor: loader, writer, context.
    return newInstance(glideBitmapLoaderProvider.get(), fileWriterProvider.get(), contextProvider.get());
  }

  public static CacheRepository_Factory create(
      Provider<GlideBitmapLoader> glideBitmapLoaderProvider, Provider<FileWriter> fileWriterProvider,
      Provider<Context> contextProvider) {
    return new CacheRepository_Factory(glideBitmapLoaderProvider, fileWriterProvider, contextProvider);
  }

  public static CacheRepository newInstance(GlideBitmapLoader glideBitmapLoader,
      FileWriter fileWriter, Context context) {
    return new CacheRepository(glideBitmapLoader, fileWriter, context);
  }
}
