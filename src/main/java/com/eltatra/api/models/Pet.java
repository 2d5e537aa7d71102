package com.eltatra.api.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.db.JsonType;
import com.eltatra.api.db.RoverDateType;
import com.eltatra.gson.EnumDefaultAdapterFactory;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable
public class Pet extends WebModelBase implements ObjectWithDescription, ObjectWithIcon, Comparable<Pet> {

    /**
     * Equality, hashCode and compareTo all depend on url, so they stay consistent with each other.
     */
    @Override
    public String getDescription() {
        return name;
    }

    @DatabaseField
    public boolean active;

    @DatabaseField
    public String name;

    @DatabaseField
    public String owner;

    /**
     * With useGetSet, ORMLite goes through getGender when storing, so an unset gender is saved as
     * Gender.F.
     */
    @DatabaseField(useGetSet = true)
    protected Gender gender;

    public void setGender(Gender newVal) {
        gender = newVal;
    }

    /**
     * Returns Gender.F when no gender is set.
     */
    public Gender getGender() {
        if (gender != null) {
            return gender;
        }

        return Gender.F;
    }

    public String getIcon() {
        return default_image.getIcon();
    }

    /**
     * True if the pet has been spayed or neutered.
     */
    @DatabaseField
    public Boolean spayed_neutered;

    /**
     * Breed slugs of the pet. Superseded by breeds_detail.
     */
    @DatabaseField(persisterClass = JsonType.class)
    @Deprecated
    public List<String> breeds;

    @DatabaseField(persisterClass = JsonType.class)
    public List<Breed> breeds_detail;

    /**
     * Slugs come only from breeds_detail, in the same order; the deprecated `breeds` list is
     * ignored. Returns an empty list when breeds_detail is null.
     */
    public List<String> getBreedSlugs() {
        List<String> out = new ArrayList<>();

        if (breeds_detail == null)
            return out;

        for (Breed b : breeds_detail) {
            out.add(b.getSlug());
        }

        return out;
    }

    /**
     * Plain weight in pounds, used to build weight_obj when that is missing.
     */
    @DatabaseField(columnName = "weight")
    @SerializedName("weight")
    public int _weight;

    /**
     * The finer-grained way to describe weight of a pet.
     * Use getWeight method.
     */
    @DatabaseField(persisterClass = JsonType.class)
    public WeightObject weight_obj;

    /**
     * Returns weight_obj; if it is missing, builds one from _weight with pounds and kg set
     */
    public WeightObject getWeight() {
        // The built object is cached in weight_obj, so later changes to _weight have no effect.
        // For example, 50 lb gives 50 / 2.2 = 22.7, truncated to 22 kg.
        if (weight_obj == null) {
            weight_obj = new WeightObject();
            weight_obj.add(new LocalWeight(_weight, WeightUnit.POUNDS));
            weight_obj.add(new LocalWeight((int) (_weight / 2.2f), WeightUnit.KILOGRAMS));
        }
        return weight_obj;
    }

    @DatabaseField
    @Deprecated
    public String dog_size;

    /**
     * Optional string describing the pet's personality.
     */
    @DatabaseField
    public String description = "";

    /**
     * Optional string describing care instructions for the pet.
     */
    @DatabaseField
    public String care_instructions = "";

    /**
     * Optional string describing veterinarian contact information.
     */
    @DatabaseField
    public String veterinary_information = "";

    /**
     * Birthday of the pet. May be null.
     */
    @DatabaseField(persisterClass = RoverDateType.class)
    public ShortDate birthday;

    /**
     * A friendly-ish string we use to show the birthday in the app.
     */
    @DatabaseField
    public String birthday_display;

    /**
     * Optional string describing special requirements for the pet.
     */
    @DatabaseField
    @Deprecated
    public String special_requirements;

    /**
     * Optional string describing instructions in case of an emergency
     */
    @DatabaseField
    @Deprecated
    public String emergency_contact_information;

    @DatabaseField
    @Deprecated
    public boolean is_puppy;

    /**
     * Optional string with any additional notes.
     */
    @DatabaseField
    @Deprecated
    public String notes;

    /**
     * True if the dog is good with cats.
     */
    @DatabaseField
    public Boolean plays_cats;

    /**
     * Optional string describing how the dog is with cats.
     */
    @DatabaseField
    public String plays_cats_desc;

    /**
     * True if the dog is good with other dogs.
     */
    @DatabaseField
    public Boolean plays_dogs;

    /**
     * Optional string describing how the dog is with other dogs.
     */
    @DatabaseField
    public String plays_dogs_desc;

    /**
     * True if the dog is good with children.
     */
    @DatabaseField
    public Boolean plays_children;

    /**
     * Optional string describing how the dog is with children.
     */
    @DatabaseField
    public String plays_children_desc;

    /**
     * True if the dog is housetrained
     */
    @DatabaseField
    public Boolean house_trained;

    /**
     * Optional string describing the pet's house-training status
     */
    @DatabaseField
    public String house_trained_desc;

    /**
     * If the dog has a microchip
     */
    @DatabaseField
    public Boolean implant;

    @SerializedName("is_memorialized")
    @Nullable
    @DatabaseField
    public Boolean isMemorialized;

    @SerializedName("memorial_date")
     @DatabaseField(persisterClass = JsonType.class)
    public ShortDate memorialDate;

    /**
     * New pets default to DOG until JSON or the database supplies a value.
     */
    @JsonAdapter(EnumDefaultAdapterFactory.class)
    @DatabaseField(persisterClass = JsonType.class)
    public PetType pet_type = PetType.DOG;

    @DatabaseField(persisterClass = JsonType.class)
    public ImageInfo default_image;

    /**
     * The list of additional details about the pet.
     */
    @DatabaseField(persisterClass = JsonType.class)
    public List<PetDetails> pet_details;

    @DatabaseField(persisterClass = JsonType.class)
    public PetUrls urls;

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    /**
     * Sorting is by url string, not by name.
     */
    @Override
    public int compareTo(Pet pet) {
        return url.compareTo(pet.url);
    }
}
