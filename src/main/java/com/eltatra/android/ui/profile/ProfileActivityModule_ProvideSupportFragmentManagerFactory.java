/*
 * Supplies the FragmentManager that ProfileActivityModule returns, either through get() on a
 * factory built by create or through the static provideSupportFragmentManager, which needs no
 * factory instance.
 */
package com.eltatra.android.ui.profile;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ProfileActivityModule_ProvideSupportFragmentManagerFactory implements Factory<FragmentManager> {
  private final ProfileActivityModule module;

  public ProfileActivityModule_ProvideSupportFragmentManagerFactory(ProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideSupportFragmentManager(module);
  }

  public static ProfileActivityModule_ProvideSupportFragmentManagerFactory create(
      ProfileActivityModule module) {
    return new ProfileActivityModule_ProvideSupportFragmentManagerFactory(module);
  }

  public static FragmentManager provideSupportFragmentManager(ProfileActivityModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // injection fails here instead of handing null to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSupportFragmentManager());
  }
}
