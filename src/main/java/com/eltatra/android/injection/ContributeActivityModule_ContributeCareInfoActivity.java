/*
 * Maps CareInfoActivity's class to the factory of a subcomponent that injects that activity with
 * bindings from CareInfoActivityModule.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.dashboard.v2.CareInfoActivity;
import com.eltatra.android.ui.dashboard.v2.CareInfoActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_ContributeCareInfoActivity.CareInfoActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ContributeCareInfoActivity {
  private ContributeActivityModule_ContributeCareInfoActivity() {}

  /**
   * Adds one entry to the multibound map of injector factories, so a dispatching injector that
   * looks up CareInfoActivity by its class finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CareInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    CareInfoActivitySubcomponent.Factory builder);

  /**
   * PerActivity-scoped bindings are held once per subcomponent instance, and each injection builds
   * a new subcomponent.
   */
  @PerActivity
  @Subcomponent(modules = CareInfoActivityModule.class)
  public interface CareInfoActivitySubcomponent
    extends AndroidInjector<CareInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CareInfoActivity> {
    }
  }
}
