/*
 * Supplies the map from service type to its list of search option fields by asking
 * SearchActivityModule.provideExtraFields for it on each get() call, with no caching in this
 * class.
 */
package com.eltatra.android.ui.search;

import com.eltatra.api.models.Service;
import com.eltatra.api.responses.SearchOptionField;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.List;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchActivityModule_ProvideExtraFieldsFactory implements Factory<HashMap<Service.Type, List<SearchOptionField>>> {
  private final com.eltatra.android.ui.search.SearchActivityModule module;

  public SearchActivityModule_ProvideExtraFieldsFactory(
      com.eltatra.android.ui.search.SearchActivityModule module) {
    this.module = module;
  }

  public static SearchActivityModule_ProvideExtraFieldsFactory create(
      com.eltatra.android.ui.search.SearchActivityModule module) {
    return new SearchActivityModule_ProvideExtraFieldsFactory(module);
  }

  public static HashMap<Service.Type, List<SearchOptionField>> provideExtraFields(
      com.eltatra.android.ui.search.SearchActivityModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null map from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideExtraFields());
  }

  @Override
  public HashMap<Service.Type, List<SearchOptionField>> get() {
    return provideExtraFields(module);
  }
}
