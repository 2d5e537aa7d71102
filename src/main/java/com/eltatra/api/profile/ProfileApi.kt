/*
 * Declares Retrofit endpoints for reading and updating a profile. Each method takes the full or
 * relative address through @Url instead of a fixed path, so the caller decides which resource is
 * hit. Each call returns an RxJava Single that emits the parsed response.
 */
package com.eltatra.api.profile

import com.eltatra.api.models.PersonAddress
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Self
import com.eltatra.api.responses.RelationshipsResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ProfileApi {

  @GET
  fun getProfile(@Url url: String): Single<PersonSummary>

  @PUT
  fun putIsFavoriteSitter(@Url url: String, @Body isFavorite: IsFavoriteBody): Single<RelationshipsResponse>

  @POST
  fun postHomeAddress(@Url url: String, @Body homeAddress: UpdateHomeAddressRequest): Single<PersonAddress>

  @POST
  fun postZipCode(@Url url: String, @Body zip: ZipCode): Single<Self>

}
