/*
 * Supplies a FileDeleter made by the module from the RoverApplication. Each get() resolves the
 * application and asks the module again, and this class does no caching.
 */
package com.eltatra.android.injection;

import com.eltatra.android.RoverApplication;
import com.eltatra.android.utils.FileDeleter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideFileDeleterFactory implements Factory<FileDeleter> {
  private final ApplicationModuleV2 module;

  private final Provider<RoverApplication> applicationProvider;

  public ApplicationModuleV2_ProvideFileDeleterFactory(ApplicationModuleV2 module,
      Provider<RoverApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationModuleV2_ProvideFileDeleterFactory create(ApplicationModuleV2 module,
      Provider<RoverApplication> applicationProvider) {
    return new ApplicationModuleV2_ProvideFileDeleterFactory(module, applicationProvider);
  }

  /**
   * Static form for callers that already hold the application; it returns the same null-checked
   * result without a factory instance.
   */
  public static FileDeleter provideFileDeleter(ApplicationModuleV2 instance,
      RoverApplication application) {
    // checkNotNullFromProvides turns a null FileDeleter into an immediate NullPointerException, so
    // no injection site of this type receives null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideFileDeleter(application));
  }

  @Override
  public FileDeleter get() {
    return provideFileDeleter(module, applicationProvider.get());
  }
}
