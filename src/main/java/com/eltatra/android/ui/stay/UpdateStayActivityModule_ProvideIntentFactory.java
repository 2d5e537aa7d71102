/*
 * A Dagger factory that produces the Intent by calling the module's provideIntent on every get(),
 * without caching. If the activity's getIntent returns null, checkNotNullFromProvides throws here
 * instead of letting null reach the injected field.
 */
package com.eltatra.android.ui.stay;

import android.content.Intent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UpdateStayActivityModule_ProvideIntentFactory implements Factory<Intent> {
  private final UpdateStayActivityModule module;

  public UpdateStayActivityModule_ProvideIntentFactory(UpdateStayActivityModule module) {
    this.module = module;
  }

  public static UpdateStayActivityModule_ProvideIntentFactory create(
      UpdateStayActivityModule module) {
    return new UpdateStayActivityModule_ProvideIntentFactory(module);
  }

  public static Intent provideIntent(UpdateStayActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntent());
  }

  @Override
  public Intent get() {
    return provideIntent(module);
  }
}
