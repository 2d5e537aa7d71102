/*
 * Dagger factory for the module's media source wrangler. The module builds that object once in its
 * constructor, so every get() through this factory yields the same instance.
 */
package com.eltatra.android;

import com.eltatra.android.ui.images.MediaSourceWrangler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoverActivityModule_ProvidesMediaSourceWranglerFactory implements Factory<MediaSourceWrangler> {
  private final RoverActivityModule module;

  public RoverActivityModule_ProvidesMediaSourceWranglerFactory(RoverActivityModule module) {
    this.module = module;
  }

  @Override
  public MediaSourceWrangler get() {
    return providesMediaSourceWrangler(module);
  }

  public static RoverActivityModule_ProvidesMediaSourceWranglerFactory create(
      RoverActivityModule module) {
    return new RoverActivityModule_ProvidesMediaSourceWranglerFactory(module);
  }

  // Static, so it needs no factory instance; checkNotNullFromProvides throws if the module hands
  // back null, and otherwise the stored wrangler is returned unchanged.
  public static MediaSourceWrangler providesMediaSourceWrangler(RoverActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaSourceWrangler());
  }
}
