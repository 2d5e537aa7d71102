/*
 * Dagger factory for FileProviderWrapper. get() takes a Context from the provider on each call and
 * builds a new wrapper. create() wraps a provider, and newInstance() builds a wrapper straight
 * from a Context.
 */
package com.eltatra.android.images;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FileProviderWrapper_Factory implements Factory<FileProviderWrapper> {
  private final Provider<Context> contextProvider;

  public FileProviderWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileProviderWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static FileProviderWrapper_Factory create(Provider<Context> contextProvider) {
    return new FileProviderWrapper_Factory(contextProvider);
  }

  public static FileProviderWrapper newInstance(Context context) {
    return new FileProviderWrapper(context);
  }
}
