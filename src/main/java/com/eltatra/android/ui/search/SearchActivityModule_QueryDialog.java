/*
 * Lets a dispatching Android injector fill in a QueryDialog: it declares a QueryDialog
 * subcomponent and contributes that subcomponent's factory to a map keyed by class.
 */
package com.eltatra.android.ui.search;

import com.eltatra.android.search.views.QueryDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchActivityModule_QueryDialog.QueryDialogSubcomponent.class
)
public abstract class SearchActivityModule_QueryDialog {
  private SearchActivityModule_QueryDialog() {}

  @Binds
  @IntoMap
  @ClassKey(QueryDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QueryDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface QueryDialogSubcomponent extends AndroidInjector<QueryDialog> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<QueryDialog> {}
  }
}
