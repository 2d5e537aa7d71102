/*
 * Builds a pet-creation POST by copying each shown attribute of the PetDataModel's pet into flat
 * fields, so the request carries the values read at construction time. The response type resolves
 * to Pet.
 */
package com.eltatra.api.requests;

import androidx.annotation.NonNull;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Gender;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.PetDataModel;
import com.eltatra.api.models.PetType;
import com.eltatra.api.models.WeightUnit;

import java.util.List;

public class NewPetRequest extends RequestBase<Pet> {

    public String   name;
    /**
     * Primitive int copied from the pet's _weight; its unit is sent separately in unit.
     */
    public int      weight;
    public Gender   gender;

    public ShortDate birthday;

    public List<String> breeds;
    public String      description;

    /**
     * Boxed Booleans keep the pet's null values instead of turning them into false.
     */
    public Boolean implant;
    public Boolean spayed_neutered;
    public String  care_instructions;
    public String  veterinary_information;
    public Boolean house_trained;
    public Boolean plays_children;
    public Boolean plays_dogs;
    public Boolean plays_cats;
    public PetType pet_type;
    public WeightUnit unit;

    /**
     * petDataModel and its pet must be non-null, or the first field copy throws.
     */
    public NewPetRequest(final ApiKey apiKey, final RoverUrl baseUrl, final PetDataModel petDataModel) {
        super(apiKey, baseUrl);
        name = petDataModel.pet.name;
        weight = petDataModel.pet._weight;
        gender = petDataModel.pet.getGender();
        birthday = petDataModel.pet.birthday;
        // Breeds are sent as the slugs from getBreedSlugs rather than as breed objects.
        breeds = petDataModel.pet.getBreedSlugs();

        description = petDataModel.pet.description;
        implant = petDataModel.pet.implant;
        spayed_neutered = petDataModel.pet.spayed_neutered;
        care_instructions = petDataModel.pet.care_instructions;
        veterinary_information = petDataModel.pet.veterinary_information;
        house_trained = petDataModel.pet.house_trained;
        plays_children = petDataModel.pet.plays_children;
        plays_dogs = petDataModel.pet.plays_dogs;
        plays_cats = petDataModel.pet.plays_cats;
        pet_type = petDataModel.pet.pet_type;
        // Taken from the data model itself, not from the pet.
        unit = petDataModel.weightUnit;
    }

    @Override
    @NonNull
    public String getMethod() {
        return "POST";
    }
}
