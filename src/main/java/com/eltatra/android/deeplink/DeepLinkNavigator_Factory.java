/*
 * Factory for DeepLinkNavigator, which needs no dependencies, so all callers of create share one
 * factory instance while each get still builds a new navigator.
 */
package com.eltatra.android.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkNavigator_Factory implements Factory<DeepLinkNavigator> {
  @Override
  public DeepLinkNavigator get() {
    return newInstance();
  }

  public static DeepLinkNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkNavigator newInstance() {
    return new DeepLinkNavigator();
  }

  // The holder class is initialized only when create first reads INSTANCE, so the JVM's
  // class-initialization rules make creation of the shared factory lazy and thread-safe.
  private static final class InstanceHolder {
    private static final DeepLinkNavigator_Factory INSTANCE = new DeepLinkNavigator_Factory();
  }
}
