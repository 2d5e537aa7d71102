/*
 * Supplies an Activity to Dagger by forwarding each get() call to the module's providesActivity
 * method, with no caching of its own. The result goes through checkNotNullFromProvides, so a null
 * from the module throws at injection. create only stores the module and calls nothing on it.
 */
package com.eltatra.android.ui.home;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvidesActivityFactory implements Factory<Activity> {
  private final NavBarActivityModuleV1 module;

  public NavBarActivityModuleV1_ProvidesActivityFactory(NavBarActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return providesActivity(module);
  }

  public static NavBarActivityModuleV1_ProvidesActivityFactory create(
      NavBarActivityModuleV1 module) {
    return new NavBarActivityModuleV1_ProvidesActivityFactory(module);
  }

  public static Activity providesActivity(NavBarActivityModuleV1 instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesActivity());
  }
}
