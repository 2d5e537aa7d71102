/*
 * Registers AssignmentRequestListFragmentV2 with dagger.android. The module declares a
 * subcomponent for that fragment and binds that subcomponent's factory into the injector factory
 * map, keyed by the fragment's class.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NavBarActivityModule_AssignmentRequestListFragmentV2.AssignmentRequestListFragmentV2Subcomponent.class
)
public abstract class NavBarActivityModule_AssignmentRequestListFragmentV2 {
  private NavBarActivityModule_AssignmentRequestListFragmentV2() {}

  /**
   * The key is matched against the fragment's exact runtime class, so a subclass gets no injector
   * from this entry. A second entry with the same key in that map fails at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(AssignmentRequestListFragmentV2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AssignmentRequestListFragmentV2Subcomponent.Factory builder);

  @Subcomponent
  public interface AssignmentRequestListFragmentV2Subcomponent extends AndroidInjector<AssignmentRequestListFragmentV2> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AssignmentRequestListFragmentV2> {}
  }
}
