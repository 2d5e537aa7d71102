/*
 * Dagger factory for RxActivityResult. Each get() asks the activity provider for a
 * FragmentActivity and wraps it in a new RxActivityResult, so repeated calls return separate
 * objects. newInstance builds one directly from an activity the caller already holds.
 */
package com.eltatra.android.reactive;

import androidx.fragment.app.FragmentActivity;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RxActivityResult_Factory implements Factory<RxActivityResult> {
  private final Provider<FragmentActivity> activityProvider;

  public RxActivityResult_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RxActivityResult get() {
    return newInstance(activityProvider.get());
  }

  public static RxActivityResult_Factory create(Provider<FragmentActivity> activityProvider) {
    return new RxActivityResult_Factory(activityProvider);
  }

  public static RxActivityResult newInstance(FragmentActivity activity) {
    return new RxActivityResult(activity);
  }
}
