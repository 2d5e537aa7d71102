/*
 * Turns a PetDataModel into a plain payload with no request-base type, reading every value once in
 * init. All fields come from data.pet except unit, which comes from data.weightUnit. Multi-word
 * fields keep snake_case names directly instead of using SerializedName.
 */
package com.eltatra.api.requests

import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.Gender
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetDataModel
import com.eltatra.api.models.PetType
import com.eltatra.api.models.WeightUnit

class NewPetRequestV2(data: PetDataModel) {
    val name: String?
    val weight: Int
    val gender: Gender?
    val birthday: ShortDate?
    val breeds: List<String>?
    val description: String?
    val implant: Boolean?
    val spayed_neutered: Boolean?
    val care_instructions: String?
    val veterinary_information: String?
    val house_trained: Boolean?
    val plays_children: Boolean?
    val plays_dogs: Boolean?
    val plays_cats: Boolean?
    val pet_type: PetType?
    val unit: WeightUnit?

    init {
        // Values are captured at construction, so reassigning a pet property afterwards does not
        // change this object.
        val copy: Pet = data.pet
        name = copy.name
        // weight is the only non-null field here and is taken from the pet's _weight.
        weight = copy._weight
        // Gender goes through getGender() while the other values use direct property access.
        gender = copy.getGender()
        birthday = copy.birthday
        breeds = copy.breedSlugs
        description = copy.description
        implant = copy.implant
        spayed_neutered = copy.spayed_neutered
        care_instructions = copy.care_instructions
        veterinary_information = copy.veterinary_information
        house_trained = copy.house_trained
        plays_children = copy.plays_children
        plays_dogs = copy.plays_dogs
        plays_cats = copy.plays_cats
        pet_type = copy.pet_type
        // The unit lives on the model, not the pet.
        unit = data.weightUnit
    }
}
