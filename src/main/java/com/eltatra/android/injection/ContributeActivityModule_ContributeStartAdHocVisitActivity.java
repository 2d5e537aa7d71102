/*
 * Registers StartAdHocVisitActivity with the injector map: its class keys a factory whose
 * PerActivity subcomponent injects the activity from StartAdHocVisitActivityModule.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivity;
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_ContributeStartAdHocVisitActivity.StartAdHocVisitActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ContributeStartAdHocVisitActivity {
  /**
   * Not instantiable, since Dagger reads this module only for its declarations.
   */
  private ContributeActivityModule_ContributeStartAdHocVisitActivity() {}

  /**
   * Every injection of this activity through the dispatching injector goes through this factory,
   * which creates a new subcomponent for that activity instance.
   */
  @Binds
  @IntoMap
  @ClassKey(StartAdHocVisitActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    StartAdHocVisitActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent(modules = StartAdHocVisitActivityModule.class)
  public interface StartAdHocVisitActivitySubcomponent
    extends AndroidInjector<StartAdHocVisitActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartAdHocVisitActivity> {
    }
  }
}
