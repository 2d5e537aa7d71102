/*
 * Binds PetEditorActivity's class to a factory for a subcomponent that injects the activity using
 * PetEditorActivityModuleV2.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.pet.editor.PetEditorActivity;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModuleV2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_ContributePetEditorActivity.PetEditorActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ContributePetEditorActivity {
  private ContributeActivityModule_ContributePetEditorActivity() {}

  /**
   * Dagger can supply this factory argument because the subcomponent is listed in the module
   * annotation above.
   */
  @Binds
  @IntoMap
  @ClassKey(PetEditorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    PetEditorActivitySubcomponent.Factory builder);

  /**
   * This subcomponent has no scope annotation, so the bindings in PetEditorActivityModuleV2 cannot
   * be declared PerActivity.
   */
  @Subcomponent(modules = PetEditorActivityModuleV2.class)
  public interface PetEditorActivitySubcomponent
    extends AndroidInjector<PetEditorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PetEditorActivity> {
    }
  }
}
