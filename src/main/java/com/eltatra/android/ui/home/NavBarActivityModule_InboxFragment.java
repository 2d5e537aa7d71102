/*
 * Lets dagger.android inject InboxFragment by binding its subcomponent factory into the map of
 * injector factories under InboxFragment.class.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.ui.home.inbox.InboxFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NavBarActivityModule_InboxFragment.InboxFragmentSubcomponent.class
)
public abstract class NavBarActivityModule_InboxFragment {
  /**
   * Private constructor: the module only holds an abstract binding and is never instantiated.
   */
  private NavBarActivityModule_InboxFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InboxFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InboxFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InboxFragmentSubcomponent extends AndroidInjector<InboxFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InboxFragment> {}
  }
}
