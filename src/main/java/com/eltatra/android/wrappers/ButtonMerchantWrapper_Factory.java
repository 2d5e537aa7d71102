/*
 * Dagger factory for ButtonMerchantWrapper, which takes no dependencies; every get() or
 * newInstance() call builds a separate wrapper, while create() returns one shared factory.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ButtonMerchantWrapper_Factory implements Factory<ButtonMerchantWrapper> {
  @Override
  public ButtonMerchantWrapper get() {
    return new ButtonMerchantWrapper();
  }

  public static ButtonMerchantWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonMerchantWrapper newInstance() {
    return new ButtonMerchantWrapper();
  }

  /**
   * Class initialization builds INSTANCE once, on first use.
   */
  private static final class InstanceHolder {
    private static final ButtonMerchantWrapper_Factory INSTANCE = new ButtonMerchantWrapper_Factory();
  }
}
