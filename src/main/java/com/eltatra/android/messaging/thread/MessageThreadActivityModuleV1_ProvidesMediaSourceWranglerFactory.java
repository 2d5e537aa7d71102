/*
 * Supplies a MediaSourceWrangler by asking the module's providesMediaSourceWrangler on every get.
 * The module needs no other inputs, and a null result is rejected.
 */
package com.eltatra.android.messaging.thread;

import com.eltatra.android.ui.images.MediaSourceWrangler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MessageThreadActivityModuleV1_ProvidesMediaSourceWranglerFactory implements Factory<MediaSourceWrangler> {
  private final MessageThreadActivityModuleV1 module;

  public MessageThreadActivityModuleV1_ProvidesMediaSourceWranglerFactory(
      MessageThreadActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public MediaSourceWrangler get() {
    // The module is called each time; any reuse of one wrangler depends on the module's method or
    // on how this factory is wrapped.
    return providesMediaSourceWrangler(module);
  }

  public static MessageThreadActivityModuleV1_ProvidesMediaSourceWranglerFactory create(
      MessageThreadActivityModuleV1 module) {
    return new MessageThreadActivityModuleV1_ProvidesMediaSourceWranglerFactory(module);
  }

  public static MediaSourceWrangler providesMediaSourceWrangler(
      MessageThreadActivityModuleV1 instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesMediaSourceWrangler());
  }
}
