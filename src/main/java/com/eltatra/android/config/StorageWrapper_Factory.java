/*
 * Dagger factory for StorageWrapper. Each get() takes a Context from the provider and builds a new
 * wrapper, so separate instances never share a pending editor.
 */
package com.eltatra.android.config;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class StorageWrapper_Factory implements Factory<StorageWrapper> {
  private final Provider<Context> contextProvider;

  public StorageWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static StorageWrapper_Factory create(Provider<Context> contextProvider) {
    return new StorageWrapper_Factory(contextProvider);
  }

  /**
   * Skips the provider when the caller already holds a Context, and returns a new StorageWrapper
   * each time.
   */
  public static StorageWrapper newInstance(Context context) {
    return new StorageWrapper(context);
  }
}
