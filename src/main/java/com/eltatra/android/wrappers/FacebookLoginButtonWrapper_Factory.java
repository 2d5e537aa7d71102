/*
 * Supplies FacebookLoginButtonWrapper objects to Dagger; the wrapper needs no arguments, so each
 * get() or newInstance() call yields a new object, while create() always returns the same factory.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FacebookLoginButtonWrapper_Factory implements Factory<FacebookLoginButtonWrapper> {
  @Override
  public FacebookLoginButtonWrapper get() {
    return new FacebookLoginButtonWrapper();
  }

  /**
   * The factory has no state, so one copy serves every caller.
   */
  public static FacebookLoginButtonWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FacebookLoginButtonWrapper newInstance() {
    return new FacebookLoginButtonWrapper();
  }

  private static final class InstanceHolder {
    private static final FacebookLoginButtonWrapper_Factory INSTANCE = new FacebookLoginButtonWrapper_Factory();
  }
}
