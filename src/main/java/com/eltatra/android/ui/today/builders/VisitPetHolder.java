/*
 * Shows one pet in a checkable list row. Taps on the row toggle the pet in the selection
 * collection it shares with the adapter. `bind` stores the pet and triggers an avatar load and
 * name update. `updateCheck` then syncs the checkbox and an overlay tint, which marks pets that
 * are not selected.
 */
package com.eltatra.android.ui.today.builders;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eltatra.android.R;
import com.eltatra.android.ui.RoundedAvatarDrawable;
import com.eltatra.android.ui.RoundedAvatarTarget;
import com.eltatra.android.ui.views.RoverCheckbox;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.api.models.Pet;

import java.util.Collection;

public class VisitPetHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.pet_thumbnail)
    ImageView pet_thumbnail;

    @Bind(R.id.pet_name)
    TextView pet_name;

    @Bind(R.id.checkbox)
    RoverCheckbox checkbox;

    @BindColor(R.color.background_overlay)
    int tintColor;

    private final Collection<Pet> selectedPets;

    private Pet pet;

    /**
     * The item is inflated with `attachToRoot` false, because RecyclerView attaches holder views
     * itself.
     */
    VisitPetHolder(ViewGroup parent, Collection<Pet> selectedPets) {
        super(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.pet_checkbox_item, parent, false));
        ButterKnife.bind(this, itemView);
        this.selectedPets = selectedPets;

        Resources res = parent.getResources();
        // A rounded paw placeholder shows until Glide delivers the pet's image.
        pet_thumbnail.setImageDrawable(new RoundedAvatarDrawable(
                res.getDrawable(R.drawable.ic_paw_placeholder)));
    }

    /**
     * Selected pets show untinted, and others get the overlay tint. The checkbox mirrors the same
     * membership test.
     */
    private void updateCheck() {
        if (selectedPets.contains(pet)) {
            pet_thumbnail.setColorFilter(null);
        } else {
            pet_thumbnail.setColorFilter(tintColor);
        }
        checkbox.setChecked(selectedPets.contains(pet));
    }

    private void updateViewContent() {
        if (!ViewHelper.isActivityDestroyed(pet_thumbnail.getContext())) {
            Glide.with(pet_thumbnail.getContext())
                    .asBitmap()
                    .load(UrlHelper.fixUriString(pet.default_image.getIcon()))
                    .into(new RoundedAvatarTarget(pet_thumbnail));
        }
        pet_name.setText(pet.name);
        // A fresh listener is set on each bind. It reads the `pet` field at tap time, so a
        // recycled holder always toggles the pet it currently shows.
        itemView.setOnClickListener(v -> {
            if (!selectedPets.contains(pet)) {
                selectedPets.add(pet);
            } else {
                selectedPets.remove(pet);
            }
            updateCheck();
        });
        updateCheck();
    }

    public void bind(Pet pet) {
        this.pet = pet;
        // The checkbox is set before `updateViewContent`, which sets it again through
        // `updateCheck` along with the tint.
        checkbox.setChecked(selectedPets.contains(pet));
        updateViewContent();
    }
}
