/*
 * Supplies a Context by passing the RoverApplication to the module's bindContext. It has the same
 * shape as the bindAppContext factory but calls a different module method, so the two bindings
 * stay separate.
 */
package com.eltatra.android.injection;

import android.content.Context;

import com.eltatra.android.RoverApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_BindContextFactory implements Factory<Context> {
  private final ApplicationModuleV2 module;

  private final Provider<RoverApplication> applicationProvider;

  public ApplicationModuleV2_BindContextFactory(ApplicationModuleV2 module,
      Provider<RoverApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static Context bindContext(ApplicationModuleV2 instance, RoverApplication application) {
    // A null result from the module fails here with a NullPointerException instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.bindContext(application));
  }

  public static ApplicationModuleV2_BindContextFactory create(ApplicationModuleV2 module,
      Provider<RoverApplication> applicationProvider) {
    return new ApplicationModuleV2_BindContextFactory(module, applicationProvider);
  }

  @Override
  public Context get() {
    // The application provider is asked again on every call, and nothing is cached in this
    // factory.
    return bindContext(module, applicationProvider.get());
  }
}
