/*
 * Builds ConvPushBroadcastReceiver for Dagger from a Context, a PushHandler and two URL strings,
 * deferring every lookup until get(). create() stores the four providers, and get() pulls one
 * value from each. newInstance passes them to the constructor, so each call returns a new
 * receiver.
 */
package com.eltatra.android.conversation;

import android.content.Context;

import com.eltatra.android.gcm.PushHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConvPushBroadcastReceiver_Factory implements Factory<ConvPushBroadcastReceiver> {
  private final Provider<Context> contextProvider;

  private final Provider<PushHandler> pushHandlerProvider;

  /**
   * convUrlProvider and auUrlProvider have the same type, Provider<String>, so only their position
   * keeps them apart. Swapping them in create(), get() or newInstance() still compiles but gives
   * the receiver the wrong URLs.
   */
  private final Provider<String> convUrlProvider;

  private final Provider<String> auUrlProvider;

  public ConvPushBroadcastReceiver_Factory(Provider<Context> contextProvider,
      Provider<PushHandler> pushHandlerProvider, Provider<String> convUrlProvider,
      Provider<String> auUrlProvider) {
    this.contextProvider = contextProvider;
    this.pushHandlerProvider = pushHandlerProvider;
    this.convUrlProvider = convUrlProvider;
    this.auUrlProvider = auUrlProvider;
  }

  @Override
  public ConvPushBroadcastReceiver get() {
    // If a provider throws, the providers after it are not queried and no receiver is built.
    return newInstance(contextProvider.get(), pushHandlerProvider.get(), convUrlProvider.get(), auUrlProvider.get());
  }

  public static ConvPushBroadcastReceiver_Factory create(Provider<Context> contextProvider,
      Provider<PushHandler> pushHandlerProvider, Provider<String> convUrlProvider,
      Provider<String> auUrlProvider) {
    return new ConvPushBroadcastReceiver_Factory(contextProvider, pushHandlerProvider, convUrlProvider, auUrlProvider);
  }

  public static ConvPushBroadcastReceiver newInstance(Context context, PushHandler pushHandler,
      String convUrl, String auUrl) {
    return new ConvPushBroadcastReceiver(context, pushHandler, convUrl, auUrl);
  }
}
