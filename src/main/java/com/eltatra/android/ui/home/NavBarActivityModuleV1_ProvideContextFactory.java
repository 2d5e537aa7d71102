/*
 * Supplies a Context to Dagger by passing each get() call to the module's provideContext method.
 * checkNotNullFromProvides throws if the module returns null, so a missing context fails at
 * injection time rather than where it is later used.
 */
package com.eltatra.android.ui.home;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvideContextFactory implements Factory<Context> {
  private final NavBarActivityModuleV1 module;

  public NavBarActivityModuleV1_ProvideContextFactory(NavBarActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static NavBarActivityModuleV1_ProvideContextFactory create(NavBarActivityModuleV1 module) {
    return new NavBarActivityModuleV1_ProvideContextFactory(module);
  }

  public static Context provideContext(NavBarActivityModuleV1 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
