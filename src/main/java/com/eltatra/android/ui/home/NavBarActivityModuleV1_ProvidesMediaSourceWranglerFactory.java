/*
 * Supplies a MediaSourceWrangler to Dagger by calling the module's providesMediaSourceWrangler
 * method each time get() runs. The method takes no inputs, so this class holds only the module and
 * caches nothing. A null from the module makes checkNotNullFromProvides throw, so no null is ever
 * injected.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.ui.images.MediaSourceWrangler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvidesMediaSourceWranglerFactory implements Factory<MediaSourceWrangler> {
  private final NavBarActivityModuleV1 module;

  public NavBarActivityModuleV1_ProvidesMediaSourceWranglerFactory(
      NavBarActivityModuleV1 module) {
    this.module = module;
  }

  @Override
  public MediaSourceWrangler get() {
    return providesMediaSourceWrangler(module);
  }

  public static NavBarActivityModuleV1_ProvidesMediaSourceWranglerFactory create(
      NavBarActivityModuleV1 module) {
    return new NavBarActivityModuleV1_ProvidesMediaSourceWranglerFactory(module);
  }

  public static MediaSourceWrangler providesMediaSourceWrangler(NavBarActivityModuleV1 instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaSourceWrangler());
  }
}
