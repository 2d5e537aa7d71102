/*
 * Lets VideoCallBroadcastReceiver be injected through dagger.android. The receiver's class keys
 * the factory of a nested subcomponent in the injector map. Each injection builds a new
 * subcomponent from that factory and fills the receiver's fields. The subcomponent declares no
 * modules, so it depends on bindings from parent components.
 */
package com.eltatra.android.injection;

import com.eltatra.android.videocalls.VideoCallBroadcastReceiver;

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
                ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver.VideoCallBroadcastReceiverSubcomponent.class)
public abstract class ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver {
  /**
   * Blocks instantiation; the module only declares an abstract binding.
   */
  private ContributeBroadcastReceiverModule_ContributeVideoCallBroadcastReceiver() {}

  /**
   * The class key selects this factory for the receiver, so only one entry may use it.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoCallBroadcastReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoCallBroadcastReceiverSubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link VideoCallBroadcastReceiver}.
   */
  @Subcomponent
  public interface VideoCallBroadcastReceiverSubcomponent
      extends AndroidInjector<VideoCallBroadcastReceiver> {
    /** Factory for constructing {@link VideoCallBroadcastReceiverSubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoCallBroadcastReceiver> {}
  }
}
