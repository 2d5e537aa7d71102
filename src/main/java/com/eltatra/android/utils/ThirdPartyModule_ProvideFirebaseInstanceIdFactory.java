/*
 * Dagger factory that obtains the FirebaseInstanceId from ThirdPartyModule's provide method on
 * each get call. The static methods let a component build the factory or call the module directly.
 */
package com.eltatra.android.utils;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ThirdPartyModule_ProvideFirebaseInstanceIdFactory
    implements Factory<FirebaseInstanceId> {
  private final ThirdPartyModule module;

  public ThirdPartyModule_ProvideFirebaseInstanceIdFactory(ThirdPartyModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstanceId get() {
    return provideFirebaseInstanceId(module);
  }

  public static ThirdPartyModule_ProvideFirebaseInstanceIdFactory create(ThirdPartyModule module) {
    return new ThirdPartyModule_ProvideFirebaseInstanceIdFactory(module);
  }

  public static FirebaseInstanceId provideFirebaseInstanceId(ThirdPartyModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null is never handed to callers of get.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseInstanceId());
  }
}
