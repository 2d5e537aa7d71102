/*
 * Lets a dispatching Android injector fill in a SearchFragment: it declares a SearchFragment
 * subcomponent and contributes its factory to a map keyed by class.
 */
package com.eltatra.android.ui.search;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchActivityModule_SearchFragment.SearchFragmentSubcomponent.class
)
public abstract class SearchActivityModule_SearchFragment {
  private SearchActivityModule_SearchFragment() {}

  /**
   * The class key is SearchFragment.class, so lookups succeed only for that exact class; a second
   * binding under the same key in that map is rejected by Dagger.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SearchFragment> {}
  }
}
