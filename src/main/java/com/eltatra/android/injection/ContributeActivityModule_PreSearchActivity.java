/*
 * Registers how PreSearchActivity instances get their fields filled. The abstract binding puts the
 * factory of a nested subcomponent, built from PreSearchActivityModule, into a map keyed by the
 * activity's class. dagger.android's dispatching injector looks up that class, creates one
 * subcomponent for each injected instance and injects it.
 */
package com.eltatra.android.injection;

import com.eltatra.android.search.presearch.PreSearchActivity;
import com.eltatra.android.search.presearch.PreSearchActivityModule;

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
                ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent.class)
public abstract class ContributeActivityModule_PreSearchActivity {
  /**
   * Kept private because Dagger never needs an instance: the module holds only an abstract
   * binding.
   */
  private ContributeActivityModule_PreSearchActivity() {}

  /**
   * The map key must be unique, so a second entry for this class anywhere in the graph fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(PreSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PreSearchActivitySubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link PreSearchActivity}.
   */
  @Subcomponent(
      modules = PreSearchActivityModule.class
  )
  public interface PreSearchActivitySubcomponent
      extends AndroidInjector<PreSearchActivity> {
    /** Factory for constructing {@link PreSearchActivitySubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreSearchActivity> {}
  }
}
