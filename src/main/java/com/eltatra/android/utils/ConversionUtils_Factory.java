/*
 * Dagger factory for ConversionUtils, which takes no dependencies, so every caller shares one
 * factory object while each get() still constructs a new ConversionUtils.
 */
package com.eltatra.android.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConversionUtils_Factory implements Factory<ConversionUtils> {
  @Override
  public ConversionUtils get() {
    return newInstance();
  }

  public static ConversionUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversionUtils newInstance() {
    return new ConversionUtils();
  }

  // Holder idiom: INSTANCE is created once, when create() first touches this class.
  private static final class InstanceHolder {
    private static final ConversionUtils_Factory INSTANCE = new ConversionUtils_Factory();
  }
}
