/*
 * PUT request returning the updated Pet, with body fields taken from a PetDataModel as the
 * properties are initialised. Camel-case Kotlin names are mapped to snake_case keys through
 * SerializedName, such as playsDogs to plays_dogs.
 */
package com.eltatra.api.requests

import com.google.gson.annotations.SerializedName
import com.eltatra.api.RoverUrl
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Gender
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetDataModel
import com.eltatra.api.models.PetType
import com.eltatra.api.models.WeightUnit

class UpdatePetRequest(apiKey: ApiKey, apiUrl: RoverUrl, data: PetDataModel) :
    RequestBase<Pet>(apiKey, apiUrl) {

  val name: String = data.pet.name
  val weight: Int = data.pet._weight
  /**
   * Reads gender as a property, unlike the getGender() call in NewPetRequestV2.
   */
  val gender: Gender = data.pet.gender
  val birthday: ShortDate = data.pet.birthday
  val breeds: List<String> = data.pet.breedSlugs
  val description: String = data.pet.description
  val implant: Boolean? = data.pet.implant
  /**
   * The unit comes from the model, not from the pet.
   */
  val unit: WeightUnit = data.weightUnit
  /**
   * The Booleans are nullable, so an unset answer stays distinct from false.
   */
  @SerializedName("spayed_neutered") val spayedNeutered: Boolean? = data.pet.spayed_neutered
  @SerializedName("care_instructions") val careInstructions: String = data.pet.care_instructions
  @SerializedName("veterinary_information") val veterinaryInformation: String = data.pet.veterinary_information
  @SerializedName("house_trained") val houseTrained: Boolean? = data.pet.house_trained
  @SerializedName("plays_children") val playsChildren: Boolean? = data.pet.plays_children
  @SerializedName("plays_dogs") val playsDogs: Boolean? = data.pet.plays_dogs
  @SerializedName("plays_cats") val playsCats: Boolean? = data.pet.plays_cats
  @SerializedName("pet_type") val petType: PetType = data.pet.pet_type

  /**
   * Uses PUT instead of the base class method.
   */
  override fun getMethod(): String
    = "PUT"
}
