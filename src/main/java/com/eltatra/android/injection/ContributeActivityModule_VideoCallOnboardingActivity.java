/*
 * Registers VideoCallOnboardingActivity with dagger.android. The activity's class keys the factory
 * of a nested subcomponent. The dispatching injector calls that factory to create a subcomponent
 * for each instance and injects through it. The subcomponent adds no modules, so it depends
 * entirely on parent bindings.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.videocall.VideoCallOnboardingActivity;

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
                ContributeActivityModule_VideoCallOnboardingActivity.VideoCallOnboardingActivitySubcomponent.class)
public abstract class ContributeActivityModule_VideoCallOnboardingActivity {
  /**
   * Private because Dagger never needs an instance of this abstract module.
   */
  private ContributeActivityModule_VideoCallOnboardingActivity() {}

  /**
   * Without this entry, injecting the activity fails at runtime because no factory is bound.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoCallOnboardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoCallOnboardingActivitySubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link VideoCallOnboardingActivity}.
   */
  @Subcomponent
  public interface VideoCallOnboardingActivitySubcomponent
      extends AndroidInjector<VideoCallOnboardingActivity> {
    /** Factory for constructing {@link VideoCallOnboardingActivitySubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoCallOnboardingActivity> {}
  }
}
