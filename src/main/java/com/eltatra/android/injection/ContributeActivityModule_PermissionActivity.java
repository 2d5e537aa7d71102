/*
 * Maps PermissionActivity's class to a factory for an unscoped subcomponent, with no modules, that
 * performs the activity's member injection.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.today.PermissionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_PermissionActivity.PermissionActivitySubcomponent.class
)
public abstract class ContributeActivityModule_PermissionActivity {
  private ContributeActivityModule_PermissionActivity() {}

  /**
   * This is one entry in the factory map, and it is consulted each time a PermissionActivity
   * instance is injected through the dispatching injector.
   */
  @Binds
  @IntoMap
  @ClassKey(PermissionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    PermissionActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PermissionActivitySubcomponent
    extends AndroidInjector<PermissionActivity> {
    /**
     * The create method takes the activity instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PermissionActivity> {
    }
  }
}
