/*
 * Supplies a LayoutInflater to Dagger by passing each get() call to the module's
 * provideLayoutInflater method. Any reuse of one inflater across injections comes from the module,
 * since this class caches nothing.
 */
package com.eltatra.android.ui.home;

import android.view.LayoutInflater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final NavBarActivityModuleV1 module;

  public NavBarActivityModuleV1_ProvideLayoutInflaterFactory(NavBarActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    return provideLayoutInflater(module);
  }

  public static NavBarActivityModuleV1_ProvideLayoutInflaterFactory create(
      NavBarActivityModuleV1 module) {
    return new NavBarActivityModuleV1_ProvideLayoutInflaterFactory(module);
  }

  public static LayoutInflater provideLayoutInflater(NavBarActivityModuleV1 instance) {
    // A null from the module throws here instead of reaching the class being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutInflater());
  }
}
