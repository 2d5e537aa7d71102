/*
 * Builds ReviewsTabView instances for dependency injection from three providers. get constructs
 * the view with the provided activity, then sets the inherited component and the reviews adapter
 * through the members injectors, so both fields are filled before the instance is returned. Each
 * get call asks every provider for a value again.
 */
package com.eltatra.android.ui.profile.tabs;

import android.app.Activity;

import com.eltatra.android.ui.core.PagedRecyclerViewAdapterBase;
import com.eltatra.android.ui.profile.ProfileActivityComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReviewsTabView_Factory implements Factory<ReviewsTabView> {
  private final Provider<Activity> activityProvider;

  private final Provider<ProfileActivityComponent> componentProvider;

  private final Provider<PagedRecyclerViewAdapterBase> adapterProvider;

  public ReviewsTabView_Factory(Provider<Activity> activityProvider,
      Provider<ProfileActivityComponent> componentProvider,
      Provider<PagedRecyclerViewAdapterBase> adapterProvider) {
    this.activityProvider = activityProvider;
    this.componentProvider = componentProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ReviewsTabView get() {
    ReviewsTabView instance = newInstance(activityProvider.get());
    ProfileTabView_MembersInjector.injectComponent(instance, componentProvider.get());
    ReviewsTabView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static ReviewsTabView_Factory create(Provider<Activity> activityProvider,
      Provider<ProfileActivityComponent> componentProvider,
      Provider<PagedRecyclerViewAdapterBase> adapterProvider) {
    return new ReviewsTabView_Factory(activityProvider, componentProvider, adapterProvider);
  }

  /**
   * Plain constructor call with no field injection, so the caller gets a view whose component and
   * adapter are still unset.
   */
  public static ReviewsTabView newInstance(Activity activity) {
    return new ReviewsTabView(activity);
  }
}
