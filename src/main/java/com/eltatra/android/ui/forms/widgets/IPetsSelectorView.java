package com.eltatra.android.ui.forms.widgets;

import androidx.annotation.Nullable;

import com.eltatra.api.models.Pet;
import com.eltatra.func.Callback;

import java.util.List;

/**
 * View listing pets, tracking which are selected, and optionally allowing new ones.
 */
public interface IPetsSelectorView {

	List<Pet> getAllPets();

	CharSequence getSelectedNames();

	List<Pet> getSelectedPets();

	void setCanCreateNewPets(boolean canCreateNewPet);

	void setOnNewPet(Callback<Pet> newPet);

	/**
	 * Accepts null.
	 */
	void setOnPetSelectionChanged(@Nullable OnPetSelectionChanged petSelectionChanged);

	void setPets(List<Pet> selectedPets, List<Pet> pets);

	void setTitle(CharSequence text);

	void updatePets(Pet newPet);

	interface OnPetSelectionChanged {

		void petSelectionChanged(IPetsSelectorView viewWithSelectionChanged);

	}

}
