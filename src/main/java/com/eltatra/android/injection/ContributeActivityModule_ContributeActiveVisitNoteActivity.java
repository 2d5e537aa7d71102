/*
 * Wires ActiveVisitNoteActivity into the dagger.android injector map. Injection builds an
 * ActiveVisitNoteActivitySubcomponent from ActiveVisitNoteActivityModule and the parent's
 * bindings, and unlike the active-visit subcomponent it carries no scope annotation.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivity;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link ActiveVisitNoteActivity}
 */
@dagger.Module(
    subcomponents = ContributeActivityModule_ContributeActiveVisitNoteActivity.ActiveVisitNoteActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ContributeActiveVisitNoteActivity {
  private ContributeActivityModule_ContributeActiveVisitNoteActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ActiveVisitNoteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActiveVisitNoteActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActiveVisitNoteActivityModule.class)
  public interface ActiveVisitNoteActivitySubcomponent
      extends AndroidInjector<ActiveVisitNoteActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActiveVisitNoteActivity> {}
  }
}
