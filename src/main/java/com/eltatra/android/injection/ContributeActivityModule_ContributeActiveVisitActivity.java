/*
 * Registers ActiveVisitActivity for dagger.android injection through a subcomponent built from
 * ActiveVisitActivityModule. The @PerActivity scope on the subcomponent means bindings in that
 * module with the same scope are created once per subcomponent, and a new subcomponent is built
 * for each activity injected.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link ActiveVisitActivity}
 */
@dagger.Module(
    subcomponents = ContributeActivityModule_ContributeActiveVisitActivity.ActiveVisitActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ContributeActiveVisitActivity {
  private ContributeActivityModule_ContributeActiveVisitActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ActiveVisitActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActiveVisitActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent(modules = ActiveVisitActivityModule.class)
  public interface ActiveVisitActivitySubcomponent extends AndroidInjector<ActiveVisitActivity> {
    /**
     * The dispatcher calls this factory with the activity instance to build that activity's own
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActiveVisitActivity> {}
  }
}
