/*
 * Builds GlideBitmapLoader instances for injection from a Context provider. get reads the provider
 * and calls newInstance, so each call makes a new loader; create and newInstance are the static
 * entry points that wire or construct it directly.
 */
package com.eltatra.android.images.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
@DaggerGenerated
public final class GlideBitmapLoader_Factory implements Factory<GlideBitmapLoader> {
  private final Provider<Context> contextProvider;

  public GlideBitmapLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlideBitmapLoader get() {
    // A fresh context is fetched and a new loader built on every call; no instance is kept.
    return newInstance(contextProvider.get());
  }

  public static GlideBitmapLoader_Factory create(Provider<Context> contextProvider) {
    return new GlideBitmapLoader_Factory(contextProvider);
  }

  public static GlideBitmapLoader newInstance(Context context) {
    return new GlideBitmapLoader(context);
  }
}
