/*
 * Connects StyleGuideHomeActivity to dagger.android. The activity class maps to a nested
 * subcomponent's factory. At injection time the dispatching injector creates a subcomponent for
 * that instance and fills its fields. The subcomponent has no modules of its own.
 */
package com.eltatra.android.injection;

import com.eltatra.android.settings.StyleGuideHomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger 2 Android code generation.
 */
@dagger.Module(
        subcomponents =
                ContributeActivityModule_StyleGuideHome.StyleGuideHomeActivitySubcomponent.class)
public abstract class ContributeActivityModule_StyleGuideHome {
  /**
   * Private because Dagger reads the abstract binding without an instance.
   */
  private ContributeActivityModule_StyleGuideHome() {}

  /**
   * A duplicate key in this map fails the build, and a missing one fails injection at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(StyleGuideHomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StyleGuideHomeActivitySubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link StyleGuideHomeActivity}.
   */
  @Subcomponent
  public interface StyleGuideHomeActivitySubcomponent
      extends AndroidInjector<StyleGuideHomeActivity> {
    /** Factory for constructing {@link StyleGuideHomeActivitySubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StyleGuideHomeActivity> {}
  }
}
