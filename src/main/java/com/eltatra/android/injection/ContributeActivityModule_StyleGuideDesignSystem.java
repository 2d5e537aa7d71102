/*
 * Lets StyleGuideDesignSystem be injected via dagger.android. Its class key maps to a nested
 * subcomponent's factory. The dispatching injector creates one subcomponent per instance from it.
 * The subcomponent lists no modules, so every dependency comes from parent components.
 */
package com.eltatra.android.injection;

import com.eltatra.android.settings.StyleGuideDesignSystem;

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
                ContributeActivityModule_StyleGuideDesignSystem.StyleGuideDesignSystemSubcomponent.class)
public abstract class ContributeActivityModule_StyleGuideDesignSystem {
  /**
   * Private so the abstract, binding-only module is never constructed.
   */
  private ContributeActivityModule_StyleGuideDesignSystem() {}

  /**
   * Removing this entry makes injection of the class fail at runtime, because no factory is found.
   */
  @Binds
  @IntoMap
  @ClassKey(StyleGuideDesignSystem.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StyleGuideDesignSystemSubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link StyleGuideDesignSystem}.
   */
  @Subcomponent
  public interface StyleGuideDesignSystemSubcomponent
      extends AndroidInjector<StyleGuideDesignSystem> {
    /** Factory for constructing {@link StyleGuideDesignSystemSubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StyleGuideDesignSystem> {}
  }
}
