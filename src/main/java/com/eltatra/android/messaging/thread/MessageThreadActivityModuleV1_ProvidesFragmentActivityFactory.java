/*
 * Exposes the module's FragmentActivity as an injectable value. get and the static helper both ask
 * the module through providesFragmentActivity and reject a null answer.
 */
package com.eltatra.android.messaging.thread;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MessageThreadActivityModuleV1_ProvidesFragmentActivityFactory implements Factory<FragmentActivity> {
  private final MessageThreadActivityModuleV1 module;

  public MessageThreadActivityModuleV1_ProvidesFragmentActivityFactory(
      MessageThreadActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return providesFragmentActivity(module);
  }

  public static MessageThreadActivityModuleV1_ProvidesFragmentActivityFactory create(
      MessageThreadActivityModuleV1 module) {
    return new MessageThreadActivityModuleV1_ProvidesFragmentActivityFactory(module);
  }

  public static FragmentActivity providesFragmentActivity(MessageThreadActivityModuleV1 instance) {
    // A null from the module throws a NullPointerException here instead of being injected into
    // dependents such as the pick-media dialog.
    return Preconditions.checkNotNullFromProvides(instance.providesFragmentActivity());
  }
}
