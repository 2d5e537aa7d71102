/*
 * A Dagger factory that returns the module's activity on every get(). The module always returns
 * the same instance it was constructed with. The static providesActivity lets generated code call
 * the module without a factory instance, and checkNotNullFromProvides throws if the reference is
 * null.
 */
package com.eltatra.android.ui.stay;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UpdateStayActivityModule_ProvidesActivityFactory
    implements Factory<Activity> {
  private final UpdateStayActivityModule module;

  public UpdateStayActivityModule_ProvidesActivityFactory(UpdateStayActivityModule module) {
    this.module = module;
  }

  public static UpdateStayActivityModule_ProvidesActivityFactory create(
      UpdateStayActivityModule module) {
    return new UpdateStayActivityModule_ProvidesActivityFactory(module);
  }

  public static Activity providesActivity(UpdateStayActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesActivity());
  }

  @Override
  public Activity get() {
    return providesActivity(module);
  }
}
