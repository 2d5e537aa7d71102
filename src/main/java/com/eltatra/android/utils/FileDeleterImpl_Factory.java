/*
 * Dagger factory that builds FileDeleterImpl from the Application and Config providers. Each get()
 * makes a new instance, and each construction registers another lifecycle listener and runs a
 * pending-delete sweep.
 */
package com.eltatra.android.utils;

import android.app.Application;

import com.eltatra.android.config.Config;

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
public final class FileDeleterImpl_Factory implements Factory<FileDeleterImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<Config> configProvider;

  public FileDeleterImpl_Factory(Provider<Application> applicationProvider,
      Provider<Config> configProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FileDeleterImpl get() {
    // Application is resolved first, matching the constructor's parameter order.
    return newInstance(applicationProvider.get(), configProvider.get());
  }

  public static FileDeleterImpl_Factory create(Provider<Application> applicationProvider,
      Provider<Config> configProvider) {
    return new FileDeleterImpl_Factory(applicationProvider, configProvider);
  }

  public static FileDeleterImpl newInstance(Application context, Config config) {
    return new FileDeleterImpl(context, config);
  }
}
