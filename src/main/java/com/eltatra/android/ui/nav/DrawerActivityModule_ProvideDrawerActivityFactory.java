/*
 * Dagger factory that returns the DrawerActivity held by a DrawerActivityModule, for
 * @UseActivityContext injection points.
 */
package com.eltatra.android.ui.nav;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DrawerActivityModule_ProvideDrawerActivityFactory implements Factory<DrawerActivity> {
  private final DrawerActivityModule module;

  public DrawerActivityModule_ProvideDrawerActivityFactory(DrawerActivityModule module) {
    this.module = module;
  }

  public static DrawerActivityModule_ProvideDrawerActivityFactory create(
      DrawerActivityModule module) {
    return new DrawerActivityModule_ProvideDrawerActivityFactory(module);
  }

  /**
   * Delegates to the module and rejects a null result: if the module was constructed with a null
   * activity, this throws NullPointerException rather than injecting null.
   */
  public static DrawerActivity provideDrawerActivity(DrawerActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDrawerActivity());
  }

  @Override
  public DrawerActivity get() {
    return provideDrawerActivity(module);
  }
}
