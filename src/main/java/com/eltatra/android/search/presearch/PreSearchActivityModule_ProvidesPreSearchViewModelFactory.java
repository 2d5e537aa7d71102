/*
 * Adapts the module's providesPreSearchViewModel method to Dagger's Factory interface, so each
 * get() calls that method on the held module and returns its result.
 */
package com.eltatra.android.search.presearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PreSearchActivityModule_ProvidesPreSearchViewModelFactory implements Factory<PreSearchViewModel> {
  private final PreSearchActivityModule module;

  public PreSearchActivityModule_ProvidesPreSearchViewModelFactory(PreSearchActivityModule module) {
    this.module = module;
  }

  @Override
  public PreSearchViewModel get() {
    return providesPreSearchViewModel(module);
  }

  public static PreSearchActivityModule_ProvidesPreSearchViewModelFactory create(
      PreSearchActivityModule module) {
    return new PreSearchActivityModule_ProvidesPreSearchViewModelFactory(module);
  }

  public static PreSearchViewModel providesPreSearchViewModel(PreSearchActivityModule instance) {
    // A null from the module method makes this throw a NullPointerException instead of passing
    // null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesPreSearchViewModel());
  }
}
