/*
 * Supplies Resources to Dagger by forwarding each get() call to the module's providesResources
 * method. The module is asked again on every call, with nothing cached here.
 * checkNotNullFromProvides turns a null result into an exception at injection time.
 */
package com.eltatra.android.ui.home;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvidesResourcesFactory implements Factory<Resources> {
  private final NavBarActivityModuleV1 module;

  public NavBarActivityModuleV1_ProvidesResourcesFactory(NavBarActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return providesResources(module);
  }

  public static NavBarActivityModuleV1_ProvidesResourcesFactory create(
      NavBarActivityModuleV1 module) {
    return new NavBarActivityModuleV1_ProvidesResourcesFactory(module);
  }

  public static Resources providesResources(NavBarActivityModuleV1 instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesResources());
  }
}
