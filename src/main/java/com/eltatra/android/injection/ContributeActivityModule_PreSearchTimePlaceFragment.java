/*
 * Connects PreSearchTimePlaceFragment to dagger.android injection. The binding stores a nested
 * subcomponent's factory under the fragment's class. When the fragment asks for injection, the
 * factory creates a subcomponent for that one instance. It has no modules, so every dependency
 * must come from a parent component.
 */
package com.eltatra.android.injection;

import com.eltatra.android.search.presearch.PreSearchTimePlaceFragment;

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
                ContributeActivityModule_PreSearchTimePlaceFragment.PreSearchTimePlaceFragmentSubcomponent.class)
public abstract class ContributeActivityModule_PreSearchTimePlaceFragment {
  /**
   * Private and empty, because this abstract module is never instantiated.
   */
  private ContributeActivityModule_PreSearchTimePlaceFragment() {}

  /**
   * Without this entry, injecting the fragment finds no factory and fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(PreSearchTimePlaceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PreSearchTimePlaceFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link PreSearchTimePlaceFragment}.
   */
  @Subcomponent
  public interface PreSearchTimePlaceFragmentSubcomponent
      extends AndroidInjector<PreSearchTimePlaceFragment> {
    /** Factory for constructing {@link PreSearchTimePlaceFragmentSubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreSearchTimePlaceFragment> {}
  }
}
