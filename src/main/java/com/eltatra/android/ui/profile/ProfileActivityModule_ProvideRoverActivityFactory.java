/*
 * Supplies the RoverActivity binding by delegating to the module's provideRoverActivity. get()
 * goes through the static method, and checkNotNullFromProvides throws on a null result since the
 * binding is not nullable. The value is the same activity instance as the module's other activity
 * bindings.
 */
package com.eltatra.android.ui.profile;

import com.eltatra.android.RoverActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivityModule_ProvideRoverActivityFactory implements Factory<RoverActivity> {
  private final ProfileActivityModule module;

  public ProfileActivityModule_ProvideRoverActivityFactory(ProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public RoverActivity get() {
    return provideRoverActivity(module);
  }

  public static ProfileActivityModule_ProvideRoverActivityFactory create(
      ProfileActivityModule module) {
    return new ProfileActivityModule_ProvideRoverActivityFactory(module);
  }

  public static RoverActivity provideRoverActivity(ProfileActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoverActivity());
  }
}
