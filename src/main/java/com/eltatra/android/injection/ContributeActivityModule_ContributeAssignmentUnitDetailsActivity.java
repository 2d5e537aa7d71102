/*
 * Hooks AssignmentUnitDetailsActivity into the class-keyed dagger.android injector map through a
 * @PerActivity subcomponent built from AssignmentUnitDetailsActivityModule. Each injected activity
 * gets its own subcomponent, so bindings scoped @PerActivity are shared within one activity but
 * not between two.
 */
package com.eltatra.android.injection;

import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivity;
import com.eltatra.android.assignment.details.AssignmentUnitDetailsActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link AssignmentUnitDetailsActivity}
 */
@dagger.Module(
    subcomponents = ContributeActivityModule_ContributeAssignmentUnitDetailsActivity.AssignmentUnitDetailsActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ContributeAssignmentUnitDetailsActivity {
  private ContributeActivityModule_ContributeAssignmentUnitDetailsActivity() {}

  /**
   * Binds the subcomponent's factory as the AndroidInjector.Factory for this key; the wildcard
   * type lets factories for different classes share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(AssignmentUnitDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AssignmentUnitDetailsActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent(modules = AssignmentUnitDetailsActivityModule.class)
  public interface AssignmentUnitDetailsActivitySubcomponent
      extends AndroidInjector<AssignmentUnitDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AssignmentUnitDetailsActivity> {}
  }
}
