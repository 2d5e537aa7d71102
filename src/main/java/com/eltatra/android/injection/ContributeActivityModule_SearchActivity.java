/*
 * Registers SearchActivity for injection. A nested subcomponent, scoped @PerActivity and built
 * from SearchActivityModule, has its factory stored under the activity's class. The dispatching
 * injector creates a new subcomponent per injected instance, so scoped objects are not shared
 * between two activity instances.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.search.SearchActivity;
import com.eltatra.android.ui.search.SearchActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger 2 Android code generation.
 */
@dagger.Module(
        subcomponents =
                ContributeActivityModule_SearchActivity.SearchActivitySubcomponent.class)
public abstract class ContributeActivityModule_SearchActivity {
  /**
   * Blocks instantiation; Dagger never creates this module.
   */
  private ContributeActivityModule_SearchActivity() {}

  /**
   * Exactly one entry may use this class key across the merged map.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchActivitySubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link SearchActivity}.
   */
  @PerActivity
  @Subcomponent(
      modules = SearchActivityModule.class
  )
  public interface SearchActivitySubcomponent
      extends AndroidInjector<SearchActivity> {
    /** Factory for constructing {@link SearchActivitySubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchActivity> {}
  }
}
