/*
 * Supplies the module's single Handler. get and the static helper return that same instance each
 * time via providesHandler, checked by checkNotNullFromProvides, which throws on null.
 */
package com.eltatra.android.ui.pet;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PetActivityModule_ProvidesHandlerFactory implements Factory<Handler> {
  private final PetActivityModule module;

  public PetActivityModule_ProvidesHandlerFactory(PetActivityModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return providesHandler(module);
  }

  public static PetActivityModule_ProvidesHandlerFactory create(PetActivityModule module) {
    return new PetActivityModule_ProvidesHandlerFactory(module);
  }

  public static Handler providesHandler(PetActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHandler());
  }
}
