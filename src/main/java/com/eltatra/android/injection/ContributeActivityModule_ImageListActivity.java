/*
 * Registers an injector for ImageListActivity: a subcomponent with no modules and no scope,
 * reached through that class in the factory map.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.images.ImageListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_ImageListActivity.ImageListActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ImageListActivity {
  private ContributeActivityModule_ImageListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ImageListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    ImageListActivitySubcomponent.Factory builder);

  /**
   * With no modules of its own, the members of ImageListActivity are filled only from Inject
   * constructors and the parent component's bindings.
   */
  @Subcomponent
  public interface ImageListActivitySubcomponent
    extends AndroidInjector<ImageListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImageListActivity> {
    }
  }
}
