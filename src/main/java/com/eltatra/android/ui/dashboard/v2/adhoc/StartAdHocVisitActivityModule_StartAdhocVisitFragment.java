/*
 * Registers StartAdHocVisitFragment with dagger.android. The module declares a subcomponent for
 * the fragment and binds that subcomponent's factory into the multibound map keyed by fragment
 * class. AndroidInjector looks up that map to find how to inject an instance of the fragment.
 */
package com.eltatra.android.ui.dashboard.v2.adhoc;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = StartAdHocVisitActivityModule_StartAdhocVisitFragment.StartAdHocVisitFragmentSubcomponent.class
)
public abstract class StartAdHocVisitActivityModule_StartAdhocVisitFragment {
  /**
   * The private constructor keeps the abstract module from being instantiated or subclassed
   * elsewhere.
   */
  private StartAdHocVisitActivityModule_StartAdhocVisitFragment() {}

  /**
   * The ClassKey must name the same fragment type that the subcomponent injects, or the map lookup
   * for that fragment finds the wrong factory.
   */
  @Binds
  @IntoMap
  @ClassKey(StartAdHocVisitFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StartAdHocVisitFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StartAdHocVisitFragmentSubcomponent
      extends AndroidInjector<StartAdHocVisitFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StartAdHocVisitFragment> {}
  }
}
