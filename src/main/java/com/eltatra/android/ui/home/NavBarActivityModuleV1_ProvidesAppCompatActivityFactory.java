/*
 * Supplies an AppCompatActivity to Dagger by forwarding each get() call to the module's
 * providesAppCompatActivity method. This binding is separate from the module's plain Activity and
 * FragmentActivity bindings, so each type is requested on its own. A null from the module makes
 * checkNotNullFromProvides throw rather than inject.
 */
package com.eltatra.android.ui.home;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvidesAppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final NavBarActivityModuleV1 module;

  public NavBarActivityModuleV1_ProvidesAppCompatActivityFactory(NavBarActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return providesAppCompatActivity(module);
  }

  public static NavBarActivityModuleV1_ProvidesAppCompatActivityFactory create(
      NavBarActivityModuleV1 module) {
    return new NavBarActivityModuleV1_ProvidesAppCompatActivityFactory(module);
  }

  public static AppCompatActivity providesAppCompatActivity(NavBarActivityModuleV1 instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppCompatActivity());
  }
}
