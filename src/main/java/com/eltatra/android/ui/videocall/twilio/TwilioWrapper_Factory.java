/*
 * Dagger factory that builds TwilioWrapper through its no-argument constructor; get() returns a
 * new instance on every call, while create() hands out one shared factory.
 */
package com.eltatra.android.ui.videocall.twilio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TwilioWrapper_Factory implements Factory<TwilioWrapper> {
  @Override
  public TwilioWrapper get() {
    return newInstance();
  }

  public static TwilioWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TwilioWrapper newInstance() {
    return new TwilioWrapper();
  }

  // The holder class defers creating the shared factory until create() is first called.
  private static final class InstanceHolder {
    private static final TwilioWrapper_Factory INSTANCE = new TwilioWrapper_Factory();
  }
}
