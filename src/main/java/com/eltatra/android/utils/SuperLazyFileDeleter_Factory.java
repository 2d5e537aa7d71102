/*
 * Dagger factory for SuperLazyFileDeleter. get resolves the Application and calls the constructor,
 * so every call makes a new deleter. Each new deleter registers its own lifecycle callback and
 * immediately sweeps pending deletes.
 */
package com.eltatra.android.utils;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SuperLazyFileDeleter_Factory implements Factory<SuperLazyFileDeleter> {
  private final Provider<Application> applicationProvider;

  public SuperLazyFileDeleter_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SuperLazyFileDeleter get() {
    return newInstance(applicationProvider.get());
  }

  public static SuperLazyFileDeleter_Factory create(Provider<Application> applicationProvider) {
    return new SuperLazyFileDeleter_Factory(applicationProvider);
  }

  public static SuperLazyFileDeleter newInstance(Application application) {
    return new SuperLazyFileDeleter(application);
  }
}
