/*
 * Lets PreSearchPetQuestionFragment be injected through dagger.android. The class key maps to the
 * factory of a nested subcomponent. The dispatching injector uses that factory to build a fresh
 * subcomponent for each fragment instance. The subcomponent lists no modules of its own, so the
 * fragment sees only bindings that its parent components provide.
 */
package com.eltatra.android.injection;

import com.eltatra.android.search.presearch.PreSearchPetQuestionFragment;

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
                ContributeActivityModule_PreSearchPetQuestionFragment.PreSearchPetQuestionFragmentSubcomponent.class)
public abstract class ContributeActivityModule_PreSearchPetQuestionFragment {
  /**
   * Blocks instantiation; only the abstract binding method below is read by Dagger.
   */
  private ContributeActivityModule_PreSearchPetQuestionFragment() {}

  /**
   * The fragment's runtime class is the lookup key, so this entry must not be duplicated in the
   * same map.
   */
  @Binds
  @IntoMap
  @ClassKey(PreSearchPetQuestionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PreSearchPetQuestionFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link PreSearchPetQuestionFragment}.
   */
  @Subcomponent
  public interface PreSearchPetQuestionFragmentSubcomponent
      extends AndroidInjector<PreSearchPetQuestionFragment> {
    /** Factory for constructing {@link PreSearchPetQuestionFragmentSubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreSearchPetQuestionFragment> {}
  }
}
