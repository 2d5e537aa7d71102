/*
 * Makes VideoInCallActivity injectable through dagger.android. Its class maps to a nested
 * subcomponent's factory. The dispatching injector creates one subcomponent per activity instance
 * from that factory. Because the subcomponent lists no modules, all bindings come from parent
 * components.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.videocall.VideoInCallActivity;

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
                ContributeActivityModule_VideoInCallActivity.VideoInCallActivitySubcomponent.class)
public abstract class ContributeActivityModule_VideoInCallActivity {
  /**
   * Dagger reads only the abstract binding, so no instance is ever made.
   */
  private ContributeActivityModule_VideoInCallActivity() {}

  /**
   * The lookup key is the activity's exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoInCallActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoInCallActivitySubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link VideoInCallActivity}.
   */
  @Subcomponent
  public interface VideoInCallActivitySubcomponent
      extends AndroidInjector<VideoInCallActivity> {
    /** Factory for constructing {@link VideoInCallActivitySubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoInCallActivity> {}
  }
}
