/*
 * Registers VideoRecordFragment for injection. The binding stores a nested subcomponent's factory
 * under the fragment's class. For each fragment instance, the dispatching injector creates a
 * subcomponent from the factory and injects it. With no modules declared, all bindings come from
 * its parents.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.video.VideoRecordFragment;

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
                ContributeActivityModule_VideoRecordFragment.VideoRecordFragmentSubcomponent.class)
public abstract class ContributeActivityModule_VideoRecordFragment {
  /**
   * Private because this binding-only module is never instantiated.
   */
  private ContributeActivityModule_VideoRecordFragment() {}

  /**
   * If this entry is missing, injecting the fragment finds no factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoRecordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoRecordFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link VideoRecordFragment}.
   */
  @Subcomponent
  public interface VideoRecordFragmentSubcomponent
      extends AndroidInjector<VideoRecordFragment> {
    /** Factory for constructing {@link VideoRecordFragmentSubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoRecordFragment> {}
  }
}
