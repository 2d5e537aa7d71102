/*
 * Supplies the PagedRecyclerViewAdapterBase for reviews by giving
 * ProfileActivityModule.providesReviewAdapter a Lazy<ReviewsMeta> rather than a ready value, so
 * the module can build the adapter without building ReviewsMeta first.
 */
package com.eltatra.android.ui.profile;

import com.eltatra.android.ui.core.PagedRecyclerViewAdapterBase;
import com.eltatra.android.ui.profile.tabs.ReviewsMeta;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileActivityModule_ProvidesReviewAdapterFactory implements Factory<PagedRecyclerViewAdapterBase> {
  private final ProfileActivityModule module;

  private final Provider<ReviewsMeta> metaSrcProvider;

  public ProfileActivityModule_ProvidesReviewAdapterFactory(ProfileActivityModule module,
      Provider<ReviewsMeta> metaSrcProvider) {
    this.module = module;
    this.metaSrcProvider = metaSrcProvider;
  }

  @Override
  public PagedRecyclerViewAdapterBase get() {
    // DoubleCheck.lazy makes ReviewsMeta come from the provider on the first Lazy.get() and cached
    // for later calls on that Lazy; a new Lazy is wrapped on every factory get(), so each adapter
    // gets its own.
    return providesReviewAdapter(module, DoubleCheck.lazy(metaSrcProvider));
  }

  public static ProfileActivityModule_ProvidesReviewAdapterFactory create(
      ProfileActivityModule module, Provider<ReviewsMeta> metaSrcProvider) {
    return new ProfileActivityModule_ProvidesReviewAdapterFactory(module, metaSrcProvider);
  }

  public static PagedRecyclerViewAdapterBase providesReviewAdapter(ProfileActivityModule instance,
      Lazy<ReviewsMeta> metaSrc) {
    // A null adapter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesReviewAdapter(metaSrc));
  }
}
