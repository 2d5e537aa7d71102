/*
 * Builds a PetPhotoAdapter around a BaseRoverActivity fetched from its single provider. Each get()
 * asks the provider again and returns a new adapter, tied to whichever activity the provider
 * yields at that moment.
 */
package com.eltatra.android.ui.dashboard.v2;

import com.eltatra.android.injection.BaseRoverActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PetPhotoAdapter_Factory implements Factory<PetPhotoAdapter> {
  private final Provider<BaseRoverActivity> activityProvider;

  public PetPhotoAdapter_Factory(Provider<BaseRoverActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static PetPhotoAdapter_Factory create(Provider<BaseRoverActivity> activityProvider) {
    return new PetPhotoAdapter_Factory(activityProvider);
  }

  public static PetPhotoAdapter newInstance(BaseRoverActivity activity) {
    return new PetPhotoAdapter(activity);
  }

  @Override
  public PetPhotoAdapter get() {
    return newInstance(activityProvider.get());
  }
}
