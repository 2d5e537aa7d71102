/*
 * Lets RequestEditorActivity receive its dependencies. The class key maps to the factory of a
 * nested subcomponent scoped @PerActivity and built from RequestEditorActivityModule. Each
 * injection builds a fresh subcomponent from that factory, so any binding scoped @PerActivity is
 * shared only within one activity instance.
 */
package com.eltatra.android.injection;

import com.eltatra.android.requesteditor.RequestEditorActivity;
import com.eltatra.android.requesteditor.RequestEditorActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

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
                ContributeActivityModule_RequestEditorActivity.RequestEditorActivitySubcomponent.class)
public abstract class ContributeActivityModule_RequestEditorActivity {
  /**
   * Never instantiated; Dagger uses the abstract binding alone.
   */
  private ContributeActivityModule_RequestEditorActivity() {}

  /**
   * The class key must match the activity's runtime class exactly; a subclass would need its own
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(RequestEditorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RequestEditorActivitySubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link RequestEditorActivity}.
   */
  @PerActivity
  @Subcomponent(
      modules = RequestEditorActivityModule.class
  )
  public interface RequestEditorActivitySubcomponent
      extends AndroidInjector<RequestEditorActivity> {
    /** Factory for constructing {@link RequestEditorActivitySubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequestEditorActivity> {}
  }
}
