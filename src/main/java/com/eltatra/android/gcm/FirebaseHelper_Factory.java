/*
 * Dagger factory for FirebaseHelper. Unlike the other factories, it passes the Provider itself
 * rather than a resolved FirebaseInstanceId, so FirebaseHelper decides when, and how often, to
 * call get on it.
 */
package com.eltatra.android.gcm;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseHelper_Factory implements Factory<FirebaseHelper> {
  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public FirebaseHelper_Factory(Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  @Override
  public FirebaseHelper get() {
    // No get is called on the provider here; FirebaseInstanceId is resolved only when
    // FirebaseHelper asks for it.
    return newInstance(firebaseInstanceIdProvider);
  }

  public static FirebaseHelper_Factory create(
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new FirebaseHelper_Factory(firebaseInstanceIdProvider);
  }

  public static FirebaseHelper newInstance(
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new FirebaseHelper(firebaseInstanceIdProvider);
  }
}
