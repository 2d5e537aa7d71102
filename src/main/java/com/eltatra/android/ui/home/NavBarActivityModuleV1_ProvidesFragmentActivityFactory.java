/*
 * Supplies a FragmentActivity to Dagger by forwarding each get() call to the module's
 * providesFragmentActivity method. The value passes through checkNotNullFromProvides, which throws
 * on null, so injection fails at once if the module has no activity to give. create stores the
 * module but does not call it.
 */
package com.eltatra.android.ui.home;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvidesFragmentActivityFactory implements Factory<FragmentActivity> {
  private final NavBarActivityModuleV1 module;

  public NavBarActivityModuleV1_ProvidesFragmentActivityFactory(NavBarActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return providesFragmentActivity(module);
  }

  public static NavBarActivityModuleV1_ProvidesFragmentActivityFactory create(
      NavBarActivityModuleV1 module) {
    return new NavBarActivityModuleV1_ProvidesFragmentActivityFactory(module);
  }

  public static FragmentActivity providesFragmentActivity(NavBarActivityModuleV1 instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFragmentActivity());
  }
}
