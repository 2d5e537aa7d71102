/*
 * Dagger subcomponent for the pet editor activity that injects the activity and hands its own
 * methods to layout inflaters.
 */
package com.eltatra.android.ui.pet.editor;

import android.content.Context;
import android.view.LayoutInflater;

import com.eltatra.android.utils.inject.ComponentViewInflaterFactoryDelegate;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(
  modules = {PetEditorActivityModule.class}
)
public abstract class PetEditorActivityComponent {

  public abstract void inject(PetEditorActivity petEditorActivity);

  // getMethods returns the public methods of the runtime class, including those a concrete
  // subclass adds.
  ComponentViewInflaterFactoryDelegate factoryDelegate =
    new ComponentViewInflaterFactoryDelegate(
      this,
      getClass().getMethods());

  public LayoutInflater extend(LayoutInflater inflater) {
    return factoryDelegate.extend(inflater);
  }

  public LayoutInflater getLayoutInflater(Context context) {
    // Extends the context instead of an inflater, then takes that context's inflater.
    return LayoutInflater.from(factoryDelegate.extend(context));
  }
}
