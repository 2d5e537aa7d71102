/*
 * Declares the Retrofit endpoints that create, read and update pets and reorder their images. Only
 * createPet has a fixed path; the other calls go to a URL that the caller supplies.
 */
package com.eltatra.api.peteditor

import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.Pet
import com.eltatra.api.requests.NewPetRequestV2
import com.eltatra.api.requests.UpdatePetRequestV2
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface PetEditorApi {

    @POST("/api/v6/pets/")
    fun createPet(@Body pet: NewPetRequestV2): Single<Pet>

    @GET
    fun getPet(@Url url: String): Single<Pet>

    @PUT
    fun updatePet(@Url url: String, @Body pet: UpdatePetRequestV2): Single<Pet>

    /**
     * Sends the ordering model as the PUT body and returns image info.
     */
    @PUT
    fun imageReordering(
        @Url url: String,
        @Body
        petImagesOrderingModel: PetImagesOrderingModel
    ): Single<ImageInfo>
}
