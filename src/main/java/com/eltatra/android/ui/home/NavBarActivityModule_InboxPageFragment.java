/*
 * Makes InboxPageFragment injectable through dagger.android by adding its subcomponent factory to
 * the class-keyed map of injector factories.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.ui.home.inbox.InboxPageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NavBarActivityModule_InboxPageFragment.InboxPageFragmentSubcomponent.class
)
public abstract class NavBarActivityModule_InboxPageFragment {
  private NavBarActivityModule_InboxPageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InboxPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InboxPageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InboxPageFragmentSubcomponent extends AndroidInjector<InboxPageFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InboxPageFragment> {}
  }
}
