/*
 * Supplies android Resources by asking the module's providesResources on every get. It takes no
 * other inputs and fails fast on a null result.
 */
package com.eltatra.android.messaging.thread;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MessageThreadActivityModuleV1_ProvidesResourcesFactory implements Factory<Resources> {
  private final MessageThreadActivityModuleV1 module;

  public MessageThreadActivityModuleV1_ProvidesResourcesFactory(
      MessageThreadActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    // No caching here; each call reaches the module.
    return providesResources(module);
  }

  public static MessageThreadActivityModuleV1_ProvidesResourcesFactory create(
      MessageThreadActivityModuleV1 module) {
    return new MessageThreadActivityModuleV1_ProvidesResourcesFactory(module);
  }

  public static Resources providesResources(MessageThreadActivityModuleV1 instance) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesResources());
  }
}
