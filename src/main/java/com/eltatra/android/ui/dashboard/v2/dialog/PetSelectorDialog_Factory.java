/*
 * Produces PetSelectorDialog instances for Dagger from a provided BaseRoverActivity. It resolves
 * the activity lazily in get() and constructs a new dialog on each request rather than reusing
 * one.
 */
package com.eltatra.android.ui.dashboard.v2.dialog;

import com.eltatra.android.injection.BaseRoverActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PetSelectorDialog_Factory implements Factory<PetSelectorDialog> {
  private final Provider<BaseRoverActivity> activityProvider;

  public PetSelectorDialog_Factory(Provider<BaseRoverActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PetSelectorDialog get() {
    return newInstance(activityProvider.get());
  }

  // Factory entry point used in place of the public constructor; it holds the provider without
  // calling it, so nothing is resolved until get().
  public static PetSelectorDialog_Factory create(Provider<BaseRoverActivity> activityProvider) {
    return new PetSelectorDialog_Factory(activityProvider);
  }

  public static PetSelectorDialog newInstance(BaseRoverActivity activity) {
    return new PetSelectorDialog(activity);
  }
}
