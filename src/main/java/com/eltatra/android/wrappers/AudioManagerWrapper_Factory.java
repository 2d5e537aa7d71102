/*
 * Supplies AudioManagerWrapper objects to Dagger, building a new one from the provider's Context
 * on each get() call; newInstance skips the provider for callers that already hold a Context.
 */
package com.eltatra.android.wrappers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AudioManagerWrapper_Factory implements Factory<AudioManagerWrapper> {
  private final Provider<Context> contextProvider;

  public AudioManagerWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManagerWrapper get() {
    // The provider is asked again on every call; this factory never caches the Context.
    return new AudioManagerWrapper(contextProvider.get());
  }

  public static AudioManagerWrapper_Factory create(Provider<Context> contextProvider) {
    return new AudioManagerWrapper_Factory(contextProvider);
  }

  public static AudioManagerWrapper newInstance(Context context) {
    return new AudioManagerWrapper(context);
  }
}
