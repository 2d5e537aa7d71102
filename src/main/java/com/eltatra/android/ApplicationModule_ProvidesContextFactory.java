/*
 * Exposes the module's Context through Dagger's Factory interface. get simply forwards to the
 * static providesContext.
 */
package com.eltatra.android;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationModule_ProvidesContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static ApplicationModule_ProvidesContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(ApplicationModule instance) {
    // The module must return a non-null Context, otherwise checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
