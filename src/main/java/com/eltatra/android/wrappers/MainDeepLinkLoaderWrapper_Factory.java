/*
 * Supplies MainDeepLinkLoaderWrapper to Dagger; nothing is injected, so each get() or
 * newInstance() call returns a newly built wrapper rather than a cached one, and create() shares a
 * single factory.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MainDeepLinkLoaderWrapper_Factory implements Factory<MainDeepLinkLoaderWrapper> {
  @Override
  public MainDeepLinkLoaderWrapper get() {
    return new MainDeepLinkLoaderWrapper();
  }

  public static MainDeepLinkLoaderWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainDeepLinkLoaderWrapper newInstance() {
    return new MainDeepLinkLoaderWrapper();
  }

  /**
   * Built on the first create() call.
   */
  private static final class InstanceHolder {
    private static final MainDeepLinkLoaderWrapper_Factory INSTANCE = new MainDeepLinkLoaderWrapper_Factory();
  }
}
