/*
 * Supplies the AppCompatActivity binding by delegating to the module's provideAppCompatActivity.
 * get() goes through the static method, and checkNotNullFromProvides throws on a null result
 * because the binding is not nullable. The value is the same activity instance that the other
 * activity bindings return.
 */
package com.eltatra.android.ui.profile;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivityModule_ProvideAppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final ProfileActivityModule module;

  public ProfileActivityModule_ProvideAppCompatActivityFactory(ProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideAppCompatActivity(module);
  }

  public static ProfileActivityModule_ProvideAppCompatActivityFactory create(
      ProfileActivityModule module) {
    return new ProfileActivityModule_ProvideAppCompatActivityFactory(module);
  }

  public static AppCompatActivity provideAppCompatActivity(ProfileActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppCompatActivity());
  }
}
