/*
 * Registers injection for StyleGuideRDrawerActivity, the class this module keys, even though the
 * module's own name is shorter. A nested subcomponent's factory is bound into the class-keyed map,
 * and the dispatching injector uses it once per instance. The subcomponent has no modules, so all
 * bindings come from its parents.
 */
package com.eltatra.android.injection;

import com.eltatra.android.settings.StyleGuideRDrawerActivity;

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
                ContributeActivityModule_StyleGuideDrawer.StyleGuideRDrawerActivitySubcomponent.class)
public abstract class ContributeActivityModule_StyleGuideDrawer {
  /**
   * Never instantiated; only the abstract binding matters.
   */
  private ContributeActivityModule_StyleGuideDrawer() {}

  /**
   * The key is the activity class, not the module name.
   */
  @Binds
  @IntoMap
  @ClassKey(StyleGuideRDrawerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StyleGuideRDrawerActivitySubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link StyleGuideRDrawerActivity}.
   */
  @Subcomponent
  public interface StyleGuideRDrawerActivitySubcomponent
      extends AndroidInjector<StyleGuideRDrawerActivity> {
    /** Factory for constructing {@link StyleGuideRDrawerActivitySubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StyleGuideRDrawerActivity> {}
  }
}
