/*
 * Maps MyPetsActivity's class to the factory of an unscoped subcomponent that injects the activity
 * using MyPetsActivityModule.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.home.navbarpets.MyPetsActivity;
import com.eltatra.android.ui.home.navbarpets.MyPetsActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_MyPetsActivity.MyPetsActivitySubcomponent.class
)
public abstract class ContributeActivityModule_MyPetsActivity {
  private ContributeActivityModule_MyPetsActivity() {}

  /**
   * Removing this entry would leave a dispatching injector with no factory for MyPetsActivity, so
   * injecting it would throw.
   */
  @Binds
  @IntoMap
  @ClassKey(MyPetsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    MyPetsActivitySubcomponent.Factory builder);

  /**
   * With no scope here, MyPetsActivityModule cannot declare PerActivity bindings.
   */
  @Subcomponent(modules = MyPetsActivityModule.class)
  public interface MyPetsActivitySubcomponent extends AndroidInjector<MyPetsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPetsActivity> {
    }
  }
}
