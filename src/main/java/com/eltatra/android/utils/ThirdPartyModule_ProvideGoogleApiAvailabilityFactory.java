/*
 * Dagger factory that obtains the GoogleApiAvailability from ThirdPartyModule's provide method on
 * each get call. The static methods let a component build the factory or call the module directly.
 */
package com.eltatra.android.utils;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ThirdPartyModule_ProvideGoogleApiAvailabilityFactory
    implements Factory<GoogleApiAvailability> {
  private final ThirdPartyModule module;

  public ThirdPartyModule_ProvideGoogleApiAvailabilityFactory(ThirdPartyModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiAvailability get() {
    return provideGoogleApiAvailability(module);
  }

  public static ThirdPartyModule_ProvideGoogleApiAvailabilityFactory create(
      ThirdPartyModule module) {
    return new ThirdPartyModule_ProvideGoogleApiAvailabilityFactory(module);
  }

  public static GoogleApiAvailability provideGoogleApiAvailability(ThirdPartyModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null is never handed to callers of get.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleApiAvailability());
  }
}
