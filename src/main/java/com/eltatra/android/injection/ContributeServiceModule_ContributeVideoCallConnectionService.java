/*
 * Registers VideoCallConnectionService with dagger.android. The binding places a nested
 * subcomponent's factory under the service's class. The dispatching injector builds one
 * subcomponent per injected instance from that factory. The subcomponent has no modules, so all
 * bindings come from parent components.
 */
package com.eltatra.android.injection;

import com.eltatra.android.videocalls.VideoCallConnectionService;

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
                ContributeServiceModule_ContributeVideoCallConnectionService.VideoCallConnectionServiceSubcomponent.class)
public abstract class ContributeServiceModule_ContributeVideoCallConnectionService {
  /**
   * Never instantiated; Dagger uses only the abstract binding declared below.
   */
  private ContributeServiceModule_ContributeVideoCallConnectionService() {}

  /**
   * Keyed by the exact service class; a duplicate key fails the build and a missing one fails
   * injection.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoCallConnectionService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoCallConnectionServiceSubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link VideoCallConnectionService}.
   */
  @Subcomponent
  public interface VideoCallConnectionServiceSubcomponent
      extends AndroidInjector<VideoCallConnectionService> {
    /** Factory for constructing {@link VideoCallConnectionServiceSubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoCallConnectionService> {}
  }
}
