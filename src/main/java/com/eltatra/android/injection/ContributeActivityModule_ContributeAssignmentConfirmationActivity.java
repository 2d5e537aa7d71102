/*
 * Registers AssignmentConfirmationActivity so that injecting it goes through a new
 * AssignmentConfirmationActivitySubcomponent, whose graph is AssignmentConfirmationActivityModule
 * plus everything its parent component exposes.
 */
package com.eltatra.android.injection;

import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity;
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link AssignmentConfirmationActivity}
 */
@dagger.Module(
    subcomponents = ContributeActivityModule_ContributeAssignmentConfirmationActivity.AssignmentConfirmationActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ContributeAssignmentConfirmationActivity {
  private ContributeActivityModule_ContributeAssignmentConfirmationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AssignmentConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AssignmentConfirmationActivitySubcomponent.Factory builder);

  @Subcomponent(modules = AssignmentConfirmationActivityModule.class)
  public interface AssignmentConfirmationActivitySubcomponent
      extends AndroidInjector<AssignmentConfirmationActivity> {
    /**
     * Receives the activity instance when the dispatcher creates the subcomponent, which makes
     * that instance injectable inside it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AssignmentConfirmationActivity> {}
  }
}
