/*
 * Fills the injectable fields of an already constructed ReviewsTabView. injectMembers first sets
 * the inherited component, then the adapter, taking each from its provider at that moment. The
 * static injectAdapter lets the factory set the same field without an injector instance.
 */
package com.eltatra.android.ui.profile.tabs;

import com.eltatra.android.ui.core.PagedRecyclerViewAdapterBase;
import com.eltatra.android.ui.profile.ProfileActivityComponent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ReviewsTabView_MembersInjector implements MembersInjector<ReviewsTabView> {
  private final Provider<ProfileActivityComponent> componentProvider;

  private final Provider<PagedRecyclerViewAdapterBase> adapterProvider;

  public ReviewsTabView_MembersInjector(Provider<ProfileActivityComponent> componentProvider,
      Provider<PagedRecyclerViewAdapterBase> adapterProvider) {
    this.componentProvider = componentProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ReviewsTabView instance) {
    ProfileTabView_MembersInjector.injectComponent(instance, componentProvider.get());
    instance.adapter = adapterProvider.get();
  }

  /**
   * Wraps the two providers in a new injector; no values are requested until injectMembers runs.
   */
  public static MembersInjector<ReviewsTabView> create(
      Provider<ProfileActivityComponent> componentProvider,
      Provider<PagedRecyclerViewAdapterBase> adapterProvider) {
    return new ReviewsTabView_MembersInjector(componentProvider, adapterProvider);
  }

  /**
   * Assigns the adapter directly; the annotation records the full field name this setter serves.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.tabs.ReviewsTabView.adapter")
  public static void injectAdapter(ReviewsTabView instance,
      PagedRecyclerViewAdapterBase adapter) {
    instance.adapter = adapter;
  }
}
