/*
 * Supplies a Context built from the RoverApplication by calling the module's bindAppContext. The
 * application is resolved from its provider on every get(), and the module is called again each
 * time. The static bindAppContext lets a caller that already holds the application reach the same
 * module method without a factory instance.
 */
package com.eltatra.android.injection;

import android.content.Context;

import com.eltatra.android.RoverApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_BindAppContextFactory implements Factory<Context> {
  private final ApplicationModuleV2 module;

  /**
   * Read on each get(), so this factory keeps no application or Context of its own.
   */
  private final Provider<RoverApplication> applicationProvider;

  public ApplicationModuleV2_BindAppContextFactory(ApplicationModuleV2 module,
      Provider<RoverApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static Context bindAppContext(ApplicationModuleV2 instance, RoverApplication application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive a null Context.
    return Preconditions.checkNotNullFromProvides(instance.bindAppContext(application));
  }

  public static ApplicationModuleV2_BindAppContextFactory create(ApplicationModuleV2 module,
      Provider<RoverApplication> applicationProvider) {
    return new ApplicationModuleV2_BindAppContextFactory(module, applicationProvider);
  }

  @Override
  public Context get() {
    return bindAppContext(module, applicationProvider.get());
  }
}
