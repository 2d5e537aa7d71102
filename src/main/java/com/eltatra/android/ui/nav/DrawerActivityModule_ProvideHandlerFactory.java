/*
 * Dagger factory that asks DrawerActivityModule for a Handler each time one is injected.
 */
package com.eltatra.android.ui.nav;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DrawerActivityModule_ProvideHandlerFactory implements Factory<Handler> {
  private final DrawerActivityModule module;

  public DrawerActivityModule_ProvideHandlerFactory(DrawerActivityModule module) {
    this.module = module;
  }

  public static DrawerActivityModule_ProvideHandlerFactory create(DrawerActivityModule module) {
    return new DrawerActivityModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(DrawerActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }

  /**
   * No caching: each call reaches new Handler() in the module, so two calls give two distinct
   * Handlers, both tied to the calling thread's looper.
   */
  @Override
  public Handler get() {
    return provideHandler(module);
  }
}
