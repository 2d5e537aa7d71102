/*
 * Supplies the Pet being edited by passing the PetEditorActivity to
 * PetEditorActivityModuleV2.providesPet. The activity is looked up from its provider on every get
 * call, and the same module object serves each call.
 */
package com.eltatra.android.ui.pet.editor;

import com.eltatra.api.models.Pet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("unchecked")
public final class PetEditorActivityModuleV2_ProvidesPetFactory implements Factory<Pet> {
  private final PetEditorActivityModuleV2 module;

  private final Provider<PetEditorActivity> activityProvider;

  public PetEditorActivityModuleV2_ProvidesPetFactory(PetEditorActivityModuleV2 module,
      Provider<PetEditorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Pet get() {
    return providesPet(module, activityProvider.get());
  }

  public static PetEditorActivityModuleV2_ProvidesPetFactory create(
      PetEditorActivityModuleV2 module, Provider<PetEditorActivity> activityProvider) {
    return new PetEditorActivityModuleV2_ProvidesPetFactory(module, activityProvider);
  }

  public static Pet providesPet(PetEditorActivityModuleV2 instance, PetEditorActivity activity) {
    // If the module returns a null Pet, checkNotNullFromProvides throws a NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.providesPet(activity));
  }
}
