/*
 * Supplies InboxStateManager objects, which need no dependencies. create returns one shared
 * factory, while get and newInstance build a new manager on each call.
 */
package com.eltatra.android.ui.home.inbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxStateManager_Factory implements Factory<InboxStateManager> {
  @Override
  public InboxStateManager get() {
    return newInstance();
  }

  public static InboxStateManager_Factory create() {
    return InboxStateManager_Factory.InstanceHolder.INSTANCE;
  }

  public static InboxStateManager newInstance() {
    return new InboxStateManager();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which the JVM does once, on the first
     * create call.
     */
    private static final InboxStateManager_Factory INSTANCE = new InboxStateManager_Factory();
  }
}
