/*
 * Creates MediaTypeSelectorDialog objects for Dagger, each built from whatever BaseRoverActivity
 * the provider returns when get() runs. No instance is cached here, so every get() constructs a
 * new dialog.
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
public final class MediaTypeSelectorDialog_Factory implements Factory<MediaTypeSelectorDialog> {
  // Typed to BaseRoverActivity rather than a framework activity class, so the binding graph must
  // offer that specific type for this factory to be usable.
  private final Provider<BaseRoverActivity> activityProvider;

  public MediaTypeSelectorDialog_Factory(Provider<BaseRoverActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MediaTypeSelectorDialog get() {
    return newInstance(activityProvider.get());
  }

  public static MediaTypeSelectorDialog_Factory create(
      Provider<BaseRoverActivity> activityProvider) {
    return new MediaTypeSelectorDialog_Factory(activityProvider);
  }

  public static MediaTypeSelectorDialog newInstance(BaseRoverActivity activity) {
    return new MediaTypeSelectorDialog(activity);
  }
}
