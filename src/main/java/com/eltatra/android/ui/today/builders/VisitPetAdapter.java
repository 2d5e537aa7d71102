/*
 * Lists pets as a RecyclerView of checkable rows. The pet list fixes the item count and positions.
 * The selection collection is passed unchanged to every holder, and each holder adds or removes
 * pets from it on tap.
 */
package com.eltatra.android.ui.today.builders;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatra.api.models.Pet;

import java.util.Collection;
import java.util.List;

public class VisitPetAdapter extends RecyclerView.Adapter<VisitPetHolder> {
    private final List<Pet> pets;

    private final Collection<Pet> selectedPets;

    public VisitPetAdapter(List<Pet> pets, Collection<Pet> selectedPets) {
        this.pets = pets;
        this.selectedPets = selectedPets;
    }

    @Override
    public int getItemCount() {
        return pets.size();
    }

    /**
     * Returns the same collection the holders change, so it reflects taps made since construction.
     */
    public Collection<Pet> getSelectedPets() {
        return selectedPets;
    }

    @Override
    public void onBindViewHolder(@NonNull VisitPetHolder holder, int position) {
        Pet pet = pets.get(position);
        holder.bind(pet);
    }

    @NonNull
    @Override
    public VisitPetHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every holder shares the one `selectedPets` collection, so any row's tap is visible to
        // all rows and to `getSelectedPets`.
        return new VisitPetHolder(viewGroup, selectedPets);
    }
}
