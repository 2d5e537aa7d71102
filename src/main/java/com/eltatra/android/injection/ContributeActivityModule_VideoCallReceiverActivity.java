/*
 * Lets VideoCallReceiverActivity be injected. A nested subcomponent's factory is bound into the
 * class-keyed injector map. Each injection request builds a new subcomponent from it. No modules
 * are listed, so every dependency must come from a parent component.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.videocall.VideoCallReceiverActivity;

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
                ContributeActivityModule_VideoCallReceiverActivity.VideoCallReceiverActivitySubcomponent.class)
public abstract class ContributeActivityModule_VideoCallReceiverActivity {
  /**
   * Prevents construction; only the abstract binding is used.
   */
  private ContributeActivityModule_VideoCallReceiverActivity() {}

  /**
   * The key must be unique across the map, or the build fails with a duplicate binding.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoCallReceiverActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoCallReceiverActivitySubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link VideoCallReceiverActivity}.
   */
  @Subcomponent
  public interface VideoCallReceiverActivitySubcomponent
      extends AndroidInjector<VideoCallReceiverActivity> {
    /** Factory for constructing {@link VideoCallReceiverActivitySubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoCallReceiverActivity> {}
  }
}
