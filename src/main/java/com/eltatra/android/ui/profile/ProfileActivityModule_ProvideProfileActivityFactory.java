/*
 * Supplies the ProfileActivity binding by delegating to the module's provideProfileActivity. get()
 * goes through the static method, and checkNotNullFromProvides throws on a null result since the
 * binding is not nullable. Every call returns the activity the module was created with.
 */
package com.eltatra.android.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivityModule_ProvideProfileActivityFactory implements Factory<ProfileActivity> {
  private final ProfileActivityModule module;

  public ProfileActivityModule_ProvideProfileActivityFactory(ProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public ProfileActivity get() {
    return provideProfileActivity(module);
  }

  public static ProfileActivityModule_ProvideProfileActivityFactory create(
      ProfileActivityModule module) {
    return new ProfileActivityModule_ProvideProfileActivityFactory(module);
  }

  public static ProfileActivity provideProfileActivity(ProfileActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileActivity());
  }
}
