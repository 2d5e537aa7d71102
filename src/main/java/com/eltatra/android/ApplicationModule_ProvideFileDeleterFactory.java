/*
 * Adapts ApplicationModule.provideFileDeleter to the Factory interface, rejecting a null result
 * with NullPointerException.
 */
package com.eltatra.android;

import com.eltatra.android.utils.FileDeleter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationModule_ProvideFileDeleterFactory implements Factory<FileDeleter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFileDeleterFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: every call builds a new SuperLazyFileDeleter. The single instance per
   * component comes from the scoping wrapper that holds this factory.
   */
  @Override
  public FileDeleter get() {
    return provideFileDeleter(module);
  }

  public static ApplicationModule_ProvideFileDeleterFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFileDeleterFactory(module);
  }

  public static FileDeleter provideFileDeleter(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileDeleter());
  }
}
