/*
 * Provides ViewHelperWrapper to Dagger with no injected inputs: each get() or newInstance() call
 * makes a new wrapper, and create() returns one reused factory.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ViewHelperWrapper_Factory implements Factory<ViewHelperWrapper> {
  @Override
  public ViewHelperWrapper get() {
    return new ViewHelperWrapper();
  }

  public static ViewHelperWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewHelperWrapper newInstance() {
    return new ViewHelperWrapper();
  }

  /**
   * The holder idiom delays building INSTANCE until create() is first called.
   */
  private static final class InstanceHolder {
    private static final ViewHelperWrapper_Factory INSTANCE = new ViewHelperWrapper_Factory();
  }
}
