/*
 * Holds the same pet fields and JSON keys as UpdatePetRequest, but as a plain payload with no key,
 * URL or HTTP method. Every value is assigned in init from a PetDataModel.
 */
package com.eltatra.api.requests

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.Gender
import com.eltatra.api.models.PetDataModel
import com.eltatra.api.models.PetType
import com.eltatra.api.models.WeightUnit

class UpdatePetRequestV2(data: PetDataModel) {

  val name: String
  val weight: Int
  val gender: Gender
  val birthday: ShortDate
  val breeds: List<String>
  val description: String
  val implant: Boolean?
  val unit: WeightUnit
  @SerializedName("spayed_neutered") val spayedNeutered: Boolean?
  @SerializedName("care_instructions") val careInstructions: String
  @SerializedName("veterinary_information") val veterinaryInformation: String
  @SerializedName("house_trained") val houseTrained: Boolean?
  @SerializedName("plays_children") val playsChildren: Boolean?
  @SerializedName("plays_dogs") val playsDogs: Boolean?
  @SerializedName("plays_cats") val playsCats: Boolean?
  @SerializedName("pet_type") val petType: PetType

  /**
   * Each val is assigned exactly once here, as Kotlin requires for vals declared without
   * initialisers.
   */
  init {
    name = data.pet.name
    weight = data.pet._weight
    gender = data.pet.gender
    birthday = data.pet.birthday
    breeds = data.pet.breedSlugs
    description = data.pet.description
    implant = data.pet.implant
    // The unit comes from data.weightUnit; the other values come from data.pet.
    unit = data.weightUnit
    spayedNeutered = data.pet.spayed_neutered
    careInstructions = data.pet.care_instructions
    veterinaryInformation = data.pet.veterinary_information
    houseTrained = data.pet.house_trained
    playsChildren = data.pet.plays_children
    playsDogs = data.pet.plays_dogs
    playsCats = data.pet.plays_cats
    // pet_type is read last; the order has no effect because each read is independent.
    petType = data.pet.pet_type
  }
}
