/*
 * Supplies an android.os.Handler from ProfileActivityModule.providesHandler, calling the module on
 * each get() with no caching in this class.
 */
package com.eltatra.android.ui.profile;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ProfileActivityModule_ProvidesHandlerFactory implements Factory<Handler> {
  private final ProfileActivityModule module;

  public ProfileActivityModule_ProvidesHandlerFactory(ProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return providesHandler(module);
  }

  public static ProfileActivityModule_ProvidesHandlerFactory create(ProfileActivityModule module) {
    return new ProfileActivityModule_ProvidesHandlerFactory(module);
  }

  public static Handler providesHandler(ProfileActivityModule instance) {
    // A null Handler from the module is rejected with a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesHandler());
  }
}
