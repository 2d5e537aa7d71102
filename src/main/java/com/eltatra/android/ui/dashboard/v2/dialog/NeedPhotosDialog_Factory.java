/*
 * Feeds NeedPhotosDialog into the dependency graph: get() resolves a BaseRoverActivity through the
 * held provider and passes it to newInstance, producing a fresh dialog per call.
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
public final class NeedPhotosDialog_Factory implements Factory<NeedPhotosDialog> {
  private final Provider<BaseRoverActivity> activityProvider;

  public NeedPhotosDialog_Factory(Provider<BaseRoverActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NeedPhotosDialog get() {
    // The provider is read at call time, not at construction, so the dialog is tied to whichever
    // activity the provider yields when the dialog is requested.
    return newInstance(activityProvider.get());
  }

  public static NeedPhotosDialog_Factory create(Provider<BaseRoverActivity> activityProvider) {
    return new NeedPhotosDialog_Factory(activityProvider);
  }

  public static NeedPhotosDialog newInstance(BaseRoverActivity activity) {
    return new NeedPhotosDialog(activity);
  }
}
