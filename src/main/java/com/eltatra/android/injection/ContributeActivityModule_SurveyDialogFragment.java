/*
 * Makes SurveyDialogFragment injectable. The binding puts a nested subcomponent's factory into the
 * class-keyed injector map. The dispatching injector builds one subcomponent per fragment instance
 * from it. With no modules declared, the fragment gets only what its parent components provide.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;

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
                ContributeActivityModule_SurveyDialogFragment.SurveyDialogFragmentSubcomponent.class)
public abstract class ContributeActivityModule_SurveyDialogFragment {
  /**
   * Blocks instantiation of this binding-only module.
   */
  private ContributeActivityModule_SurveyDialogFragment() {}

  /**
   * Lookup is by the fragment's exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(SurveyDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurveyDialogFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link SurveyDialogFragment}.
   */
  @Subcomponent
  public interface SurveyDialogFragmentSubcomponent
      extends AndroidInjector<SurveyDialogFragment> {
    /** Factory for constructing {@link SurveyDialogFragmentSubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyDialogFragment> {}
  }
}
