/*
 * Supplies the injector for NavBarActivity, a PerActivity subcomponent with NavBarActivityModule,
 * reached through the class-keyed factory map.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.home.NavBarActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_ContributeNavBarActivity.NavBarActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ContributeNavBarActivity {
  /**
   * Blocks instantiation, since Dagger reads this module only for its annotations and its abstract
   * binding.
   */
  private ContributeActivityModule_ContributeNavBarActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NavBarActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    NavBarActivitySubcomponent.Factory builder);

  /**
   * The PerActivity scope lets NavBarActivityModule hold PerActivity bindings, which live as long
   * as this subcomponent instance.
   */
  @PerActivity
  @Subcomponent(modules = NavBarActivityModule.class)
  public interface NavBarActivitySubcomponent
    extends AndroidInjector<NavBarActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NavBarActivity> {
    }
  }
}
