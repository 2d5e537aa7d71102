package com.eltatra.api.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class is more of a utility than anything. It wraps a {@link Pet} together with the
 * weight unit and image upload state used while showing or editing the pet.
 */
public class PetDataModel {

    @NonNull
    public final Pet pet;

    public final WeightUnit weightUnit;

    private String uriImage;
    private String urlUploadString;

    /**
     * A new Pet is passed in directly, so the null-pet branch of the other constructor does not
     * run for it.
     */
    public PetDataModel(WeightUnit weightUnit) {
        this(new Pet(), weightUnit);
    }

    public PetDataModel(@Nullable Pet pet, WeightUnit weightUnit) {
        this.weightUnit = weightUnit;
        // The text and Boolean answers are reset only when no pet is given.
        if (pet != null) {
            this.pet = pet;
        } else {
            // new pet with empty texts and unset optional answers
            this.pet = new Pet();
            this.pet.care_instructions = "";
            this.pet.description = "";
            this.pet.veterinary_information = "";
            this.pet.spayed_neutered = null;
            this.pet.house_trained = null;
            this.pet.plays_cats = null;
            this.pet.plays_children = null;
            this.pet.plays_dogs = null;
            this.pet.implant = null;
        }
    }

    public String getUriImage() {
        return uriImage;
    }

    public void setUriImage(String uriImage) {
        this.uriImage = uriImage;
    }

    public String getUrlUploadString() {
        return urlUploadString;
    }

    public void setUploadString(String urlString) {
        this.urlUploadString = urlString;
    }

    public boolean hasFallbackImage() {
        return pet.default_image != null && pet.default_image.is_fallback;
    }

    /**
     * Clears both the local image and its upload string together.
     */
    public void clearUploadString() {
        urlUploadString = null;
        uriImage = null;
    }

}
